/*
 * Declares an empty public class with no members beyond the implicit constructor.
 */
package com.ixvafen.gspA.placeholder;

public class SdcardBrowserActivity
{
}
