package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * An interface for transforming loaded resources to a requested output size.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface ResourceTransformer<T> extends Key {

    /**
     * Returns a {@link Resource} transformed from the input resource
     * for the given outWidth and outHeight.
     */
    Resource<T> transform(Context context, Resource<T> resource,
                     int outWidth, int outHeight);

}
