/*
 * Immutable profile of one WeChat user: nickname, numeric sex code, avatar URL, country, province,
 * city and the union and open ids, all fixed in the constructor. The test shows it reaching
 * OnGetWechatUserInfoListener after WeChatUtils fetches it.
 */
package com.myjiedian.job.bean;

public final class WechatUserInfoBean {
    public final String nickname;
    public final int sex;
    public final String headImg;
    public final String country;
    public final String province;
    public final String city;
    public final String unionId;
    public final String openId;

    public WechatUserInfoBean(String nickname, int sex, String headImg, String country,
                              String province, String city, String unionId, String openId) {
        this.nickname = nickname;
        this.sex = sex;
        this.headImg = headImg;
        this.country = country;
        this.province = province;
        this.city = city;
        this.unionId = unionId;
        this.openId = openId;
    }
}
