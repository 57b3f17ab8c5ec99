/*
 * Turns a folio's articles into their titles for a one-line activated list row, so each row index
 * matches its article index.
 */
package com.ixvafen.gspA.folioview.toc;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixvafen.gspA.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the titles of a folio's articles, in folio order.
 */
public class TocListAdapter extends ArrayAdapter<String>
{
    public TocListAdapter(Context context, List<Article> articles)
    {
        // The activated layout highlights the checked row in a single-choice list.
        super(context, android.R.layout.simple_list_item_activated_1, titles(articles));
    }

    private static List<String> titles(List<Article> articles)
    {
        // Titles are copied once, so later changes to the articles are not shown.
        List<String> titles = new ArrayList<String>(articles.size());
        for (Article article : articles) {
            titles.add(article.getTitle());
        }
        return titles;
    }
}
