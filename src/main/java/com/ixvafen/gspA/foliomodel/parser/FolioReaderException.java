package com.ixvafen.gspA.foliomodel.parser;

/**
 * A folio or article manifest that cannot be read or is not in the expected form.
 */
public class FolioReaderException extends Exception
{
    public FolioReaderException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
