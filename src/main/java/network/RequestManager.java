package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app. Every screen that talks to a server makes a
 * RequestManager with its context and adds its request here; the queue is built once, on the
 * application context, so it outlives the screen that made it.
 */
public class RequestManager {
    private static RequestQueue requestQueue;
    private final Context context;

    public RequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue(context).add(request);
    }
}
