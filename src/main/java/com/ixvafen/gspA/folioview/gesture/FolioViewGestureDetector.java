package com.ixvafen.gspA.folioview.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Feeds the reader's touch events to the shared FolioViewGestureListener. Built on the UI thread.
 */
@Singleton
public class FolioViewGestureDetector
{
    private final GestureDetector _detector;

    @Inject
    public FolioViewGestureDetector(Context context, FolioViewGestureListener listener)
    {
        _detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        return _detector.onTouchEvent(event);
    }
}
