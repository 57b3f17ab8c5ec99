package com.ixvafen.gspA;

import android.os.Bundle;

import com.ixvafen.gspA.auth.AuthenticationFragment;
import com.ixvafen.gspA.library.HtmlLibraryView;
import com.ixvafen.gspA.utils.DpsActivity;

/**
 * The launcher screen: the library page, whose sign-in link opens the sign-in dialog.
 */
public class LibraryActivity extends DpsActivity
{
    private static final String AUTHENTICATION_TAG = "authentication";

    private HtmlLibraryView _libraryView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.library_title);
        _libraryView = new HtmlLibraryView(this);
        setContentView(_libraryView);
    }

    @Override
    protected void onDestroy()
    {
        _libraryView.destroy();
        super.onDestroy();
    }

    /** Shows the sign-in dialog unless it is showing already; call on the UI thread. */
    public void showAuthentication()
    {
        if (getFragmentManager().findFragmentByTag(AUTHENTICATION_TAG) == null) {
            new AuthenticationFragment().show(getFragmentManager(), AUTHENTICATION_TAG);
        }
    }
}
