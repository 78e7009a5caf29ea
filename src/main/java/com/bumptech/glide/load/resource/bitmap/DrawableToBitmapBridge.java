/*
 * Lets code outside Glide's package reach its package-private drawable-to-bitmap conversion
 * through one static method that passes the pool, drawable and target size straight through and
 * returns the converter's resource as is.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Bridge for unnamed.DrawableTransformation: Glide keeps DrawableToBitmapConverter package-private,
 * so this class in Glide's package hands its convert on unchanged.
 */
public final class DrawableToBitmapBridge {
    public static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        return DrawableToBitmapConverter.convert(pool, drawable, width, height);
    }
}
