/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.ixvafen.gspA.utils.factories;

public class ScrollerFactory
{
}
