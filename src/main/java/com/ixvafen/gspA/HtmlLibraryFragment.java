/*
 * An empty public class in this package; it declares no members.
 */
package com.ixvafen.gspA;

public class HtmlLibraryFragment
{
}
