package com.ixvafen.gspA.distribution;

import com.ixvafen.gspA.auth.HttpAuthenticationProvider;
import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs in against the distribution server; the provider when the app is the content viewer.
 */
@Singleton
public class DistributionService extends HttpAuthenticationProvider
{
    @Inject
    public DistributionService(SettingsService settingsService, BackgroundExecutor backgroundExecutor,
            ThreadUtils threadUtils)
    {
        super(settingsService.getDistributionServerUrl(), backgroundExecutor, threadUtils);
    }
}
