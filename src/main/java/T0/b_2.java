package T0;

import S0.m_2;
import S0.t_2;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A network performing requests over an {@link a_2}.
 */
public class b_2 implements S0.h_2 {
  /**
   * a and b always hold the same stack.
   */
  protected final c_2 c;
  private final a_2 b;

  @Deprecated
  protected final g_2 a;

  public b_2(a_2 httpStack) {
    // Without a given pool, use a 4096-byte one.
    this(httpStack, new c_2(4096));
  }

  /**
   * @param httpStack HTTP stack to be used
   * @param pool a buffer pool used in copy operations
   */
  public b_2(a_2 httpStack, c_2 pool) {
    this.b = httpStack;
    this.a = httpStack;
    this.c = pool;
  }

  @Override
  public S0.k_2 a(m_2<?> request) throws t_2 {
    long requestStart = SystemClock.elapsedRealtime();
    // The loop ends only by returning or by an exception. A caught IOException goes to i_2.a, and
    // if that returns normally the request is sent again. Elapsed times count from the first
    // attempt.
    while (true) {
      f_2 httpResponse = null;
      byte[] responseContents = null;
      List<S0.g_2> responseHeaders = Collections.emptyList();
      try {
        // Gather headers.
        Map<String, String> headers = e_2.c(request.k());
        httpResponse = b.a(request, headers);
        int statusCode = httpResponse.d();
        responseHeaders = httpResponse.c();
        // When the status code is not-modified (304) return.
        if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
          // A 304 returns before any body is read.
          return i_2.b(
              request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
        }
        InputStream inputStream = httpResponse.a();
        if (inputStream != null) {
          responseContents =
              i_2.c(
                  inputStream, httpResponse.b(), c);
        } else {
          // No body: use an empty array.
          responseContents = new byte[0];
        }
        i_2.d(
            SystemClock.elapsedRealtime() - requestStart, request, responseContents, statusCode);
        // Non-2xx codes are thrown only after the body is read, so the catch block gets both the
        // response and its contents.
        if (statusCode < 200 || statusCode > 299) {
          throw new IOException();
        }
        return new S0.k_2(
            statusCode,
            responseContents,
            false,
            SystemClock.elapsedRealtime() - requestStart,
            responseHeaders);
      } catch (IOException e) {
        i_2.a(request, i_2.e(request, e, requestStart, httpResponse, responseContents));
      }
    }
  }
}
