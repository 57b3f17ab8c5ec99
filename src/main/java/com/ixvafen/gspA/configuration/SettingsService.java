package com.ixvafen.gspA.configuration;

import android.content.res.Resources;

import com.ixvafen.gspA.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's settings, read from res/values/settings.xml.
 */
@Singleton
public class SettingsService
{
    private final Resources _resources;

    @Inject
    public SettingsService(Resources resources)
    {
        _resources = resources;
    }

    /** Whether this build is the content viewer, which signs in through the distribution server. */
    public boolean isAdobeContentViewer()
    {
        return _resources.getBoolean(R.bool.is_content_viewer);
    }

    public String getEntitlementServerUrl()
    {
        return _resources.getString(R.string.entitlement_server_url);
    }

    public String getDistributionServerUrl()
    {
        return _resources.getString(R.string.distribution_server_url);
    }

    /** The address of the library page that LibraryActivity shows. */
    public String getLibraryUrl()
    {
        return _resources.getString(R.string.library_url);
    }
}
