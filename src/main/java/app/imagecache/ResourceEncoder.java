package app.imagecache;

import engine.DecodedResource;

/**
 * An interface for writing data from a resource to some persistent data store
 * (i.e. a local File cache).
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<DecodedResource<T>> {

    /**
     * Returns the {@link EncodeStrategy} the given Encoder uses to encode data.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
