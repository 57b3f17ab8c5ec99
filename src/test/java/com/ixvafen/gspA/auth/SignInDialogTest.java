/*
 * Drives the sign-in dialog end to end under Robolectric. A local sign-in server runs on port 8765
 * around each test. The library page's JavaScript bridge activates the authentication service and
 * calls displaySignIn, and the test then fills in and submits the dialog. Handlers on the
 * provider's signals record each dispatched value and the JavaScript the page last evaluated.
 * Success must close the dialog, keep the user and token and update the page. A refusal must leave
 * the dialog open with the refused text and change nothing. Subclasses choose the expected
 * provider by overriding expectedProvider.
 */
package com.ixvafen.gspA.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.gspA.LibraryActivity;
import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.R;
import com.ixvafen.gspA.entitlement.EntitlementService;
import com.ixvafen.gspA.jsapi.JsApiMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.signin.SignInServer;

/** The page's displaySignIn opens the dialog; it signs in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest
{
    /**
     * Values from the authentication and token signals, in dispatch order; for EntitlementService
     * a success gives true, then the token.
     */
    private final List<Object> _dispatched = new ArrayList<Object>();
    /**
     * The page's last evaluated script, captured at each authentication dispatch, to check what
     * the page was told.
     */
    private final List<String> _pageUpdates = new ArrayList<String>();

    @Before
    public void startServer() throws Exception
    {
        // A fresh server for each test on a fixed port; the @After method stops it even when the
        // test fails.
        SignInServer.start(8765);
    }

    @After
    public void stopServer()
    {
        SignInServer.stop();
    }

    /** The provider the graph should choose with the app's settings. */
    protected HttpAuthenticationProvider expectedProvider()
    {
        // Overridden where other settings make the graph pick a different provider.
        return MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class);
    }

    @Test
    public void signInKeepsUserAndTokenAndTellsThePage() throws Exception
    {
        HttpAuthenticationProvider provider = expectedProvider();
        AuthenticationFragment dialog = submit("reader", "secret");
        // The dialog must hold the very provider the graph gives.
        assertSame(provider, dialog._authenticationProvider);
        assertFalse(dialog.isAdded());
        assertTrue(provider.isAuthenticated());
        assertEquals("reader", provider.getUserName());
        String token = provider.getToken();
        boolean entitlement = provider instanceof EntitlementService;
        // The list comparison also fixes the order: the authentication signal's true must come
        // before the token signal's value.
        assertEquals(entitlement ? List.of(true, token) : List.of(true), _dispatched);
        // Spaces are removed so the JSON checks do not depend on formatting.
        String update = _pageUpdates.get(0).replace(" ", "");
        assertTrue(update, update.contains("\"isUserAuthenticated\":true"));
        if (entitlement) {
            assertTrue(update, update.contains("\"userName\":\"reader\"") && update.contains("\"token\":\"" + token + "\""));
        }
    }

    @Test
    public void refusalSaysSoAndLeavesProviderAndSignalsUntouched() throws Exception
    {
        HttpAuthenticationProvider provider = expectedProvider();
        // An empty password must end in refusal: the dialog stays added and shows the refused
        // text.
        AuthenticationFragment dialog = submit("reader", "");
        assertTrue(dialog.isAdded());
        assertEquals(dialog.getString(R.string.auth_refused), status(dialog).getText().toString());
        assertFalse(provider.isAuthenticated());
        assertNull(provider.getUserName());
        assertNull(provider.getToken());
        assertTrue(_dispatched.isEmpty());
    }

    private AuthenticationFragment submit(String userName, String password) throws Exception
    {
        HttpAuthenticationProvider provider = expectedProvider();
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        final WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        JsApiMediator bridge = (JsApiMediator) shadowOf(page).getJavascriptInterface("nativeBridge");
        // The service is activated through the bridge first, as the page would do, before the
        // displaySignIn call.
        bridge.postMessage("{\"path\":\"authenticationService\",\"type\":\"activate\"}");
        provider.getAuthenticationChangedSignal().add(_dispatched::add);
        // Reads the page's last evaluated script at the moment of each dispatch, not at the end of
        // the test.
        provider.getAuthenticationChangedSignal().add(v -> _pageUpdates.add(shadowOf(page).getLastEvaluatedJavascript()));
        if (provider instanceof EntitlementService) {
            ((EntitlementService) provider).getTokenChangedSignal().add(_dispatched::add);
        }
        bridge.postMessage("{\"path\":\"authenticationService\",\"type\":\"call\",\"data\":{\"method\":\"displaySignIn\"}}");
        // Runs the work queued on the main looper, so the dialog can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        final AuthenticationFragment dialog =
                (AuthenticationFragment) activity.getFragmentManager().findFragmentByTag("authentication");
        View view = dialog.getView();
        ((TextView) view.findViewById(R.id.auth_user_name)).setText(userName);
        ((TextView) view.findViewById(R.id.auth_password)).setText(password);
        view.findViewById(R.id.auth_sign_in).performClick();
        final String signingIn = dialog.getString(R.string.auth_signing_in);
        // Sign-in finishes off the main thread. Waiting ends when the dialog is gone (success) or
        // its status no longer shows the signing-in text (a result is shown).
        waitFor(() -> !dialog.isAdded() || !signingIn.equals(status(dialog).getText().toString()));
        return dialog;
    }

    private static TextView status(AuthenticationFragment dialog)
    {
        return (TextView) dialog.getView().findViewById(R.id.auth_status);
    }

    /** Lets the sign-in thread post its result, then runs it on the main looper. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        // Example: a sign-in that never finishes fails after ten seconds, about 1000 polls 10 ms
        // apart.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("sign-in timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            // Results posted to the main looper run only when the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
