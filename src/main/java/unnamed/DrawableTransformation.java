package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements jo0<Drawable> {
    public final jo0<Bitmap> bitmapTransformation;
    public final boolean requireBitmap;

    public DrawableTransformation(jo0<Bitmap> bitmapTransformation, boolean requireBitmap) {
        this.bitmapTransformation = bitmapTransformation;
        this.requireBitmap = requireBitmap;
    }

    @NonNull
    @Override
    public ce0<Drawable> a(@NonNull Context context, @NonNull ce0<Drawable> resource, int outWidth, int outHeight) {
        u7 pool = com.bumptech.glide.a.e(context).h();
        Drawable drawable = resource.get();
        ce0<Bitmap> bitmapResource = zj.a(pool, drawable, outWidth, outHeight);
        if (bitmapResource != null) {
            ce0<Bitmap> transformed = bitmapTransformation.a(context, bitmapResource, outWidth, outHeight);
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
    public void b(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.b(messageDigest);
    }

    public final ce0<Drawable> wrapBitmap(Context context, ce0<Bitmap> bitmap) {
        return (ce0<Drawable>) (ce0) m00.e(context.getResources(), bitmap);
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
    public jo0<BitmapDrawable> asBitmapDrawable() {
        return (jo0<BitmapDrawable>) (jo0) this;
    }
}
