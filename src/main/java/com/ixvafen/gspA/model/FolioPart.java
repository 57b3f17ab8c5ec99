package com.ixvafen.gspA.model;

import com.ixvafen.gspA.utils.ModificationKey;

/**
 * A part of a folio (a section of its manifest), created with the folio's key.
 */
public class FolioPart extends ContentImpl
{
    /**
     * @param localStorageId the saved local storage id, or null for a new part
     */
    public FolioPart(String id, ModificationKey key, String localStorageId)
    {
        super(id, key, localStorageId);
    }
}
