/*
 * Drives the real LibraryActivity end to end: each test posts a JSON message to the object the
 * HtmlLibraryView registered as "nativeBridge", runs the main looper, then parses the reply from
 * the last JavaScript the view evaluated. Messages are either "activate" (path and type only) or
 * "call" (with a data object), built by activate and call, which both go through post and then
 * reply. setUp rebuilds the activity before every test after seeding ANDROID_ID, so each test
 * starts signed out with a fresh page.
 */
package com.ixvafen.gspA.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.ixvafen.gspA.LibraryActivity;
import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.auth.AuthenticationFragment;
import com.ixvafen.gspA.entitlement.EntitlementService;
import com.ixvafen.gspA.jsapi.JsApiMediator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.signin.SignInServer;

/** Drives the services as the library page does: messages in through the bridge, replies out of the WebView. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBridgeTest
{
    /**
     * Both fields are rebuilt by setUp for each test; no state carries over between tests.
     */
    private LibraryActivity _activity;
    private HtmlLibraryView _view;

    @Before
    public void setUp()
    {
        // The device service later reports this seeded "dev-1" as both deviceId and
        // omnitureVisitorId, which the activation test asserts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        _activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Relies on the activity having set the HtmlLibraryView as the first child of its content
        // root; anything else fails the cast.
        _view = (HtmlLibraryView) ((ViewGroup) _activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void activatingEachServiceRepliesItsInitJson() throws Exception
    {
        // The page comes from the app's bundled assets, loaded when the activity starts.
        assertEquals("file:///android_asset/library.html", shadowOf(_view).getLastLoadedUrl());
        JSONObject device = activate("deviceService").getJSONObject("update");
        assertEquals("dev-1", device.getString("deviceId"));
        assertEquals("dev-1", device.getString("omnitureVisitorId"));
        assertTrue(device.getString("os").startsWith("Android "));
        assertTrue(device.has("deviceName") && device.has("isOnline") && device.has("networkType"));
        // False here because no billing service is registered in the package manager; the
        // purchasing test registers one and gets true.
        assertFalse(device.getBoolean("isPurchasingEnabled"));
        JSONObject configuration = activate("configurationService").getJSONObject("update");
        assertEquals("com.ixvafen.gspA", configuration.getString("applicationID"));
        assertEquals("1.0", configuration.getString("applicationVersion"));
        assertEquals(MainApplication.VIEWER_VERSION, configuration.getString("adobeApplicationVersion"));
        // The signed-out state is reported with empty strings for userName and token rather than
        // missing keys.
        assertEquals("{\"isUserAuthenticated\":false,\"userName\":\"\",\"token\":\"\"}",
                activate("authenticationService").getJSONObject("update").toString());
        // The analytics service answers activation with only its path and no "update" object, so
        // getJSONObject would fail on it.
        assertEquals("{\"path\":\"analyticsService\"}", activate("analyticsService").toString());
    }

    @Test
    public void deviceServicePushesConnectivityChanges() throws Exception
    {
        // The device service is activated before any broadcast is sent, and only then is a
        // deviceService reply expected for connectivity changes.
        activate("deviceService");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("{\"networkType\":\"WIFI\",\"isOnline\":true}", connectivityChange().toString());
        // With no active network the pushed update is UNKNOWN and offline, matching the null rule
        // in BridgeRulesTest.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("{\"networkType\":\"UNKNOWN\",\"isOnline\":false}", connectivityChange().toString());
    }

    @Test
    public void canOpenUrlAnswersItsCallback() throws Exception
    {
        // Registers a made-up activity that handles VIEW intents for https, so only URLs with that
        // scheme resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(_activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(_activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        assertEquals("{\"update\":{\"callbackId\":\"c1\",\"urlCanBeOpened\":true}}",
                call("configurationService", "{method:canOpenURL,url:'https://example.org/a',callbackId:c1}").toString());
        assertEquals("{\"update\":{\"callbackId\":\"c2\",\"urlCanBeOpened\":false}}",
                call("configurationService", "{method:canOpenURL,url:'nothing://a',callbackId:c2}").toString());
        assertNull(call("configurationService", "{method:canOpenURL,url:'',callbackId:c3}"));
    }

    @Test
    public void analyticsCallsAreLoggedOrDropped() throws Exception
    {
        // Six calls, three logged: the start maps entitlementCategory "single" to SINGLE; the
        // complete call sends no entitlementCategory and is expected with purchaseType UNKNOWN;
        // customEvent10 appears as CUSTOM_EVENT10.
        call("analyticsService", "{method:trackPurchaseStart,event:{variables:{productId:p1,entitlementCategory:single}}}");
        call("analyticsService", "{method:trackPurchaseComplete,event:{variables:{productId:p1,purchasePrice:'1.99'}}}");
        call("analyticsService", "{method:trackCustomEvent,event:{analyticsEvent:customEvent10,variables:{stackId:s2}}}");
        call("analyticsService", "{method:trackCustomEvent,event:{analyticsEvent:customEvent11,variables:{}}}");
        call("analyticsService", "{method:trackNothing,event:{variables:{}}}");
        call("analyticsService", "{method:trackPurchaseStart,event:{}}");
        assertEquals("[FOLIO_PURCHASE_START {purchaseType=SINGLE, productId=p1}, "
                + "FOLIO_PURCHASE_COMPLETE {purchaseType=UNKNOWN, productId=p1, purchasePrice=1.99}, "
                + "CUSTOM_EVENT10 {stackId=s2}]", messages("ANALYTICS"));
        // The last three calls add nothing to ANALYTICS, and exactly two JS_BRIDGE log lines are
        // expected across all six calls.
        assertEquals(2, ShadowLog.getLogsForTag("JS_BRIDGE").size());
    }

    @Test
    public void displaySignInShowsTheDialogOnlyWhenSignedOut() throws Exception
    {
        call("authenticationService", "{method:displaySignIn}");
        Fragment dialog = _activity.getFragmentManager().findFragmentByTag("authentication");
        assertTrue(dialog instanceof AuthenticationFragment);
        ((DialogFragment) dialog).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        EntitlementService provider = MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class);
        // The entitlement service is expected to sign in against this local server on port 8765;
        // stopping it in finally frees the port even when the wait fails.
        SignInServer.start(8765);
        try {
            provider.signIn("reader", "secret", result -> { });
            // Sign-in completes asynchronously, so this polls up to 500 times at 10 ms (about 5
            // seconds), idling the main looper each time so results posted there are delivered.
            for (int i = 0; i < 500 && !provider.isAuthenticated(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            SignInServer.stop();
        }
        assertTrue(provider.isAuthenticated());
        call("authenticationService", "{method:displaySignIn}");
        // Once authenticated, displaySignIn adds no dialog.
        assertNull(_activity.getFragmentManager().findFragmentByTag("authentication"));
    }

    @Test
    public void purchasingIsEnabledWhenTheStoreBillingServiceIsInstalled() throws Exception
    {
        ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(_activity.getPackageManager()).addServiceIfNotPresent(billing);
        // A service answering the store's billing BIND action is enough to turn
        // isPurchasingEnabled on.
        shadowOf(_activity.getPackageManager()).addIntentFilterForService(billing,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        assertTrue(activate("deviceService").getJSONObject("update").getBoolean("isPurchasingEnabled"));
    }

    @Test
    public void unknownServicePathGetsNoReply() throws Exception
    {
        assertNull(activate("libraryService"));
        // An unknown path evaluates no script, so reply returns null, and leaves a single
        // JS_BRIDGE log line.
        assertEquals(1, ShadowLog.getLogsForTag("JS_BRIDGE").size());
    }

    private JSONObject activate(String path) throws Exception
    {
        return post(path, new JSONObject().put("path", path).put("type", "activate"));
    }

    private JSONObject call(String path, String data) throws Exception
    {
        // org.json accepts unquoted keys and values, so the test data such as
        // {method:canOpenURL,callbackId:c1} parses without quoting.
        return post(path, new JSONObject().put("path", path).put("type", "call").put("data", new JSONObject(data)));
    }

    private JSONObject post(String path, JSONObject message) throws Exception
    {
        // Captured before posting so reply can tell whether this message caused a new script.
        String before = shadowOf(_view).getLastEvaluatedJavascript();
        ((JsApiMediator) shadowOf(_view).getJavascriptInterface("nativeBridge")).postMessage(message.toString());
        // Runs the work the mediator queued on the main looper, including the evaluateJavascript
        // call that carries the reply.
        shadowOf(Looper.getMainLooper()).idle();
        return reply(path, before);
    }

    private JSONObject connectivityChange() throws Exception
    {
        String before = shadowOf(_view).getLastEvaluatedJavascript();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the "update" part is returned; a missing reply here fails with a
        // NullPointerException instead of returning null.
        return reply("deviceService", before).getJSONObject("update");
    }

    /** The JSON of the script evaluated since before (compared by identity: each script is new), or null. */
    private JSONObject reply(String path, String before) throws Exception
    {
        String script = shadowOf(_view).getLastEvaluatedJavascript();
        // When nothing was evaluated both values are the same object, including when both are
        // null.
        if (script == before) {
            return null;
        }
        // Expects onNativeMessage("analyticsService", {"path":"analyticsService"}); and cuts off
        // the prefix and the two trailing characters ");" to leave {"path":"analyticsService"};
        // the script is the failure message.
        String start = "onNativeMessage(\"" + path + "\", ";
        assertTrue(script, script.startsWith(start) && script.endsWith(");"));
        return new JSONObject(script.substring(start.length(), script.length() - 2));
    }

    private static String messages(String tag)
    {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Joins messages with ", " inside brackets, the format the analytics assertion
            // compares against.
            messages.append(messages.length() == 0 ? "" : ", ").append(item.msg);
        }
        return "[" + messages + "]";
    }
}
