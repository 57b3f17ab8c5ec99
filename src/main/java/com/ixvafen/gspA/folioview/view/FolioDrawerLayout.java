package com.ixvafen.gspA.folioview.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;

/**
 * The reader's root: the page being read, with the table of contents in the left drawer. A touch
 * that starts while the drawer is hidden is left to the activity, whose gesture detector reads
 * it; the drawer opens only on request, not by dragging from the edge.
 */
public class FolioDrawerLayout extends DrawerLayout
{
    private boolean _drawerTouch;

    public FolioDrawerLayout(Context context)
    {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            _drawerTouch = isDrawerVisible(Gravity.LEFT);
        }
        return _drawerTouch && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return _drawerTouch && super.onTouchEvent(event);
    }
}
