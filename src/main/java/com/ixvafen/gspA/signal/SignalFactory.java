/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.ixvafen.gspA.signal;

public class SignalFactory
{
}
