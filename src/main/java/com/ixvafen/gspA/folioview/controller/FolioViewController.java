/*
 * Ties a folio's model to a drawer of views. createView builds a black, fit-centred ImageView for
 * the page and a TocListView, puts both in a FolioDrawerLayout, subscribes to every article's
 * parsed signal and to the navigation controller's navigated signal, then navigates to the opening
 * position. Both signals lead to showCurrentPage. That method reads the folio's scroll position,
 * checks the matching table-of-contents row, and then renders the page or blanks the view. A tap
 * on a table-of-contents row navigates with the position left saved. The fields must be injected
 * before createView runs, and onDestroy undoes the subscriptions.
 */
package com.ixvafen.gspA.folioview.controller;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixvafen.gspA.R;
import com.ixvafen.gspA.content.RendererFactory;
import com.ixvafen.gspA.folioview.toc.TocListAdapter;
import com.ixvafen.gspA.folioview.toc.TocListView;
import com.ixvafen.gspA.folioview.view.FolioDrawerLayout;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.ScrollPosition;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Builds and drives the reader's view: the current page of the current article, shown once that
 * article is parsed, with the table of contents in the left drawer. Used on the UI thread.
 */
public class FolioViewController
{
    /**
     * Drawer width in dp. createView multiplies it by the display density, so at density 2.0 the
     * drawer is 560 px wide.
     */
    private static final int TOC_WIDTH_DP = 280;

    @Inject
    NavigationController _navigationController;
    @Inject
    RendererFactory _rendererFactory;
    @Inject
    ThreadUtils _threadUtils;

    /**
     * The folio's scroll position decides what is shown. NavigationController writes it, and this
     * class only reads it.
     */
    private final Folio _folio;
    private final Activity _activity;
    private FolioDrawerLayout _drawerLayout;
    private ImageView _pageView;
    private TocListView _tocListView;
    /**
     * onDestroy sets this flag. It guards runnables the parsed handler has already posted, which
     * can still run after the handlers are removed.
     */
    private boolean _destroyed;

    /**
     * The dispatched position is ignored and the folio's is read again; navigateTo sets it before
     * dispatching, so both are the same.
     */
    private final Signal.Handler<ScrollPosition> _navigatedHandler = new Signal.Handler<ScrollPosition>() {
        @Override
        public void onDispatch(ScrollPosition position)
        {
            showCurrentPage();
        }
    };

    // Dispatched on the parse thread.
    private final Signal.Handler<Article> _articleParsedHandler = new Signal.Handler<Article>() {
        @Override
        public void onDispatch(final Article article)
        {
            // The views may only be touched on the UI thread, so the work is posted there.
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    // Checked again on the UI thread, because the controller may be destroyed, or
                    // the reader may move to another article, between the parse and this run.
                    if (!_destroyed && article == getCurrentArticle()) {
                        showCurrentPage();
                    }
                }
            });
        }
    };

    private final AdapterView.OnItemClickListener _tocClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            _drawerLayout.closeDrawer(Gravity.LEFT);
            // A tap opens the article at that row, on its first page. Row index equals article
            // index because the adapter lists the articles in folio order.
            ScrollPosition target = new ScrollPosition(position, 0);
            // Tapping the row already shown does nothing, so no duplicate position is pushed on
            // the back stack.
            if (!target.equals(_folio.getScrollPosition())) {
                _navigationController.navigateTo(target, true);
            }
        }
    };

    /**
     * Call createView once the fields are injected.
     */
    public FolioViewController(Folio folio, Activity activity)
    {
        _folio = folio;
        _activity = activity;
    }

    /**
     * Builds the view and opens the folio at its saved position; at BEGINNING, at the first
     * article, or the last for right binding.
     */
    void createView()
    {
        _pageView = new ImageView(_activity);
        _pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _pageView.setBackgroundColor(Color.BLACK);

        _tocListView = new TocListView(_activity);
        _tocListView.setAdapter(new TocListAdapter(_activity, _folio.getArticles()));
        _tocListView.setOnItemClickListener(_tocClickListener);

        _drawerLayout = new FolioDrawerLayout(_activity);
        _drawerLayout.addView(_pageView, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int tocWidth = (int) (TOC_WIDTH_DP * _activity.getResources().getDisplayMetrics().density);
        _drawerLayout.addView(_tocListView, new DrawerLayout.LayoutParams(
                tocWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));

        List<Article> articles = _folio.getArticles();
        for (Article article : articles) {
            // Every article is subscribed, so a parse that finishes for whichever article becomes
            // current is noticed. onDestroy removes these same handlers.
            article.getParsedSignal().add(_articleParsedHandler);
        }
        _navigationController.getNavigatedSignal().add(_navigatedHandler);

        // For an empty folio the view is built, but no navigation happens and the page stays
        // blank.
        if (articles.isEmpty()) {
            return;
        }
        ScrollPosition position = _folio.getScrollPosition();
        if (position.equals(ScrollPosition.BEGINNING)) {
            // With 5 articles and right binding, BEGINNING becomes (4, 0); with left binding it
            // becomes (0, 0).
            position = new ScrollPosition(_folio.isRightBinding() ? articles.size() - 1 : 0, 0);
        }
        // The opening position is not saved on the back stack. The navigated signal that follows
        // triggers the first showCurrentPage.
        _navigationController.navigateTo(position, false);
    }

    public View getView()
    {
        return _drawerLayout;
    }

    /**
     * Detaches the controller from the navigation, the articles and its views.
     */
    public void onDestroy()
    {
        _destroyed = true;
        _navigationController.getNavigatedSignal().remove(_navigatedHandler);
        for (Article article : _folio.getArticles()) {
            article.getParsedSignal().remove(_articleParsedHandler);
        }
        _tocListView.setOnItemClickListener(null);
    }

    private Article getCurrentArticle()
    {
        int index = _folio.getScrollPosition().getFocusIndex();
        List<Article> articles = _folio.getArticles();
        // Returns null for an index outside the list, for example -1 or the list size.
        return index >= 0 && index < articles.size() ? articles.get(index) : null;
    }

    private void showCurrentPage()
    {
        Article article = getCurrentArticle();
        if (article == null) {
            return;
        }
        ScrollPosition position = _folio.getScrollPosition();
        // Keeps the drawer's checked row on the current article, even while its pages are not
        // ready.
        _tocListView.setItemChecked(position.getFocusIndex(), true);
        List<Uri> pages = article.getPages();
        int page = position.getPageIndex();
        // A page is rendered only when the article is parsed and the page index exists. For
        // example, page index 3 of a 3-page article falls to the else branch and blanks the view.
        if (article.isParsed() && page >= 0 && page < pages.size()) {
            _rendererFactory.renderPage(_pageView, pages.get(page));
            _pageView.setContentDescription(
                    _activity.getString(R.string.page_description, page + 1, article.getTitle()));
        }
        else {
            _pageView.setImageDrawable(null);
            _pageView.setContentDescription(null);
        }
    }
}
