/*
 * Sends JSON requests through one shared Volley queue and turns each response into either a call
 * on an OnRequestListener or a re-login dialog. The three entry points differ in HTTP method and
 * in how the outcome code is read. The map-based POST and the GET carry the bearer header and
 * derive the code from the "result" string. The raw-JSON POST sends no such header and reads an
 * integer "code" field. Each entry point first checks connectivity, then sets a two-minute,
 * single-attempt retry policy before queueing.
 */
package com.veldevel.visualization.request;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.veldevel.visualization.activity.LoginActivity;
import com.veldevel.visualization.db.UserBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageDialogFragment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSingleton {

    /**
     * Created lazily under the class lock in getInstance. It holds the application context, so the
     * queue is not tied to any single activity.
     */
    private static RequestSingleton singleton;
    private final Context context;
    private final RequestQueue queue;
    private final Gson gson;
    /**
     * Shared by all three request paths and loginOut; each expired or permission-changed response
     * replaces it with a new dialog.
     */
    private CommonSingleButtonWithoutImageDialogFragment dialogFragment;

    /**
     * Timeout in milliseconds, given to the retry policy as the initial timeout. With zero
     * retries, each request gets one attempt of up to two minutes.
     */
    private static final int CONNECTING_TIMEOUT = 120000;

    /**
     * Session-over code. The string paths produce it from "token Expired"; the JSON path gets it
     * from an integer code of 10.
     */
    private static final int LOGIN_OVERDUE = 10;

    /**
     * Code that leads to loginOut. Only the integer "code" of onRequestWithJson can carry it,
     * since the string mapping yields only 0, 1 or 10.
     */
    private static final int PERMISSION_CHANGE = 11;

    /**
     * Success code; both the string mapping and the integer field treat 0 as success.
     */
    private static final int SUCCESS_RESPONSE_CODE = 0;

    private RequestSingleton(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
        gson = new Gson();
    }

    /**
     * Only the context passed on the first call decides which application context the queue uses;
     * later calls ignore their argument.
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        if (singleton == null) {
            singleton = new RequestSingleton(context.getApplicationContext());
        }
        return singleton;
    }

    /**
     * Serializes the map with Gson, reparses it into a JSONObject for the body and posts it with
     * the bearer header. If the reparse throws, nothing is queued and the listener gets no
     * callback at all. The context argument is the one used for toasts, for the dialog and for
     * starting LoginActivity.
     */
    public void onRequest(final Context context, final String url, final Map<String, Object> request, final OnRequestListener listener) {
        if (isNetworkConnected()) {
            String text = gson.toJson(request);
            Log.e("tag", "request : " + url + " >>> " + text);
            Request<JSONObject> jsonObjectRequest = null;
            try {
                jsonObjectRequest = new HeaderJsonObjectRequest(Request.Method.POST, url, new JSONObject(text), response -> {
                    Log.e("tag", "response : " + url + " <<< " + response.toString());
                    try {
                        // Map the textual "result" field onto the numeric response codes
                        int code = !response.getString("result").equals("success") ? 1 : 0;
                        // Overrides the 1 from the line above, giving three outcomes: "success"
                        // gives 0, "token Expired" gives 10, and any other string gives 1, which
                        // reaches onFailed. A missing "result" key throws JSONException and ends
                        // in the toast.
                        if (response.getString("result").equals("token Expired")) {
                            code = LOGIN_OVERDUE;
                        }


                        // Shows a login-timeout dialog instead of calling the listener, so none of
                        // the caller's callbacks fire for an expired token.
                        if (code == LOGIN_OVERDUE) {
                            dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", "登录超时,请重新登录");
                            dialogFragment.setArguments(bundle);
                            // Runs when the dialog button is pressed. It turns off auto-login for
                            // the last user, saves that change, then opens LoginActivity from the
                            // caller's context.
                            dialogFragment.setListener(() -> {
                                UserBean bean = UserDataHelper.getInstance().getLastUser();
                                bean.autoLogin = false;
                                UserDataHelper.getInstance().updateUser(bean);
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                            });
                            // The caller's context must resolve to a FragmentActivity for this
                            // cast. Showing is skipped while the activity is finishing, and any
                            // failure while showing is only printed.
                            FragmentActivity activity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                            try {
                                if (!activity.isFinishing() && !dialogFragment.isVisible()) {
                                    dialogFragment.show(activity.getSupportFragmentManager(), "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code == PERMISSION_CHANGE) {
                            loginOut(context);
                        } else if (code == SUCCESS_RESPONSE_CODE) {
                            listener.onSuccess(response);
                        } else {
                            listener.onFailed(response);
                        }
                    } catch (JSONException ignored) {
                        Toast.makeText(context, "解析失败", Toast.LENGTH_LONG).show();
                        ignored.printStackTrace();
                    }
                }, error -> {
                    listener.onException();
                    Log.e("tag", "error" + error.getMessage());
                });
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("tag", "exception" + e.getMessage());
            }

            if (jsonObjectRequest != null) {
                try {
                    // Calls getHeaders only to log the header names; this reads the stored token,
                    // and Volley reads it again when sending.
                    Log.e("tag", "header : " + url + " >>> " + jsonObjectRequest.getHeaders().keySet());
                } catch (AuthFailureError authFailureError) {
                    authFailureError.printStackTrace();
                }
                // Zero retries combined with the long timeout means a failed request is reported
                // once rather than resent.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonObjectRequest);
            }
        } else {
            // When offline, onException is called synchronously before the toast, and no request
            // is built.
            listener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends a GET with no body; the URL is logged twice in place of a body. Response handling
     * mirrors onRequest, except for the toast text on parse errors.
     */
    public void onRequestGet(final Context context, final String url, final OnRequestListener listener) {
        if (isNetworkConnected()) {
            Log.e("tag", "request : " + url + " >>> " + url);
            // A null body makes JsonObjectRequest send no request body, and building the request
            // cannot throw JSONException here.
            Request<JSONObject> jsonObjectRequest = new HeaderJsonObjectRequest(Request.Method.GET, url, null, response -> {
                Log.e("tag", "response : " + url + " <<< " + response.toString());
                try {
                    // Map the textual "result" field onto the numeric response codes
                    int code = !response.getString("result").equals("success") ? 1 : 0;
                    // Same mapping as in onRequest: only "token Expired" becomes 10, "success"
                    // becomes 0, and everything else becomes 1.
                    if (response.getString("result").equals("token Expired")) {
                        code = LOGIN_OVERDUE;
                    }

                    if (code == LOGIN_OVERDUE) {
                        dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", "登录超时,请重新登录");
                        dialogFragment.setArguments(bundle);
                        dialogFragment.setListener(() -> {
                            UserBean bean = UserDataHelper.getInstance().getLastUser();
                            bean.autoLogin = false;
                            UserDataHelper.getInstance().updateUser(bean);
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        });
                        FragmentActivity activity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                        try {
                            if (!activity.isFinishing() && !dialogFragment.isVisible()) {
                                dialogFragment.show(activity.getSupportFragmentManager(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == PERMISSION_CHANGE) {
                        loginOut(context);
                    } else if (code == SUCCESS_RESPONSE_CODE) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailed(response);
                    }
                } catch (JSONException ignored) {
                    // The parse-error toast here shows a different message from the POST paths.
                    Toast.makeText(context, "数据异常", Toast.LENGTH_LONG).show();
                    ignored.printStackTrace();
                }
            }, error -> listener.onException());

            try {
                // No null check is needed here, because this request is always constructed.
                Log.e("tag", "header : " + url + " >>> " + jsonObjectRequest.getHeaders().keySet());
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsonObjectRequest);
        } else {
            listener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts a caller-built JSON string with a plain JsonObjectRequest, so no Authorization header
     * is added. The outcome comes straight from the integer "code" field. For example, 10 shows
     * the timeout dialog, 11 calls loginOut, 0 reaches onSuccess and 5 reaches onFailed.
     */
    public void onRequestWithJson(final Context context, final String url, final String json, final OnRequestListener listener) {
        if (isNetworkConnected()) {
            Log.e("tag", "request : " + url + " >>> " + json);
            Request<JSONObject> jsonObjectRequest = null;
            try {
                jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(json), response -> {
                    Log.e("tag", "response : " + url + " <<< " + response.toString());
                    try {
                        // getInt also accepts a numeric string such as "0"; a missing field throws
                        // and ends in the parse-failure toast.
                        int code = response.getInt("code");
                        if (code == LOGIN_OVERDUE) {
                            dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", "登录超时,请重新登录");
                            dialogFragment.setArguments(bundle);
                            dialogFragment.setListener(() -> {
                                UserBean bean = UserDataHelper.getInstance().getLastUser();
                                bean.autoLogin = false;
                                UserDataHelper.getInstance().updateUser(bean);
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                            });
                            FragmentActivity activity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                            try {
                                if (!activity.isFinishing() && !dialogFragment.isVisible()) {
                                    dialogFragment.show(activity.getSupportFragmentManager(), "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code == PERMISSION_CHANGE) {
                            loginOut(context);
                        } else if (code == SUCCESS_RESPONSE_CODE) {
                            listener.onSuccess(response);
                        } else {
                            listener.onFailed(response);
                        }
                    } catch (JSONException ignored) {
                        Toast.makeText(context, "解析失败", Toast.LENGTH_LONG).show();
                        ignored.printStackTrace();
                    }
                }, error -> {
                    listener.onException();
                    Log.e("tag", "error" + error.getMessage());
                });
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("tag", "exception" + e.getMessage());
            }

            // Null only when the json string could not be parsed; in that case the listener gets
            // no callback.
            if (jsonObjectRequest != null) {

                // Unlike the other two paths, no header logging happens here, since this request
                // adds no bearer header.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonObjectRequest);
            }
        } else {
            listener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same dialog flow as the expired-token branches, but with a permission-changed message. The
     * button disables auto-login and opens LoginActivity from the given context.
     */
    private void loginOut(Context context) {
        dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", "当前用户权限发成变化，请重新登录");
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(() -> {
            UserBean bean = UserDataHelper.getInstance().getLastUser();
            bean.autoLogin = false;
            UserDataHelper.getInstance().updateUser(bean);
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        });
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
        try {
            if (!activity.isFinishing() && !dialogFragment.isVisible()) {
                dialogFragment.show(activity.getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads connectivity through the stored application context; having no active network counts
     * as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Callbacks delivered by the three request methods: onSuccess for code 0, onFailed for any
     * other unhandled code, and onException for no network or a Volley error. None of them fires
     * for codes 10 or 11.
     */
    public interface OnRequestListener {
        void onSuccess(JSONObject jsonObject) throws JSONException;

        void onException();

        void onFailed(JSONObject jsonObject) throws JSONException;
    }
}
