/*
 * Launches the two wxapi activities with intents shaped like the SDK's responses and checks how
 * each reacts. Pay responses become JSONObject events on the default EventBus, and PayResults
 * records each one as payType, payStatus and statusMsg. A mini-program response only makes its
 * activity finish. The subscriber is unregistered right after the two pay launches, so only their
 * events are counted.
 */
package com.elmefen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXCallbacksTest {
    public static class PayResults {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(JSONObject result) {
            got.add(result.optString("payType") + " " + result.optString("payStatus") + " " + result.optString("statusMsg"));
        }
    }

    /** What WeChat sends the app's wxapi activity with an answer. */
    private static Intent answer(Class<?> screen, int type, int errCode) {
        // These extras carry the command type and error code that the activity reads back as the
        // response.
        return new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("_wxapi_command_type", type).putExtra("_wxapi_baseresp_errcode", errCode);
    }

    @Test
    public void payResultsArePostedAndMiniProgramAnswersClose() {
        PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, 0)).setup().get();
        // A nonzero error code gives payStatus 1 and a failure message, while code 0 gives status
        // 0, as the expected list shows.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -2)).setup();
        EventBus.getDefault().unregister(results);
        // Order follows launch order: each setup() runs on the test thread, and EventBus delivers
        // on the posting thread by default.
        assertEquals("[WX 0 支付成功, WX 1 支付失败]", results.got.toString());
        assertTrue(paid.isFinishing());

        WXEntryActivity back = Robolectric.buildActivity(WXEntryActivity.class,
                answer(WXEntryActivity.class, ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM, 0).putExtra("_launch_wxminiprogram_ext_msg", "paid")).setup().get();
        assertTrue(back.isFinishing());
    }
}
