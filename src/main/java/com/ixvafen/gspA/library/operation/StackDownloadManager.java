/*
 * Implements the empty DownloadManager interface, and its constructor takes the application
 * without keeping it.
 */
package com.ixvafen.gspA.library.operation;

import com.ixvafen.gspA.MainApplication;

public class StackDownloadManager implements DownloadManager
{
    public StackDownloadManager(MainApplication application)
    {
    }
}
