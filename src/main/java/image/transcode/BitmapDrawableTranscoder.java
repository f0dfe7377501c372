package image.transcode;

import app.imagecache.Options;

import image.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import image.bitmap.BitmapDrawableResource;

import image.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    /**
     * Rejects a null Resources at construction.
     */
    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    /**
     * The options argument is unused.
     */
    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        return BitmapDrawableResource.obtain(resources, toTranscode);
    }
}
