package com.ixvafen.gspA.content;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.ixvafen.gspA.image.BitmapFactory;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Renders page images into views, decoding them through the BitmapFactory, and remembers the
 * views it rendered into so their images can be released. Used on the UI thread.
 */
@Singleton
public class RendererFactory
{
    private final BitmapFactory _bitmapFactory;
    private final Set<ImageView> _targets = Collections.newSetFromMap(new WeakHashMap<ImageView, Boolean>());

    @Inject
    public RendererFactory(BitmapFactory bitmapFactory)
    {
        _bitmapFactory = bitmapFactory;
    }

    /**
     * Shows the image at page in target; target is left empty when the image cannot be decoded.
     */
    public void renderPage(ImageView target, Uri page)
    {
        Bitmap bitmap = _bitmapFactory.decode(page);
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
        }
        else {
            target.setImageDrawable(null);
        }
        _targets.add(target);
    }

    /**
     * Clears every view this factory rendered into.
     */
    public void releaseResources()
    {
        for (ImageView target : _targets) {
            target.setImageDrawable(null);
        }
        _targets.clear();
    }
}
