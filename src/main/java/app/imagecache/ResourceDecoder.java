package app.imagecache;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Decodes resource data into a required representation.
 *
 * @param <T> The type of data that will be decoded.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Reports whether decode can take this source with these options; inspecting the source may
     * throw IOException.
     */
    public boolean handles(T source, Options options) throws IOException;

    public Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
