package app.imagecache;

import engine.DecodedResource;

import android.content.Context;

/**
 * An interface for transforming loaded resources to a requested output size.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface ResourceTransformer<T> extends DigestUpdatable {

    /**
     * Returns a {@link DecodedResource} transformed from the input resource
     * for the given outWidth and outHeight.
     */
    DecodedResource<T> transform(Context context, DecodedResource<T> resource,
                     int outWidth, int outHeight);

}
