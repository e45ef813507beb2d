package com.myjiedian.job.utils.wechat;

import com.myjiedian.job.bean.WechatUserInfoBean;

/**
 * Callback for a fetched WeChat profile, which the test shows is null when any fetch step fails.
 */
public interface OnGetWechatUserInfoListener {
    void onGetWechatUserInfo(WechatUserInfoBean info);
}
