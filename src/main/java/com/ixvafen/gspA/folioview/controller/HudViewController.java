package com.ixvafen.gspA.folioview.controller;

import android.app.ActionBar;
import android.app.Activity;
import android.view.WindowManager;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

/**
 * The reader's HUD: the activity's action bar, titled with the folio, with home as up. While the
 * HUD is hidden and the window has focus, the window is fullscreen. Used on the UI thread.
 */
public class HudViewController
{
    /** How long startHudTimer leaves the HUD up. */
    private static final long HUD_TIMEOUT_MS = 3000;

    private final Activity _activity;
    private final ThreadUtils _threadUtils;
    private final Runnable _hideHudRunnable = new Runnable() {
        @Override
        public void run()
        {
            hideHud();
        }
    };

    public HudViewController(Activity activity, Folio folio)
    {
        _activity = activity;
        _threadUtils = MainApplication.getApplication().getApplicationGraph().get(ThreadUtils.class);
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(folio.getTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showHud()
    {
        _activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = _activity.getActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public void hideHud()
    {
        ActionBar actionBar = _activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (_activity.hasWindowFocus()) {
            _activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean hudIsVisible()
    {
        ActionBar actionBar = _activity.getActionBar();
        return actionBar != null && actionBar.isShowing();
    }

    /**
     * Hides the HUD after HUD_TIMEOUT_MS; a second call replaces the pending hide.
     */
    public void startHudTimer()
    {
        _threadUtils.postOnUiThread(_hideHudRunnable, HUD_TIMEOUT_MS, true);
    }
}
