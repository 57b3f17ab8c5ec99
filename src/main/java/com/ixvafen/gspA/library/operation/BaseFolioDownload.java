package com.ixvafen.gspA.library.operation;

import javax.inject.Inject;

public class BaseFolioDownload
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static DownloadManager _downloadManager;
}
