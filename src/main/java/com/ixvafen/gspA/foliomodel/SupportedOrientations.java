package com.ixvafen.gspA.foliomodel;

/**
 * The orientations a folio can be read in; NONE when its manifest names none.
 */
public enum SupportedOrientations
{
    NONE,
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    BOTH
}
