package com.ixvafen.gspA.debug.log;

/**
 * The areas of the app that log; each one is the log tag of its entries.
 */
public enum DpsLogCategory
{
    ACTIVITY,
    ANALYTICS,
    AUTHENTICATION,
    DATABASE,
    FOLIO_CONTROLLER,
    FOLIO_PARSER,
    FOLIO_VIEW,
    FOLIO_VIEWMODEL,
    JS_BRIDGE,
    LIBRARY,
    NETWORK,
    OPERATION
}
