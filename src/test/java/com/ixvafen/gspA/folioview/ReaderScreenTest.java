/*
 * Exercises the reader screen through FolioActivity under Robolectric with native graphics. Each
 * test writes a folio of two articles, each with two PNG pages, to a temporary folder, opens it
 * and waits for parsing. It then drives the screen with synthetic touches, keys and menu items.
 * Every page has its own width, so assertShown can tell from the shown bitmap which article and
 * page is on screen. It also checks the folio's scroll position. Tests cover flings, the table of
 * contents and back stack, the HUD timer, saving and reopening by id, new intents and teardown.
 */
package com.ixvafen.gspA.folioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvafen.gspA.LibraryActivity;
import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.R;
import com.ixvafen.gspA.folioview.controller.HudViewController;
import com.ixvafen.gspA.folioview.controller.NavigationController;
import com.ixvafen.gspA.folioview.controller.ViewControllerFactory;
import com.ixvafen.gspA.folioview.model.FolioViewModel;
import com.ixvafen.gspA.folioview.view.FolioDrawerLayout;
import com.ixvafen.gspA.library.model.LibraryModel;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.ScrollPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reader screen through FolioActivity, on a folio of two articles of two pages each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderScreenTest
{
    /**
     * Each test gets a fresh folder for its folios, removed afterwards.
     */
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    /**
     * Set by open; tests that build the activity themselves or deliver a new intent read the
     * current one from it.
     */
    private ActivityController<FolioActivity> _controller;
    private FolioActivity _activity;
    /**
     * Filled by the activity's onCreateOptionsMenu, so tests can find items by id and read their
     * visibility.
     */
    private RoboMenu _menu;

    @Test
    public void showsTheFocusedArticlesPageOnceParsed() throws Exception
    {
        // A left binding opens on the first article and a right binding on the second, both at
        // page 0.
        open(writeFolio("left"));
        assertShown(0, 0);
        open(writeFolio("right"));
        assertShown(1, 0);
    }

    @Test
    public void reopensAtTheSavedPositionAndIgnoresAnIntentForTheSameFolio() throws Exception
    {
        open(writeFolio("left"));
        // A forward article fling, then a forward page fling, so the position to be saved is (1,
        // 1).
        fling(-100, 0);
        fling(0, -100);
        // The folio reaches the library model some time after pause. The loop polls up to 500
        // times, 10 ms apart.
        _controller.pause();
        Folio saved = null;
        for (int i = 0; i < 500 && saved == null; i++) {
            Thread.sleep(10);
            saved = graph(LibraryModel.class).getFolios().get("issue");
        }
        // Opening by folio id instead of a folder must reuse the same Folio object held by the
        // library model.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class).putExtra("folioId", "issue");
        open(byId);
        assertSame(saved, folio());
        assertShown(1, 1);
        FolioActivity reader = _activity;
        // A new intent for the folio already open keeps the same activity. Folder intents in
        // newIntentRecreatesForAnotherFolioOrAReset recreate it instead.
        newIntent(byId);
        assertSame(reader, _controller.get());
    }

    @Test
    public void hudIsHiddenUntilATapAndTheWindowIsFullscreenWhileHidden() throws Exception
    {
        open(writeFolio("left"));
        ActionBar bar = _activity.getActionBar();
        assertEquals("Issue", bar.getTitle());
        // The HUD starts hidden and the window starts fullscreen.
        assertFalse(bar.isShowing());
        assertTrue(fullscreen());
        ImageView page = pageView();
        // The page gets focus first so the tap's clearing of focus can be checked.
        page.setFocusableInTouchMode(true);
        assertTrue(page.requestFocus());
        // The first tap shows the HUD, clears focus and leaves fullscreen; the second hides it
        // again.
        tap();
        assertNull(_activity.getCurrentFocus());
        assertTrue(bar.isShowing());
        assertFalse(fullscreen());
        tap();
        assertFalse(bar.isShowing());
        assertTrue(fullscreen());
        // A bar shown by hand does not survive a pause and resume; resuming hides it.
        bar.show();
        _controller.pause().resume();
        assertFalse(bar.isShowing());
    }

    @Test
    public void tocPickSavesThePositionLeftAndBackReturnsThere() throws Exception
    {
        open(writeFolio("left"));
        FolioDrawerLayout drawer = drawer();
        // The menu key opens the left drawer, and the table of contents menu item then closes it.
        _activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        _activity.onOptionsItemSelected(_menu.findItem(R.id.action_show_toc));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // The drawer's second child is the table of contents list; entry 1 is the second article's
        // title.
        ListView toc = (ListView) drawer.getChildAt(1);
        assertEquals("Second", toc.getAdapter().getItem(1));
        MenuItem back = _menu.findItem(R.id.action_navigate_back);
        assertFalse(back.isVisible());
        // Picking an entry jumps to that article's first page and saves the position left, which
        // makes Back visible.
        toc.performItemClick(null, 1, 1);
        assertShown(1, 0);
        assertTrue(back.isVisible());

        _activity.getActionBar().show();
        // Back returns to (0, 0) and hides itself once nothing is saved. It also restarts the HUD
        // timer, so the bar stays up until the timeout.
        _activity.onOptionsItemSelected(back);
        assertShown(0, 0);
        assertFalse(back.isVisible());
        assertTrue(_activity.getActionBar().isShowing());
        // 3100 ms is past the HUD timeout. restartingTheHudTimerReplacesThePendingHide places that
        // timeout above 2000 ms and at most 3100 ms.
        idleFor(3100);
        assertFalse(_activity.getActionBar().isShowing());
    }

    @Test
    public void flingsMoveBetweenArticlesAndPagesWithoutSaving() throws Exception
    {
        open(writeFolio("left"));
        // Vertical flings change page and horizontal flings change article. With a left binding,
        // dragging up or left moves forward.
        fling(0, -100);
        assertShown(0, 1);
        fling(-100, 0);
        assertShown(1, 0);
        // Going back an article lands on its first page, not on the page last seen there.
        fling(100, 0);
        assertShown(0, 0);
        fling(0, -100);
        fling(0, 100);
        assertShown(0, 0);
        // Flings save no positions, so there is nothing to go back to.
        assertFalse(graph(NavigationController.class).canGoToPreviousReadingPosition());
    }

    @Test
    public void homeOpensTheLibrary() throws Exception
    {
        open(writeFolio("left"));
        // The action bar's home item must start LibraryActivity.
        _activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent started = shadowOf(_activity).getNextStartedActivity();
        assertEquals(LibraryActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheFolioAndCurrentArticleStorageIds() throws Exception
    {
        open(writeFolio("left"));
        // Moves to the second article, so the dialog must name that article's id and not the first
        // one's.
        fling(-100, 0);
        _activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_view_info));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message.contains(folio().getLocalStorageId()));
        assertTrue(message.contains(folio().getArticles().get(1).getLocalStorageId()));
    }

    @Test
    public void newIntentRecreatesForAnotherFolioOrAReset() throws Exception
    {
        File dir = writeFolio("left");
        open(dir);
        Folio first = folio();
        // A new folder intent recreates the activity and loads a fresh Folio object, even for the
        // same folder.
        newIntent(intent(dir));
        FolioActivity second = _controller.get();
        assertNotSame(_activity, second);
        assertNotSame(first, folio());
        // The reset extra forces another recreation.
        newIntent(intent(dir).putExtra("isResetActivity", true));
        assertNotSame(second, _controller.get());
    }

    @Test
    public void finishingReleasesTheReader() throws Exception
    {
        open(writeFolio("left"));
        ImageView page = pageView();
        NavigationController navigation = graph(NavigationController.class);
        // A saved jump before finishing, so a position sits on the back stack during teardown.
        navigation.navigateTo(new ScrollPosition(1, 0), true);
        _activity.finish();
        _controller.pause().stop().destroy();
        assertNull(page.getDrawable());
        assertNull(graph(FolioViewModel.class).getCurrentFolio());
        // Navigating after teardown must not draw into the released page view.
        navigation.navigateTo(new ScrollPosition(1, 1), false);
        assertNull(page.getDrawable());
        navigation.goToLastSavedPosition();
        assertTrue(_menu.findItem(R.id.action_navigate_back).isVisible());
    }

    @Test
    public void goingBackBeforeTheMenuExistsStillRestartsTheHudTimer() throws Exception
    {
        // Only create() runs, so onCreateOptionsMenu has not been called and there is no menu yet.
        _controller = Robolectric.buildActivity(FolioActivity.class, intent(writeFolio("left"))).create();
        _activity = _controller.get();
        awaitParsed();
        NavigationController navigation = graph(NavigationController.class);
        navigation.navigateTo(new ScrollPosition(1, 0), true);
        _activity.getActionBar().show();
        // Going back must restart the HUD timer even without a menu, so the shown bar hides after
        // the timeout.
        navigation.goToLastSavedPosition();
        idleFor(3100);
        assertFalse(_activity.getActionBar().isShowing());
    }

    @Test
    public void backStackReturnsToSavedPositionsLastFirst() throws Exception
    {
        open(writeFolio("left"));
        NavigationController navigation = graph(NavigationController.class);
        // Starting at (0, 0), the first saved jump stores (0, 0) and the second stores (1, 0).
        // Going back pops (1, 0), then (0, 0).
        navigation.navigateTo(new ScrollPosition(1, 0), true);
        navigation.navigateTo(new ScrollPosition(1, 1), true);
        navigation.goToLastSavedPosition();
        assertShown(1, 0);
        navigation.goToLastSavedPosition();
        assertShown(0, 0);
        assertFalse(navigation.canGoToPreviousReadingPosition());
    }

    @Test
    public void flingsStopAtTheFirstAndLastArticleAndPage() throws Exception
    {
        open(writeFolio("left"));
        // At (0, 0), backward article and page flings leave the position unchanged.
        fling(100, 0);
        fling(0, 100);
        assertShown(0, 0);
        fling(0, -100);
        // Two forward page flings stop at page 1, the last of two pages. Two forward article
        // flings stop at article 1.
        fling(0, -100);
        assertShown(0, 1);
        fling(-100, 0);
        fling(-100, 0);
        assertShown(1, 0);
    }

    @Test
    public void restartingTheHudTimerReplacesThePendingHide() throws Exception
    {
        open(writeFolio("left"));
        // A HUD controller from the factory for the open folio; the test drives its timer
        // directly.
        HudViewController hud = graph(ViewControllerFactory.class).createHudViewController(_activity, folio());
        hud.showHud();
        hud.startHudTimer();
        idleFor(2000);
        // The restart at 2000 ms must drop the first pending hide. The HUD is still visible at
        // 4000 ms and hidden by 5100 ms.
        hud.startHudTimer();
        idleFor(2000);
        assertTrue(hud.hudIsVisible());
        idleFor(1100);
        assertFalse(hud.hudIsVisible());
    }

    /** Article a's page p is a PNG 10 * a + p + 1 pixels wide. */
    private File writeFolio(String binding) throws Exception
    {
        File dir = _tmp.newFolder();
        // Two articles, a0 and a1; the binding argument sets the reading direction the tests vary.
        write(new File(dir, "Folio.xml"), "<folio id=\"issue\" title=\"Issue\" orientation=\"both\" bindingDirection=\""
                + binding + "\"><article id=\"a0\" title=\"First\"/><article id=\"a1\" title=\"Second\"/></folio>");
        for (int a = 0; a < 2; a++) {
            File article = new File(dir, "a" + a);
            article.mkdir();
            // Each article's folder holds its own 0.png and 1.png, listed in page order.
            write(new File(article, "Article.xml"), "<article><page src=\"0.png\"/><page src=\"1.png\"/></article>");
            for (int p = 0; p < 2; p++) {
                try (FileOutputStream out = new FileOutputStream(new File(article, p + ".png"))) {
                    // Example: article 1, page 0 is 11 by 4 pixels. The widths 1, 2, 11 and 12 are
                    // all distinct, which assertShown relies on.
                    Bitmap.createBitmap(10 * a + p + 1, 4, Bitmap.Config.ARGB_8888)
                            .compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        return dir;
    }

    private static void write(File file, String text) throws Exception
    {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static Intent intent(File dir)
    {
        // The reader takes the folder from the folio_dir extra.
        return new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class)
                .putExtra("folio_dir", dir.getAbsolutePath());
    }

    /** Starts the reader and waits until every article is parsed. */
    private void open(File dir) throws Exception
    {
        open(intent(dir));
    }

    private void open(Intent intent) throws Exception
    {
        // setup() runs the activity to resumed and visible, and window focus is then delivered as
        // well.
        _controller = Robolectric.buildActivity(FolioActivity.class, intent).setup().windowFocusChanged(true);
        _activity = _controller.get();
        _menu = new RoboMenu(_activity);
        _activity.onCreateOptionsMenu(_menu);
        awaitParsed();
    }

    private static void awaitParsed() throws Exception
    {
        // Each article gets up to 500 waits of 10 ms. The final idle runs the main looper's queued
        // work so the screen reflects the parse.
        for (Article article : folio().getArticles()) {
            for (int i = 0; i < 500 && !article.isParsed(); i++) {
                Thread.sleep(10);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers intent; the reader recreates itself through a post to the main looper. */
    private void newIntent(Intent intent)
    {
        // Idling runs the posted recreation before the test reads the controller's activity.
        _controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T graph(Class<T> type)
    {
        return MainApplication.getApplication().getApplicationGraph().get(type);
    }

    private static Folio folio()
    {
        return graph(FolioViewModel.class).getCurrentFolio();
    }

    private FolioDrawerLayout drawer()
    {
        return (FolioDrawerLayout) ((ViewGroup) _activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private ImageView pageView()
    {
        return (ImageView) drawer().getChildAt(0);
    }

    private void assertShown(int article, int page)
    {
        // Checks the model's position and, through its width, the bitmap actually on screen.
        assertEquals(new ScrollPosition(article, page), folio().getScrollPosition());
        Bitmap shown = ((BitmapDrawable) pageView().getDrawable()).getBitmap();
        assertEquals(10 * article + page + 1, shown.getWidth());
    }

    private boolean fullscreen()
    {
        // Fullscreen is read from the window flag that the HUD toggles.
        return (_activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static void idleFor(long ms)
    {
        // Advances the main looper's clock and runs delayed posts that fall due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void settle(FolioDrawerLayout drawer)
    {
        // The drawer moves over time; advancing a second and computing its scroll lets it finish
        // opening or closing.
        idleFor(1000);
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap()
    {
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 0, 0);
        touch(t, t + 50, MotionEvent.ACTION_UP, 0, 0);
        // The 400 ms pause lets any delayed tap handling run before the next step.
        idleFor(400);
    }

    private void fling(float dx, float dy)
    {
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 0, 0);
        for (int i = 1; i <= 4; i++) {
            // Example: fling(-100, 0) sends down at x 150, moves to 125, 100 and 75, and up at 50,
            // over 40 ms.
            touch(t, t + 10 * i, i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, dx * i / 4, dy * i / 4);
        }
    }

    private void touch(long downTime, long time, int action, float dx, float dy)
    {
        // Every gesture starts at (150, 200) and is offset by the drag so far.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 150 + dx, 200 + dy, 0);
        _activity.dispatchTouchEvent(event);
        // Obtained events come from a pool, so each one goes back after dispatch.
        event.recycle();
    }
}
