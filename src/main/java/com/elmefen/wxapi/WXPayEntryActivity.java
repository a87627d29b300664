/*
 * Receives WeChat payment results and rebroadcasts them on the default EventBus as a JSON object.
 * onCreate builds the IWXAPI with the app id and hands it the launching intent, and onNewIntent
 * repeats that for a reused instance. The SDK then calls back onResp, which turns a pay response
 * into payType, payStatus and statusMsg fields, posts them and closes the activity. Requests are
 * ignored.
 */
package com.elmefen.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.entry.AppConstants;
import app.util.Logger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        Logger.INSTANCE.debug(WXPayEntryActivity.class.getSimpleName(), "onPayFinish, errCode = " + resp.errCode);
        // Other response types are logged and dropped without closing the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Logger.INSTANCE.debug("Pay", "onPayFinish,errCode=" + resp.errCode);
            Map<String, String> resultParamsMap = new HashMap<>();
            resultParamsMap.put("payType", "WX");
            // Only errCode 0 counts as success and gives payStatus "0"; any other code gives "1"
            // with a failure message.
            if (resp.errCode == 0) {
                resultParamsMap.put("payStatus", "0");
                resultParamsMap.put("statusMsg", "支付成功");
            } else {
                resultParamsMap.put("payStatus", "1");
                resultParamsMap.put("statusMsg", "支付失败");
            }
            JSONObject jsonObject = new JSONObject(resultParamsMap);
            EventBus.getDefault().post(jsonObject);
            finish();
        }
    }
}
