/*
 * Checks the native side of the JavaScript bridge. A handler is registered by name, the page's
 * call is simulated with the JSON text and callback id that the page would send, and the test
 * asserts the script the view then evaluates to hand the handler's answer back to the page.
 */
package wendu.webviewjavascriptbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WVJBWebViewTest {

    @Test
    public void pageCallsARegisteredHandlerAndGetsItsAnswer() {
        WVJBWebView webView = new WVJBWebView(ApplicationProvider.getApplicationContext());
        webView.registerHandler("getGate", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    // The cast shows that the handler receives the call's JSON text as a parsed
                    // JSONObject.
                    String flight = ((JSONObject) data).getString("flight");
                    // Answers "A12" for MU5101 and "?" for any other flight.
                    callback.onResult(new JSONObject().put("gate", flight.equals("MU5101") ? "A12" : "?"));
                } catch (JSONException e) {
                    // The handler cannot throw a checked exception, so a JSON error is rethrown as
                    // an AssertionError and fails the test.
                    throw new AssertionError(e);
                }
            }
        });

        // What the page's WebViewJavascriptBridge.callHandler("getGate", {flight: "MU5101"}, cb) sends.
        webView.call("getGate", "{\"flight\":\"MU5101\"}", "js_1");

        // The answer reaches the page as a call to _respond with the same callback id and the
        // result as JSON, which the shadow records as the last script passed to
        // evaluateJavascript.
        assertEquals("WebViewJavascriptBridge._respond(\"js_1\",{\"gate\":\"A12\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
