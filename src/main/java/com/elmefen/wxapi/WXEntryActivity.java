/*
 * Receives WeChat SDK responses: a mini-program launch result is logged with a fixed message and
 * the activity closes, while every other response type is handed to the Umeng WXCallbackActivity
 * superclass.
 */
package com.elmefen.wxapi;

import app.util.Logger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {


    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {

            WXLaunchMiniProgram.Resp launchMiniProgramResp = ((WXLaunchMiniProgram.Resp) baseResp);
            String appId = launchMiniProgramResp.openId;
            String from =  launchMiniProgramResp.extMsg;

            String strMsg = String.format("openid=%s\nextMsg=%s\nerrStr=%s", appId, from, baseResp.errStr);
            Logger.INSTANCE.info(WXEntryActivity.class.getSimpleName(), "微信回调");
            finish();
        } else {
            // Any other response type goes to the superclass unchanged, and this branch does not
            // call finish itself.
            super.onResp(baseResp);
        }
    }
}
