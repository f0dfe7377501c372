package T0;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;

/**
 * An HTTP stack abstraction.
 */
public abstract class a_2 implements HttpStack {
  /**
   * Performs an HTTP request with the given parameters.
   *
   * @param request the request to perform
   * @param additionalHeaders additional headers to be sent with the request
   * @return the HTTP response
   */
  public abstract HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
      throws IOException;
}
