package com.ixvafen.gspA;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixvafen.gspA.utils.ConnectivityBroadcastReceiver;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import dagger.ObjectGraph;

/**
 * The application: builds the object graph that every other part is injected from.
 */
public class MainApplication extends Application
{
    /** The version of the viewer itself, reported to the library page. */
    public static final String VIEWER_VERSION = "1.0.0";

    private static MainApplication _application;
    private static Activity _currentActivity;

    private ObjectGraph _applicationGraph;

    @Override
    public void onCreate()
    {
        super.onCreate();
        _application = this;
        _applicationGraph = ObjectGraph.create(new ApplicationModule(this));
        _applicationGraph.injectStatics();

        registerReceiver(_applicationGraph.get(ConnectivityBroadcastReceiver.class),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onTerminate()
    {
        // Gives back the graph's reference to the shared database helper (see ApplicationModule).
        OpenHelperManager.releaseHelper();
        super.onTerminate();
    }

    public ObjectGraph getApplicationGraph()
    {
        return _applicationGraph;
    }

    public static MainApplication getApplication()
    {
        return _application;
    }

    public static Context getAppContext()
    {
        return _application.getApplicationContext();
    }

    public static Activity getCurrentActivity()
    {
        return _currentActivity;
    }

    /**
     * Marks the activity in front; null when none is.
     */
    public static void setCurrentActivity(Activity activity)
    {
        _currentActivity = activity;
    }
}
