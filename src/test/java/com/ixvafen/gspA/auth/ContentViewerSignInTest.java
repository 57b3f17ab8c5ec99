package com.ixvafen.gspA.auth;

import android.content.res.Resources;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.R;
import com.ixvafen.gspA.distribution.DistributionService;

import org.robolectric.annotation.Config;

/**
 * With the content-viewer setting on, ApplicationModule gives DistributionService and the same
 * dialog signs in through it (both SignInDialogTest tests, on the distribution address).
 */
@Config(application = ContentViewerSignInTest.ContentViewerApplication.class)
public class ContentViewerSignInTest extends SignInDialogTest
{
    /** The app with is_content_viewer answering true. */
    public static class ContentViewerApplication extends MainApplication
    {
        private Resources _resources;

        @Override
        @SuppressWarnings("deprecation")
        public Resources getResources()
        {
            if (_resources == null) {
                Resources base = super.getResources();
                _resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id)
                    {
                        return id == R.bool.is_content_viewer || super.getBoolean(id);
                    }
                };
            }
            return _resources;
        }
    }

    @Override
    protected HttpAuthenticationProvider expectedProvider()
    {
        return MainApplication.getApplication().getApplicationGraph().get(DistributionService.class);
    }
}
