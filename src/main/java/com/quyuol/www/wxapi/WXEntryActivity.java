/*
 * Receives WeChat's callback after a mini program launched by the app returns. Each intent goes to
 * api.handleIntent, which calls onReq or onResp on this activity; both end by finishing, so the
 * page never stays open. The static TYPE, set elsewhere before launching, only picks the log tag
 * for a mini program response.
 */
package com.quyuol.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：微信拉起小程序支付后回到这里，处理完结果即关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 杉德支付
     */
    public static final String TYPE_SHANDE = "shande";
    /**
     * 首信易支付
     */
    public static final String TYPE_SYX = "syx";
    /**
     * The payment flow that launched WeChat. MainActivity compares it with equals(), so it is
     * never null.
     */
    public static String TYPE = "";

    /**
     * Created in onCreate, and also used by onNewIntent when the activity is reused.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // An intent that WeChat did not send is not handled, and the page closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            //对应小程序组件 <button open-type="launchApp"> 中的app-parameter属性
            String extraData = launchMiniProResp.extMsg;
            // When TYPE matches neither payment flow, nothing is logged. TYPE is not cleared here,
            // so it keeps its value for later responses.
            if (TYPE_SHANDE.equals(TYPE)) {
                LogUtils.d("杉德支付", "onResp: " + extraData);
            } else if (TYPE_SYX.equals(TYPE)) {
                LogUtils.d("首信易支付", "onResp: " + extraData);
            }
        } else {
            LogUtils.d("微信回调", "onResp: " + resp.getType() + " " + resp.errCode);
        }
        finish();
    }
}
