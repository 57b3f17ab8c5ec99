package com.ixvafen.gspA.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decodes images by Uri and keeps the decoded bitmaps in a memory cache bounded to an eighth of
 * the heap, so a page shown again is not decoded again.
 */
@Singleton
public class BitmapFactory
{
    // Static: the module lists BitmapFactory among its static injections.
    @Inject
    static Context _context;

    private final LruCache<Uri, Bitmap> _cache =
            new LruCache<Uri, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(Uri key, Bitmap value)
                {
                    return value.getByteCount();
                }
            };

    @Inject
    public BitmapFactory()
    {
    }

    /**
     * Returns the image at uri, from the cache when it is there; null when it cannot be read or
     * decoded.
     */
    public Bitmap decode(Uri uri)
    {
        Bitmap bitmap = _cache.get(uri);
        if (bitmap != null) {
            return bitmap;
        }
        try (InputStream stream = _context.getContentResolver().openInputStream(uri)) {
            bitmap = android.graphics.BitmapFactory.decodeStream(stream);
        } catch (IOException | SecurityException e) {
            DpsLog.w(DpsLogCategory.FOLIO_VIEW, e, "Cannot read image " + uri);
            return null;
        }
        if (bitmap == null) {
            DpsLog.w(DpsLogCategory.FOLIO_VIEW, "Cannot decode image " + uri);
            return null;
        }
        _cache.put(uri, bitmap);
        return bitmap;
    }

    /**
     * Empties the cache. With recycle, the dropped bitmaps are recycled too, so only pass true
     * when no view shows them any more.
     */
    public void releaseResources(boolean recycle)
    {
        if (recycle) {
            for (Bitmap bitmap : _cache.snapshot().values()) {
                bitmap.recycle();
            }
        }
        _cache.evictAll();
    }
}
