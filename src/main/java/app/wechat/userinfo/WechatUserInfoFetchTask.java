/*
 * Turns a WeChat OAuth authorization code into a user profile through two blocking calls to the
 * WeChat API. The code is first exchanged for an access token and openid. Those two values then
 * fetch the profile, whose fields are packed with the openid into a WechatUserInfoBean. The
 * listener may be null; otherwise it receives the bean, or null if either request or any parse
 * step fails.
 */
package app.wechat.userinfo;

import com.myjiedian.job.bean.WechatUserInfoBean;
import com.myjiedian.job.utils.wechat.OnGetWechatUserInfoListener;
import com.myjiedian.job.utils.wechat.WeChatUtils;

import org.json.JSONObject;

public final class WechatUserInfoFetchTask implements Runnable {
    public final String code;
    public final OnGetWechatUserInfoListener listener;

    public WechatUserInfoFetchTask(String code, OnGetWechatUserInfoListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // The code is appended as given, without URL encoding, so the caller must pass it
            // exactly as the SDK returned it.
            String url =
                    "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                            "appid=YOUR_WECHAT_APP_ID&" +
                            "secret=YOUR_WECHAT_APP_SECRET&" +
                            "code=" + code + "&" +
                            "grant_type=authorization_code";
            String accessTokenString = WeChatUtils.getUrl(url);
            // A reply without access_token or openid, such as an error object, makes getString
            // throw, so the listener gets null instead of a partial result.
            JSONObject accessTokenInfo = new JSONObject(accessTokenString);
            String accessToken = accessTokenInfo.getString("access_token");
            String openId = accessTokenInfo.getString("openid");

            // Both values from the first step are needed here. openId is also kept for the bean,
            // because the profile fields read below do not include it.
            url = "https://api.weixin.qq.com/sns/userinfo?" +
                    "access_token=" + accessToken + "&" +
                    "openid=" + openId;
            String wechatUserInfoString = WeChatUtils.getUrl(url);
            JSONObject wechatUserInfoJson = new JSONObject(wechatUserInfoString);
            String nickname = wechatUserInfoJson.getString("nickname");
            int sex = wechatUserInfoJson.getInt("sex");
            String headImg = wechatUserInfoJson.getString("headimgurl");
            String country = wechatUserInfoJson.getString("country");
            String province = wechatUserInfoJson.getString("province");
            String city = wechatUserInfoJson.getString("city");
            // unionid is required like every other field. If the profile lacks it, the whole
            // lookup reports null even though the earlier fields were read.
            String unionId = wechatUserInfoJson.getString("unionid");
            WechatUserInfoBean info = new WechatUserInfoBean(
                    nickname,
                    sex,
                    headImg,
                    country,
                    province,
                    city,
                    unionId,
                    openId
            );
            if (listener != null) {
                listener.onGetWechatUserInfo(info);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onGetWechatUserInfo(null);
            }
            e.printStackTrace();
        }
    }

}
