package com.ixvafen.gspA.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Tells whether another app can open an address.
 */
public class ExternalIntentHandler
{
    private final Context _context;

    @Inject
    public ExternalIntentHandler(Context context)
    {
        _context = context;
    }

    /** Whether an installed activity can view the address (ACTION_VIEW, default category). */
    public boolean canHandleUri(Uri uri)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return !_context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
