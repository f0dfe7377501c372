/*
 * Converts a Drawable resource to bytes by choosing a delegate by runtime type. A bitmap drawable
 * goes to bitmapTranscoder after its bitmap is wrapped in a pool-backed BitmapResource. A GIF
 * drawable goes to gifTranscoder with the same resource recast. Any other drawable yields null,
 * which callers must handle.
 */
package image.transcode;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // A new BitmapResource is built around the drawable's bitmap, so anything the bitmap
            // transcoder recycles is this wrapper and not the incoming Drawable resource.
            return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(asGifDrawable(toTranscode), options);
        } else {
            // Unsupported drawable type.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> asGifDrawable(Resource<Drawable> toTranscode) {
        // The unchecked double cast holds only because transcode calls this after checking that
        // the drawable is a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
