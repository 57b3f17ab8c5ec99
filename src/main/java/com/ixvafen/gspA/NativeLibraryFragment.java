/*
 * An empty public class with no fields, methods or nested types.
 */
package com.ixvafen.gspA;

public class NativeLibraryFragment
{
}
