/*
 * Returns the bytes of the GIF drawable's backing ByteBuffer, so the encoded GIF data is passed on
 * without re-encoding its frames; options are ignored and the input resource is not recycled.
 */
package image.transcode;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable toConvert = toTranscode.get();
        ByteBuffer byteBuffer = toConvert.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
