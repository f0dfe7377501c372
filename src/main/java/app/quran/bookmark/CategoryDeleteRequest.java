/*
 * A Volley string request that sends the form fields for deleting one category's backup on the
 * server. The user fields are read from the given CategoryListFragment when Volley asks for the
 * params, not when the request is built. String.valueOf turns a null category name into "null".
 */
package app.quran.bookmark;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class CategoryDeleteRequest extends StringRequest {
    final CategoryListFragment fragment;
    final String categoryName;

    CategoryDeleteRequest(CategoryListFragment fragment, int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, String categoryName) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_uid", fragment.userUid);
        params.put("user_email", fragment.userEmail);
        params.put("display_name", "com.pro.line.quran");
        params.put("kategori_name", String.valueOf(categoryName));
        return params;
    }
}
