package com.ixvafen.gspA;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvafen.gspA.folioview.FolioActivity;
import com.ixvafen.gspA.folioview.model.FolioViewModel;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.ScrollPosition;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host (Robolectric), opens the folio folder given as -Dfolio=DIR in the
 * reader and prints what the screen then shows. Not part of the test run:
 * mvn -B test -Dtest=ReadFolio -Dfolio=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class ReadFolio
{
    @Test
    public void read() throws InterruptedException
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class)
                .putExtra("folio_dir", new File(System.getProperty("folio", ".")).getAbsolutePath());
        // As on a device, an activity that finishes in onCreate is not started or resumed.
        ActivityController<FolioActivity> controller = Robolectric.buildActivity(FolioActivity.class, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
        }
        FolioActivity activity = controller.get();
        FolioViewModel viewModel = MainApplication.getApplication().getApplicationGraph().get(FolioViewModel.class);

        // The reader parses the folio in the background; wait until the page shown is parsed.
        for (int i = 0; i < 100 && !activity.isFinishing() && !currentArticle(viewModel).isParsed(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("activity: " + activity.getClass().getSimpleName());
        if (activity.isFinishing()) {
            String toast = ShadowToast.getTextOfLatestToast();
            System.out.println("refused" + (toast == null ? " (no message shown)" : ": " + toast));
            return;
        }
        Folio folio = viewModel.getCurrentFolio();
        ScrollPosition position = folio.getScrollPosition();
        Article article = currentArticle(viewModel);
        System.out.println("title: " + activity.getActionBar().getTitle());
        System.out.println("article: " + (position.getFocusIndex() + 1) + " of " + folio.getArticles().size()
                + ", \"" + article.getTitle() + "\"");
        System.out.println("page: " + (position.getPageIndex() + 1) + " of " + article.getPages().size()
                + ", " + article.getPages().get(position.getPageIndex()));
    }

    private static Article currentArticle(FolioViewModel viewModel)
    {
        Folio folio = viewModel.getCurrentFolio();
        return folio.getArticles().get(Math.max(0, folio.getScrollPosition().getFocusIndex()));
    }
}
