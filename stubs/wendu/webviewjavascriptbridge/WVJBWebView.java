package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the WebViewJavascriptBridge library's WVJBWebView (wendux; not served): a WebView
 * whose page and app call each other's handlers by name, with JSON data and a response callback.
 * - App side: registerHandler(name, handler); callHandler(name, data, callback) and
 *   hasJavascriptMethod(name, callback) run the page's JavaScript through evaluateJavascript.
 * - Page side: the script injected when a page finishes loading defines window.WebViewJavascriptBridge
 *   (registerHandler, callHandler). It reaches the app through the "WVJBInterface" JavaScript
 *   interface, whose two methods a test can call directly to play the page: call(name, dataJson,
 *   callbackId) runs a registered handler on the main thread, and the handler's answer goes back to the
 *   page as WebViewJavascriptBridge._respond(callbackId, json); respond(callbackId, dataJson) delivers
 *   the page's answer to a callHandler callback.
 * Data crosses as JSON: a handler gets a JSONObject, JSONArray, String, Number, Boolean or null.
 */
public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBMethodExistCallback {
        void onResult(boolean exist);
    }

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;function j(d){return d===undefined||d===null?null:JSON.stringify(d)}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,f){h[name]=f},"
            + "callHandler:function(name,d,f){var id='';if(f){id='js_'+(++n);c[id]=f}WVJBInterface.call(name,j(d),id)},"
            + "_respond:function(id,d){var f=c[id];if(f){delete c[id];f(d)}},"
            + "_call:function(name,d,id){var f=h[name];if(!f){WVJBInterface.respond(id,null);return}"
            + "f(d,function(r){WVJBInterface.respond(id,j(r))})},"
            + "_has:function(name){return typeof h[name]=='function'}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'))})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextCallbackId;
    private WebViewClient client = new WebViewClient();

    public WVJBWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WVJBInterface");
        super.setWebViewClient(new BridgeClient());
    }

    public void registerHandler(String name, WVJBHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler name with data; its answer reaches callback (may be null). */
    public void callHandler(String name, Object data, WVJBResponseCallback callback) {
        String id = "native_" + (++nextCallbackId);
        if (callback != null) {
            responseCallbacks.put(id, callback);
        }
        evaluateJavascript("WebViewJavascriptBridge._call(" + JSONObject.quote(name) + "," + toJson(data) + ","
                + JSONObject.quote(id) + ")", null);
    }

    /** Asks the page whether it registered a handler name. */
    public void hasJavascriptMethod(String name, final WVJBMethodExistCallback callback) {
        evaluateJavascript("!!(window.WebViewJavascriptBridge&&WebViewJavascriptBridge._has(" + JSONObject.quote(name) + "))",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        callback.onResult("true".equals(value));
                    }
                });
    }

    /** The page calls the app's handler name; the answer goes back to the page's callbackId. */
    @JavascriptInterface
    public void call(final String name, final String dataJson, final String callbackId) {
        onMain(new Runnable() {
            @Override
            public void run() {
                WVJBHandler handler = handlers.get(name);
                if (handler == null) {
                    return;
                }
                handler.handler(fromJson(dataJson), new WVJBResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        if (callbackId != null && !callbackId.isEmpty()) {
                            evaluateJavascript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                                    + toJson(data) + ")", null);
                        }
                    }
                });
            }
        });
    }

    /** The page's answer to a callHandler call. */
    @JavascriptInterface
    public void respond(final String callbackId, final String dataJson) {
        onMain(new Runnable() {
            @Override
            public void run() {
                WVJBResponseCallback callback = responseCallbacks.remove(callbackId);
                if (callback != null) {
                    callback.onResult(fromJson(dataJson));
                }
            }
        });
    }

    /** The caller's client gets every event; the bridge script is injected when a page finishes. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client == null ? new WebViewClient() : client;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private static String toJson(Object data) {
        Object wrapped = JSONObject.wrap(data);
        if (wrapped instanceof String) {
            return JSONObject.quote((String) wrapped);
        }
        return wrapped == null ? "null" : wrapped.toString();
    }

    private static Object fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (Exception e) {
            return json;
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            evaluateJavascript(BRIDGE_JS, null);
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            client.onScaleChanged(view, oldScale, newScale);
        }
    }
}
