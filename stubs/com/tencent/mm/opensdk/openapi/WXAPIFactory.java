package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat OpenSDK's factory (see ConstantsAPI for why). The API reaches no WeChat:
 * sendReq records the request in SENT and, as the SDK does, returns false unless the WeChat app
 * (com.tencent.mm) is installed; no answer comes back by itself, so a payment stays unpaid. An answer
 * arrives only as WeChat sends it, an intent to the app's wxapi activity, which handleIntent reads
 * (extras _wxapi_command_type, _wxapi_baseresp_errcode, _wxapi_baseresp_errstr,
 * _launch_wxminiprogram_ext_msg) - a test plays WeChat by starting that activity with them.
 */
public class WXAPIFactory {
    /** Every request sent, oldest first. */
    public static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
                    return false;
                }
                final int type = intent.getIntExtra("_wxapi_command_type", 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp launch = new WXLaunchMiniProgram.Resp();
                    launch.extMsg = intent.getStringExtra("_launch_wxminiprogram_ext_msg");
                    resp = launch;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
                resp.openId = intent.getStringExtra("_wxapi_baseresp_openId");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
