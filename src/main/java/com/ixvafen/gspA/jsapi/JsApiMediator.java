package com.ixvafen.gspA.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library page's entry to the services. The page sends {"path": service, "type": "activate"}
 * or {"path": service, "type": "call", "data": {...}}; replies and updates reach the page as
 * onNativeMessage(serviceName, json).
 */
public class JsApiMediator
{
    static final String PAGE_FUNCTION = "onNativeMessage";

    private final ThreadUtils _threadUtils;
    /**
     * Keyed by getName(); a second service with the same name would replace the first. The
     * constructor fills it, and it is only read afterwards, on the UI thread.
     */
    private final Map<String, JsApiService> _services = new HashMap<String, JsApiService>();
    /**
     * Volatile, and read once into a local in send's runnable, so the null check and the call see
     * the same view.
     */
    private volatile WebView _webView;

    @Inject
    JsApiMediator(ThreadUtils threadUtils, AnalyticsApi analyticsApi, AuthenticationApi authenticationApi,
            ConfigurationApi configurationApi, DeviceApi deviceApi)
    {
        _threadUtils = threadUtils;
        register(analyticsApi);
        register(authenticationApi);
        register(configurationApi);
        register(deviceApi);
    }

    private void register(JsApiService service)
    {
        // The mediator is set on each service so its sendUpdate has a way back to the page.
        service.setMediator(this);
        _services.put(service.getName(), service);
    }

    /** Sets the page that replies and updates go to; null stops delivery. */
    public void setWebView(WebView webView)
    {
        _webView = webView;
    }

    /** Called by the page, on a bridge thread; the service runs on the UI thread. */
    @JavascriptInterface
    public void postMessage(String message)
    {
        final JSONObject json;
        try {
            // Parsing happens on the bridge thread, and only a valid object is posted on; a
            // malformed message is logged and dropped.
            json = new JSONObject(message);
        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Malformed message from the page");
            return;
        }
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                handle(json);
            }
        });
    }

    private void handle(JSONObject message)
    {
        // optString returns an empty string rather than throwing when path or type is missing.
        String path = message.optString("path");
        JsApiService service = _services.get(path);
        if (service == null) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "No service at path \"" + path + "\"");
            return;
        }
        String type = message.optString("type");
        if (type.equals("activate")) {
            // The activation reply goes to the page under the service's path.
            send(path, service.onActivate());
        }
        else if (type.equals("call")) {
            JSONObject data = message.optJSONObject("data");
            // Missing or non-object data becomes an empty object, which keeps JsApiAction's data
            // from ever being null.
            service.call(new JsApiAction(data != null ? data : new JSONObject()));
        }
        else {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown message type \"" + type + "\" for " + path);
        }
    }

    void send(String serviceName, JSONObject json)
    {
        // quote escapes the name into a JavaScript string literal, and the JSON object's text is a
        // valid literal. For example, onNativeMessage("device", {"a":1}); is produced.
        final String script = PAGE_FUNCTION + "(" + JSONObject.quote(serviceName) + ", " + json + ");";
        // WebView calls must be made on the UI thread, so send posts there even when a service
        // calls it from another thread.
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                WebView webView = _webView;
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }
}
