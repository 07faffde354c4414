/*
 * Volley JSON-object request that attaches a bearer token, read from the last stored user, to each
 * request it sends. Both constructors only pass through to JsonObjectRequest; the one added
 * behavior is the header map built in getHeaders.
 */
package com.veldevel.neteasevisualization.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HeaderJsonObjectRequest extends JsonObjectRequest {
    public HeaderJsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    public HeaderJsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    /**
     * Builds a fresh map on each call, so the token is re-read for every request. When the stored
     * token is null the map is empty and no Authorization header is sent.
     */
    @Override
    public Map<String, String> getHeaders() {
        String token = UserDataHelper.getInstance().getLastUser().token;
        Map<String, String> headers = new HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }
}
