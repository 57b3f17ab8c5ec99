/*
 * An empty public class in the content package with nothing declared.
 */
package com.ixvafen.gspA.content;

public class MemoryManager
{
}
