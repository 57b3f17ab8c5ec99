package com.ixvafen.gspA.model;

/**
 * A reading position in a folio: the index of the article in focus and the page shown in it.
 * Immutable; compared by value.
 */
public final class ScrollPosition
{
    /** A folio not opened yet. Distinct from the first page of article 0. */
    public static final ScrollPosition BEGINNING = new ScrollPosition(-1, -1);

    private final int _focusIndex;
    private final int _pageIndex;

    public ScrollPosition(int focusIndex, int pageIndex)
    {
        _focusIndex = focusIndex;
        _pageIndex = pageIndex;
    }

    public int getFocusIndex()
    {
        return _focusIndex;
    }

    public int getPageIndex()
    {
        return _pageIndex;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ScrollPosition)) {
            return false;
        }
        ScrollPosition position = (ScrollPosition) other;
        return _focusIndex == position._focusIndex && _pageIndex == position._pageIndex;
    }

    @Override
    public int hashCode()
    {
        return 31 * _focusIndex + _pageIndex;
    }

    @Override
    public String toString()
    {
        return "(" + _focusIndex + ", " + _pageIndex + ")";
    }
}
