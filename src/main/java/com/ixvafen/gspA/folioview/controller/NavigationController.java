package com.ixvafen.gspA.folioview.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvafen.gspA.LibraryActivity;
import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.ScrollPosition;
import com.ixvafen.gspA.signal.Signal;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Moves the reader between positions of the current folio. Every navigation becomes the folio's
 * scroll position; a navigation may first save the position it leaves on a back stack. Used on
 * the UI thread.
 */
@Singleton
public class NavigationController
{
    private final Context _context;
    private final Deque<ScrollPosition> _backStack = new ArrayDeque<ScrollPosition>();
    private Folio _folio;
    private Signal<ScrollPosition> _navigatedSignal = new Signal<ScrollPosition>();
    private Signal<Void> _newPositionSavedSignal = new Signal<Void>();
    private Signal<Void> _navigatedBackSignal = new Signal<Void>();

    @Inject
    public NavigationController(Context context)
    {
        _context = context;
    }

    /**
     * Starts a reading session on folio: the back stack is emptied and the signals are new, so
     * handlers left by an earlier reader are dropped.
     */
    public void setCurrentFolio(Folio folio)
    {
        _folio = folio;
        _backStack.clear();
        _navigatedSignal = new Signal<ScrollPosition>();
        _newPositionSavedSignal = new Signal<Void>();
        _navigatedBackSignal = new Signal<Void>();
    }

    public Folio getCurrentFolio()
    {
        return _folio;
    }

    /** Dispatched with the new position after every navigation. */
    public Signal<ScrollPosition> getNavigatedSignal()
    {
        return _navigatedSignal;
    }

    /** Dispatched when a navigation saved the position it left. */
    public Signal<Void> getNewPositionSavedSignal()
    {
        return _newPositionSavedSignal;
    }

    /** Dispatched after goToLastSavedPosition returned to a saved position. */
    public Signal<Void> getNavigatedBackSignal()
    {
        return _navigatedBackSignal;
    }

    /**
     * Makes position the folio's scroll position; with savePosition the position left is pushed
     * on the back stack first.
     */
    public void navigateTo(ScrollPosition position, boolean savePosition)
    {
        if (savePosition) {
            _backStack.push(_folio.getScrollPosition());
        }
        _folio.setScrollPosition(position);
        _navigatedSignal.dispatch(position);
        if (savePosition) {
            _newPositionSavedSignal.dispatch(null);
        }
    }

    public boolean canGoToPreviousReadingPosition()
    {
        return !_backStack.isEmpty();
    }

    /**
     * Returns to the most recently saved position, if any.
     */
    public void goToLastSavedPosition()
    {
        if (_backStack.isEmpty()) {
            return;
        }
        navigateTo(_backStack.pop(), false);
        _navigatedBackSignal.dispatch(null);
    }

    /**
     * Opens the library, from the activity in front when there is one.
     */
    public void gotoLibrary()
    {
        Activity activity = MainApplication.getCurrentActivity();
        Context context = activity != null ? activity : _context;
        Intent intent = new Intent(context, LibraryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
