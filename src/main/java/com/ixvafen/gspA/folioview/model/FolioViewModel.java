package com.ixvafen.gspA.folioview.model;

import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folio being read and the orientation its layout was set up for.
 */
@Singleton
public class FolioViewModel
{
    private volatile Folio _currentFolio;
    private volatile Orientation _currentOrientation;

    @Inject
    public FolioViewModel()
    {
    }

    public Folio getCurrentFolio()
    {
        return _currentFolio;
    }

    public void setCurrentFolio(Folio folio)
    {
        _currentFolio = folio;
    }

    public Orientation getCurrentOrientation()
    {
        return _currentOrientation;
    }

    public void setCurrentOrientation(Orientation orientation)
    {
        _currentOrientation = orientation;
    }

    /**
     * The orientations the current folio supports; NONE when there is no folio or it names none.
     */
    public SupportedOrientations getOrientationToRequest()
    {
        Folio folio = _currentFolio;
        return folio != null ? folio.getOrientation() : SupportedOrientations.NONE;
    }
}
