package com.ixvafen.gspA.model;

import com.ixvafen.gspA.utils.ModificationKey;

import java.util.UUID;

/**
 * A piece of content (folio, article, part) with its id, a local storage id that stays the same
 * once saved, and its installed and viewable states, which only the holder of its own
 * ModificationKey may change.
 */
public class ContentImpl
{
    private final String _id;
    private final String _localStorageId;
    // FolioActivity reads this field by reflection, by this name.
    private final ModificationKey modificationKey;
    private volatile boolean _installed;
    private volatile boolean _viewable;

    /**
     * Content with the given local storage id (saved content), or a fresh one when it is null.
     */
    protected ContentImpl(String id, ModificationKey key, String localStorageId)
    {
        if (key == null) {
            throw new IllegalArgumentException("Content needs a modification key");
        }
        _id = id;
        modificationKey = key;
        _localStorageId = localStorageId != null ? localStorageId : UUID.randomUUID().toString();
    }

    public String getId()
    {
        return _id;
    }

    public String getLocalStorageId()
    {
        return _localStorageId;
    }

    public boolean isInstalled()
    {
        return _installed;
    }

    public boolean isViewable()
    {
        return _viewable;
    }

    /**
     * @throws IllegalArgumentException when key is not this content's own key
     */
    public void setInstalled(ModificationKey key, boolean installed)
    {
        checkKey(key);
        _installed = installed;
    }

    /**
     * @throws IllegalArgumentException when key is not this content's own key
     */
    public void setViewable(ModificationKey key, boolean viewable)
    {
        checkKey(key);
        _viewable = viewable;
    }

    private void checkKey(ModificationKey key)
    {
        if (key != modificationKey) {
            throw new IllegalArgumentException("Not the modification key of " + _id);
        }
    }
}
