/*
 * Converts a Resource of type Z into a Resource of type R, given Options.
 */
package image.transcode;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
