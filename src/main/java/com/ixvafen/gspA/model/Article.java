package com.ixvafen.gspA.model;

import android.net.Uri;

import com.ixvafen.gspA.persistence.PersistenceManager;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.ModificationKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An article of a folio: its folder under the folio's root and, once parsed, its pages.
 */
public class Article extends ContentImpl
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static PersistenceManager _persistenceManager;

    private final String _title;
    private final Uri _rootUri;
    private final Signal<Article> _parsedSignal = new Signal<Article>();
    private volatile List<Uri> _pages = Collections.emptyList();
    private volatile boolean _parsed;

    /**
     * @param folioRootUri the root of the folio; the article's root is its id under it
     * @param localStorageId the saved local storage id, or null for a new article
     */
    public Article(String id, ModificationKey key, String localStorageId, String title, Uri folioRootUri)
    {
        super(id, key, localStorageId);
        _title = title;
        _rootUri = Uri.withAppendedPath(folioRootUri, id);
    }

    public String getTitle()
    {
        return _title;
    }

    public Uri getRootUri()
    {
        return _rootUri;
    }

    /**
     * The page images, in reading order; empty until the article is parsed.
     */
    public List<Uri> getPages()
    {
        return _pages;
    }

    public boolean isParsed()
    {
        return _parsed;
    }

    /**
     * Sets the parsed pages, marks the article parsed and dispatches the parsed signal on the
     * calling thread.
     */
    public void setPages(List<Uri> pages)
    {
        _pages = Collections.unmodifiableList(new ArrayList<Uri>(pages));
        _parsed = true;
        _parsedSignal.dispatch(this);
    }

    public Signal<Article> getParsedSignal()
    {
        return _parsedSignal;
    }
}
