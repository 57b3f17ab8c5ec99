package com.ixvafen.gspA.folioview.toc;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

/**
 * The table of contents shown in the reader's drawer; the article being read is checked.
 */
public class TocListView extends ListView
{
    public TocListView(Context context)
    {
        super(context);
        setBackgroundColor(Color.WHITE);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }
}
