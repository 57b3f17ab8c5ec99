/*
 * Checks startup under Robolectric. The running application must be MainApplication's static
 * instance, and the reader activity must construct without error. The library activity, once set
 * up, must stay open, become the current activity, show an HtmlLibraryView and load the library
 * address from SettingsService.
 */
package com.ixvafen.gspA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.folioview.FolioActivity;
import com.ixvafen.gspA.library.HtmlLibraryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void appStartsInjectsTheReaderAndOpensTheLibrary()
    {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MainApplication.getApplication());

        // The reader injects itself from the application's graph when it is constructed.
        Robolectric.buildActivity(FolioActivity.class).get();

        // setup() takes the activity through create, start, resume and visible, so the checks
        // below see it as fully shown.
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertFalse(library.isFinishing());
        assertSame(library, MainApplication.getCurrentActivity());
        WebView page = (WebView) shadowOf(library).getContentView();
        assertEquals(HtmlLibraryView.class, page.getClass());
        // The expected address comes from the app's own graph, so the test follows whatever the
        // settings give.
        assertEquals(application.getApplicationGraph().get(SettingsService.class).getLibraryUrl(),
                shadowOf(page).getLastLoadedUrl());
    }
}
