package com.ixvafen.gspA.model;

import com.ixvafen.gspA.persistence.PersistenceManager;

import javax.inject.Inject;

public class OtherFolioPart
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static PersistenceManager _persistenceManager;
}
