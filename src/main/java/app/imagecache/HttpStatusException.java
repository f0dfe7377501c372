/*
 * An IOException that keeps the HTTP status code of a failed request, with the shorter
 * constructors chaining down to the three-argument one.
 */
package app.imagecache;

import java.io.IOException;

/**
 * Http exception.
 */
public final class HttpStatusException extends IOException {

    private final int statusCode;

    public HttpStatusException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, Throwable cause) {
        // For example, the code 404 alone gives the message "Http request failed, status code:
        // 404" and no cause.
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
