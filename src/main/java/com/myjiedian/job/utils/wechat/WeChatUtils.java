package com.myjiedian.job.utils.wechat;

import app.wechat.userinfo.WechatUserInfoFetchTask;

import com.myjiedian.job.utils.http.HttpUtils;

import java.util.HashMap;

/**
 * WeChat helpers that do a header-less GET through HttpUtils and run the user-info fetch on a new
 * thread. Callers get the result only later, through the listener.
 */
public final class WeChatUtils {

    public static String getUrl(String url) {
        return HttpUtils.getUrl(url, new HashMap<>());
    }

    public static void getWechatUserInfo(String code, OnGetWechatUserInfoListener listener) {
        new Thread(new WechatUserInfoFetchTask(code, listener)).start();
    }
}
