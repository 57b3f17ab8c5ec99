package com.ixvafen.gspA.library.operation;

import android.content.Context;

import com.ixvafen.gspA.foliomodel.parser.FolioXmlReader;
import com.ixvafen.gspA.model.Folio;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates operations with what they need from the graph.
 */
@Singleton
public class OperationFactory
{
    private final Context _context;
    private final FolioXmlReader _folioXmlReader;

    @Inject
    public OperationFactory(Context context, FolioXmlReader folioXmlReader)
    {
        _context = context;
        _folioXmlReader = folioXmlReader;
    }

    /**
     * A parse of folio's articles that starts with the article at focusedIndex (none when it is
     * out of range).
     */
    public FolioParse createFolioParse(Folio folio, int focusedIndex)
    {
        return new FolioParse(folio, focusedIndex, _context.getContentResolver(), _folioXmlReader);
    }
}
