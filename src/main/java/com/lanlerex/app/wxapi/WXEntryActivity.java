package com.lanlerex.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.common.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's replies to the app: a sign-in reply leaves its code, or "cancle", under "wx_code" for
 * WelActivity and MyFragment to read when they resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaiNiaoApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SPUtils.saveStringData(this, "wx_code", resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "cancle");
        }
    }
}
