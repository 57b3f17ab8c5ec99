package com.ixvafen.gspA.entitlement;

import com.ixvafen.gspA.auth.HttpAuthenticationProvider;
import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs in against the entitlement server and tells who listens when its token changes.
 */
@Singleton
public class EntitlementService extends HttpAuthenticationProvider
{
    private final Signal<String> _tokenChangedSignal = new Signal<String>();

    @Inject
    public EntitlementService(SettingsService settingsService, BackgroundExecutor backgroundExecutor,
            ThreadUtils threadUtils)
    {
        super(settingsService.getEntitlementServerUrl(), backgroundExecutor, threadUtils);
    }

    /** Dispatched on the UI thread with the new token when a sign-in changes it. */
    public Signal<String> getTokenChangedSignal()
    {
        return _tokenChangedSignal;
    }

    @Override
    protected void onSignedIn(String userName, String token)
    {
        String previousToken = getToken();
        super.onSignedIn(userName, token);
        if (!token.equals(previousToken)) {
            _tokenChangedSignal.dispatch(token);
        }
    }
}
