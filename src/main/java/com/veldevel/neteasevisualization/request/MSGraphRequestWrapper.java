/*
 * Sends one GET request and passes the parsed JSON object to listener, or the failure to
 * errorListener. Volley delivers both callbacks on the main thread.
 */
package com.veldevel.neteasevisualization.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用登录账号的 access token 调用 Microsoft Graph 接口（GET，Bearer 认证）
 */
public class MSGraphRequestWrapper {

    public static void callGraphAPIUsingVolley(Context context, String url, String accessToken,
                                               Response.Listener<JSONObject> listener,
                                               Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // Returns only this header, so the request carries the Bearer token and no others.
                return Collections.singletonMap("Authorization", "Bearer " + accessToken);
            }
        };
        // Each call builds a new request queue from the context.
        Volley.newRequestQueue(context).add(request);
    }
}
