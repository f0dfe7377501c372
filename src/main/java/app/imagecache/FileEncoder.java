package app.imagecache;

import java.io.File;

/**
 * Writes data of a given type to a file.
 *
 * @param <T> The type of the data that will be written.
 */
public interface FileEncoder<T> {

    /**
     * Encodes the given data to the output file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options to apply to encoding.
     */
    boolean encode(T data, File file, Options options);

}
