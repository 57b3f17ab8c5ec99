package com.ixvafen.gspA.utils;

import android.app.Activity;

import com.ixvafen.gspA.MainApplication;

/**
 * Base of the app's activities: keeps MainApplication's current activity up to date.
 */
public class DpsActivity extends Activity
{
    @Override
    protected void onResume()
    {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (MainApplication.getCurrentActivity() == this) {
            MainApplication.setCurrentActivity(null);
        }
    }
}
