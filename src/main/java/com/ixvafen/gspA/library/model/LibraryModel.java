package com.ixvafen.gspA.library.model;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.persistence.PersistenceManager;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folios the library knows: the saved ones. A folio keeps its object once the library has
 * handed it out, so the reader and the library share its state.
 */
@Singleton
public class LibraryModel
{
    private final PersistenceManager _persistenceManager;
    private final Map<String, Folio> _folios = new LinkedHashMap<String, Folio>();

    @Inject
    public LibraryModel(PersistenceManager persistenceManager)
    {
        _persistenceManager = persistenceManager;
    }

    /**
     * The saved folios by id, including those saved since the last call; the same object for the
     * same id on every call. When the saved folios cannot be read, those known so far.
     */
    public synchronized Map<String, Folio> getFolios()
    {
        try {
            for (Folio saved : _persistenceManager.loadFolios()) {
                if (!_folios.containsKey(saved.getId())) {
                    _folios.put(saved.getId(), saved);
                }
            }
        } catch (SQLException e) {
            DpsLog.e(DpsLogCategory.LIBRARY, e);
        }
        return Collections.unmodifiableMap(new LinkedHashMap<String, Folio>(_folios));
    }
}
