/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ixvafen.gspA.library;

public class CoverView
{
}
