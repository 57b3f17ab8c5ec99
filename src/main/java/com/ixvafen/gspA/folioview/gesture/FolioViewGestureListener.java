package com.ixvafen.gspA.folioview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvafen.gspA.folioview.controller.NavigationController;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.ScrollPosition;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the reader's gestures. Flings navigate the current folio without saving a position:
 * horizontally between articles (a fling to the left shows the next one, articles lying left to
 * right in folio order), vertically between the article's pages (a fling up shows the next one),
 * stopping at the first and last. Taps go to the unhandled double-tap listener.
 */
@Singleton
public class FolioViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private final NavigationController _navigationController;
    private View _root;
    private GestureDetector.OnDoubleTapListener _unhandledListener;

    @Inject
    public FolioViewGestureListener(NavigationController navigationController)
    {
        _navigationController = navigationController;
    }

    /**
     * Sets the view the gestures act on: flings navigate only while it is shown.
     */
    public void setRoot(View root)
    {
        _root = root;
    }

    public void setUnhandledOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener)
    {
        _unhandledListener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        Folio folio = _navigationController.getCurrentFolio();
        if (_root == null || !_root.isShown() || folio == null) {
            return false;
        }
        List<Article> articles = folio.getArticles();
        ScrollPosition position = folio.getScrollPosition();
        int articleIndex = position.getFocusIndex();
        if (articleIndex < 0 || articleIndex >= articles.size()) {
            return false;
        }
        ScrollPosition target;
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            int next = clamp(articleIndex + (velocityX < 0 ? 1 : -1), articles.size());
            target = new ScrollPosition(next, 0);
        }
        else {
            int pageCount = articles.get(articleIndex).getPages().size();
            int next = clamp(position.getPageIndex() + (velocityY < 0 ? 1 : -1), pageCount);
            target = new ScrollPosition(articleIndex, next);
        }
        if (!target.equals(position)) {
            _navigationController.navigateTo(target, false);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        return _unhandledListener != null && _unhandledListener.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        return _unhandledListener != null && _unhandledListener.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return _unhandledListener != null && _unhandledListener.onDoubleTapEvent(e);
    }

    /** Keeps index within [0, count - 1], or 0 when count is 0. */
    private static int clamp(int index, int count)
    {
        return Math.max(0, Math.min(index, count - 1));
    }
}
