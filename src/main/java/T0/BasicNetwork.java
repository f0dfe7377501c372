package T0;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.NetworkUtility;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A network performing requests over an {@link BaseHttpStack}.
 */
public class BasicNetwork implements Network {
  /**
   * a and b always hold the same stack.
   */
  protected final ByteArrayPool c;
  private final BaseHttpStack b;

  @Deprecated
  protected final HttpStack a;

  public BasicNetwork(BaseHttpStack httpStack) {
    // Without a given pool, use a 4096-byte one.
    this(httpStack, new ByteArrayPool(4096));
  }

  /**
   * @param httpStack HTTP stack to be used
   * @param pool a buffer pool used in copy operations
   */
  public BasicNetwork(BaseHttpStack httpStack, ByteArrayPool pool) {
    this.b = httpStack;
    this.a = httpStack;
    this.c = pool;
  }

  @Override
  public NetworkResponse performRequest(Request<?> request) throws VolleyError {
    long requestStart = SystemClock.elapsedRealtime();
    // The loop ends only by returning or by an exception. A caught IOException goes to NetworkUtility.attemptRetryOnException, and
    // if that returns normally the request is sent again. Elapsed times count from the first
    // attempt.
    while (true) {
      HttpResponse httpResponse = null;
      byte[] responseContents = null;
      List<Header> responseHeaders = Collections.emptyList();
      try {
        // Gather headers.
        Map<String, String> headers = HttpHeaderParser.getCacheHeaders(request.getCacheEntry());
        httpResponse = b.executeRequest(request, headers);
        int statusCode = httpResponse.getStatusCode();
        responseHeaders = httpResponse.getHeaders();
        // When the status code is not-modified (304) return.
        if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
          // A 304 returns before any body is read.
          return NetworkUtility.getNotModifiedNetworkResponse(
              request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
        }
        InputStream inputStream = httpResponse.getContent();
        if (inputStream != null) {
          responseContents =
              NetworkUtility.inputStreamToBytes(
                  inputStream, httpResponse.getContentLength(), c);
        } else {
          // No body: use an empty array.
          responseContents = new byte[0];
        }
        NetworkUtility.logSlowRequests(
            SystemClock.elapsedRealtime() - requestStart, request, responseContents, statusCode);
        // Non-2xx codes are thrown only after the body is read, so the catch block gets both the
        // response and its contents.
        if (statusCode < 200 || statusCode > 299) {
          throw new IOException();
        }
        return new NetworkResponse(
            statusCode,
            responseContents,
            false,
            SystemClock.elapsedRealtime() - requestStart,
            responseHeaders);
      } catch (IOException e) {
        NetworkUtility.attemptRetryOnException(request, NetworkUtility.shouldRetryException(request, e, requestStart, httpResponse, responseContents));
      }
    }
  }
}
