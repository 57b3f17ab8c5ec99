package com.ixvafen.gspA.library.operation;

import com.ixvafen.gspA.persistence.PersistenceManager;

import javax.inject.Inject;

public class FolioArchive
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static PersistenceManager _persistenceManager;
}
