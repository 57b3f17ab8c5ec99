/*
 * Reads facts about the device and the app's package from the injected context, and turns a
 * folio's supported orientations into the activity's requested orientation. Nothing is cached, so
 * every call reads the current configuration, secure settings or package manager.
 */
package com.ixvafen.gspA.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facts about the device and the installed app, and the screen orientation.
 */
@Singleton
public class DeviceUtils
{
    private final Context _context;

    @Inject
    public DeviceUtils(Context context)
    {
        _context = context;
    }

    public Orientation getCurrentOrientation()
    {
        // Any configuration value other than landscape counts as portrait, including an undefined
        // orientation.
        return _context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE
                : Orientation.PORTRAIT;
    }

    /**
     * Requests the activity's orientation for what the folio supports. With useSensor the device
     * may turn within that (both ways up); without it the orientation is fixed.
     */
    public void setRequestedOrientation(Activity activity, SupportedOrientations orientations, boolean useSensor)
    {
        int requested;
        // Example: LANDSCAPE_ONLY with useSensor gives SENSOR_LANDSCAPE, so the screen can flip
        // between the two landscape ends. Without useSensor it stays fixed in one landscape
        // orientation.
        switch (orientations) {
            case PORTRAIT_ONLY:
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case LANDSCAPE_ONLY:
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case BOTH:
                // Without the sensor, BOTH locks nothing and leaves the choice to the system.
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                break;
            // Any value not listed above also leaves the orientation unspecified.
            default:
                requested = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                break;
        }
        activity.setRequestedOrientation(requested);
    }

    public String getDeviceId()
    {
        return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName()
    {
        // Example: maker M and model X1 give "M X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getApplicationId()
    {
        return _context.getPackageName();
    }

    public String getMarketingVersion()
    {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, callers get an empty string rather than
            // null.
            return "";
        }
    }
}
