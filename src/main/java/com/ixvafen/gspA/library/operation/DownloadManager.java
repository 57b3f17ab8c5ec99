/*
 * Declares an interface with no methods, which StackDownloadManager implements.
 */
package com.ixvafen.gspA.library.operation;

public interface DownloadManager
{
}
