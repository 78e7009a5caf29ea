/*
 * Adapts a Bitmap transformation so Glide can apply it to Drawable resources. transform converts
 * the drawable to a pooled bitmap resource, runs the wrapped transformation on it, and wraps a
 * changed result as a lazily built BitmapDrawable resource. Drawables that cannot be converted
 * either fail or pass through unchanged, depending on requireBitmap. equals, hashCode and the disk
 * cache key all delegate to the wrapped transformation, so two instances with equal bitmap
 * transformations are treated as the same transformation for caching even if their requireBitmap
 * flags differ.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.DrawableToBitmapBridge;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final boolean requireBitmap;

    public DrawableTransformation(Transformation<Bitmap> bitmapTransformation, boolean requireBitmap) {
        this.bitmapTransformation = bitmapTransformation;
        this.requireBitmap = requireBitmap;
    }

    @NonNull
    @Override
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableToBitmapBridge.convert(pool, drawable, outWidth, outHeight);
        // A null result means the drawable could not be turned into a bitmap.
        if (bitmapResource != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
            // Returning the very same resource means the transformation changed nothing, so the
            // intermediate bitmap resource is recycled and the original drawable resource is
            // returned.
            if (!transformed.equals(bitmapResource)) {
                return wrapBitmap(context, transformed);
            }
            transformed.recycle();
            return resource;
        } else if (requireBitmap) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    public final Resource<Drawable> wrapBitmap(Context context, Resource<Bitmap> bitmap) {
        // The double cast is needed because obtain yields a Resource of BitmapDrawable, and a
        // BitmapDrawable is usable wherever a Drawable is expected.
        return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), bitmap);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation drawableTransformation = (DrawableTransformation) o;
            return bitmapTransformation.equals(drawableTransformation.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    // Same instance, typed for BitmapDrawable resources.
    public Transformation<BitmapDrawable> asBitmapDrawable() {
        return (Transformation<BitmapDrawable>) (Transformation) this;
    }
}
