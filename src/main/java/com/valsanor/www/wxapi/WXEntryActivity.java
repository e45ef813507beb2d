/*
 * Receives WeChat SDK callbacks. The SDK starts this activity with an intent, and handleIntent
 * decodes it and calls onReq or onResp on this object. An authorization response has its code
 * wrapped in a WechatRespEvent and posted on LiveEventBus to subscribers of that event type. The
 * activity then closes itself.
 */
package com.valsanor.www.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.myjiedian.job.bean.event.WechatRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent needs wxApi created first. Its call drives the onReq and onResp callbacks
        // below, all within onCreate.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp r = (SendAuth.Resp) resp;
            // Only SendAuth responses carry a code, which is why the type check comes before the
            // cast.
            String code = r.code;

            WechatRespEvent event = new WechatRespEvent();
            event.setLoginSuccess(code);
            LiveEventBus
                    .get(WechatRespEvent.class)
                    .post(event);
        }

        // Runs for every response type, not only authorization, so share and other replies also
        // close the activity. The isFinishing check avoids calling finish twice.
        if (!isFinishing()) {
            finish();
        }
    }

}
