/*
 * Event carried on LiveEventBus for a WeChat auth response. An event whose setter never ran
 * reports false with a null code.
 */
package com.myjiedian.job.bean.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class WechatRespEvent implements LiveEvent {
    private boolean loginSuccess;
    private String code;

    /**
     * The flag and the code are set together, so a successful event always carries the code it was
     * given.
     */
    public void setLoginSuccess(String code) {
        this.loginSuccess = true;
        this.code = code;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public String getCode() {
        return code;
    }
}
