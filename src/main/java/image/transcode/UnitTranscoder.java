package image.transcode;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that returns the given resource.
 *
 * @param <Z> The type of data that will be decoded and transcoded.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every Z because the class holds no state and returns its input
     * unchanged.
     */
    private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<Object>();

    /**
     * Returns an {@link ResourceTranscoder} that returns the given resource.
     *
     * @param <Z> The type of data to transcode.
     */
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        // This returns the same object, so ownership of the resource stays with the caller.
        return toTranscode;
    }
}
