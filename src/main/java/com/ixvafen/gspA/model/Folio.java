package com.ixvafen.gspA.model;

import android.net.Uri;

import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.persistence.PersistenceManager;
import com.ixvafen.gspA.utils.ModificationKey;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A folio: its articles in reading order, its parts by id, how it is bound and oriented, and the
 * reader's position in it.
 */
public class Folio extends ContentImpl
{
    @Inject
    static PersistenceManager _persistenceManager;

    private final String _title;
    private final SupportedOrientations _orientation;
    private final boolean _rightBinding;
    private final Uri _rootUri;
    private final List<Article> _articles;
    private final Map<String, FolioPart> _partsMap;
    private volatile ScrollPosition _scrollPosition = ScrollPosition.BEGINNING;

    /**
     * @param localStorageId the saved local storage id, or null for a new folio
     * @param articles the articles in reading order
     * @param parts the parts, created with key
     */
    public Folio(String id, ModificationKey key, String localStorageId, String title,
            SupportedOrientations orientation, boolean rightBinding, Uri rootUri,
            List<Article> articles, List<FolioPart> parts)
    {
        super(id, key, localStorageId);
        _title = title;
        _orientation = orientation;
        _rightBinding = rightBinding;
        _rootUri = rootUri;
        _articles = Collections.unmodifiableList(new ArrayList<Article>(articles));
        Map<String, FolioPart> partsMap = new LinkedHashMap<String, FolioPart>();
        for (FolioPart part : parts) {
            partsMap.put(part.getId(), part);
        }
        _partsMap = Collections.unmodifiableMap(partsMap);
    }

    public String getTitle()
    {
        return _title;
    }

    public List<Article> getArticles()
    {
        return _articles;
    }

    public Map<String, FolioPart> getPartsMap()
    {
        return _partsMap;
    }

    public boolean isRightBinding()
    {
        return _rightBinding;
    }

    public SupportedOrientations getOrientation()
    {
        return _orientation;
    }

    public Uri getRootUri()
    {
        return _rootUri;
    }

    public ScrollPosition getScrollPosition()
    {
        return _scrollPosition;
    }

    public void setScrollPosition(ScrollPosition scrollPosition)
    {
        _scrollPosition = scrollPosition;
    }

    /**
     * Saves the folio with its articles, parts and scroll position.
     */
    public void persist() throws SQLException
    {
        _persistenceManager.saveFolio(this);
    }
}
