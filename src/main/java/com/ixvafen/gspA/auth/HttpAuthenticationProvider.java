/*
 * Performs a form-encoded POST sign-in on a background executor and publishes the outcome on the
 * UI thread. signIn runs requestToken off the UI thread and maps a token to SIGNED_IN, null to
 * REFUSED and an IOException to FAILED, then posts the result back. On success, onSignedIn stores
 * the user name and token before onDone runs, so the callback already sees isAuthenticated return
 * true. The two fields are volatile so reads from any thread see the latest sign-in. Subclasses
 * supply the server address and may extend onSignedIn.
 */
package com.ixvafen.gspA.auth;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The sign-in both providers share: POSTs userName and password (form encoded) to the provider's
 * server address; 200 answers the token as plain text, 401 or 403 is a refusal.
 */
public abstract class HttpAuthenticationProvider implements AuthenticationProvider
{
    /**
     * Used for both connecting and reading, so each of those phases may wait up to 15 seconds
     * before failing.
     */
    private static final int TIMEOUT_MS = 15000;

    private final String _serverUrl;
    private final BackgroundExecutor _backgroundExecutor;
    private final ThreadUtils _threadUtils;
    private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
    private volatile String _userName;
    private volatile String _token;

    protected HttpAuthenticationProvider(String serverUrl, BackgroundExecutor backgroundExecutor,
            ThreadUtils threadUtils)
    {
        _serverUrl = serverUrl;
        _backgroundExecutor = backgroundExecutor;
        _threadUtils = threadUtils;
    }

    @Override
    public boolean isAuthenticated()
    {
        // Only onSignedIn sets the token, so this stays false until the first successful sign-in;
        // nothing here ever clears it.
        return _token != null;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal()
    {
        return _authenticationChangedSignal;
    }

    /** The token of the last successful sign-in, or null before one. */
    public String getToken()
    {
        return _token;
    }

    /** The user name of the last successful sign-in, or null before one. */
    public String getUserName()
    {
        return _userName;
    }

    @Override
    public void signIn(final String userName, final String password,
            final Signal.Handler<SignInResult> onDone)
    {
        // The network request runs on the executor, and the result is handed back through
        // _threadUtils rather than from this thread.
        _backgroundExecutor.execute(new Runnable() {
            @Override
            public void run()
            {
                String token = null;
                SignInResult result;
                try {
                    token = requestToken(userName, password);
                    // requestToken returns null only for a 401 or 403 answer, so null means
                    // refused rather than failed.
                    result = token != null ? SignInResult.SIGNED_IN : SignInResult.REFUSED;
                }
                catch (IOException e) {
                    DpsLog.w(DpsLogCategory.AUTHENTICATION, e, "Sign-in at " + _serverUrl + " failed");
                    result = SignInResult.FAILED;
                }
                final String newToken = token;
                final SignInResult finalResult = result;
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        // Storing the token before onDone runs means both the handler and the
                        // authentication-signal listeners see the new state.
                        if (finalResult == SignInResult.SIGNED_IN) {
                            onSignedIn(userName, newToken);
                        }
                        onDone.onDispatch(finalResult);
                    }
                });
            }
        });
    }

    /**
     * Keeps the user name and token and dispatches the authentication signal. Runs on the UI thread.
     */
    protected void onSignedIn(String userName, String token)
    {
        _userName = userName;
        _token = token;
        _authenticationChangedSignal.dispatch(true);
    }

    /** The token the server issued, or null when it refused. */
    private String requestToken(String userName, String password) throws IOException
    {
        // The finally block below disconnects this connection on every path, including when an
        // exception is thrown.
        HttpURLConnection connection = (HttpURLConnection) new URL(_serverUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Both values are URL-encoded, so a password such as a&b=c is sent as a%26b%3Dc and
            // cannot split the form into extra fields.
            String body = "userName=" + URLEncoder.encode(userName, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            finally {
                out.close();
            }
            // getResponseCode sends the request and waits for the status line; 401 and 403 are the
            // only statuses treated as a refusal.
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                DpsLog.d(DpsLogCategory.AUTHENTICATION, "Sign-in refused by %s", _serverUrl);
                return null;
            }
            // Any other non-200 status, e.g. 500, counts as a failure rather than a refusal.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Unexpected HTTP status " + status);
            }
            // Trimming strips surrounding whitespace, so a body of "abc\n" yields the token abc,
            // and a whitespace-only body ends up empty and is rejected.
            String token = readAll(connection.getInputStream()).trim();
            if (token.isEmpty()) {
                throw new IOException("Empty token");
            }
            return token;
        }
        finally {
            connection.disconnect();
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks, decodes the bytes as UTF-8 and closes the
     * stream even if reading throws.
     */
    private static String readAll(InputStream in) throws IOException
    {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int count; (count = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, count);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
        finally {
            in.close();
        }
    }
}
