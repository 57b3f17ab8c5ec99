/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ixvafen.gspA.logging;

public class LoggingService
{
}
