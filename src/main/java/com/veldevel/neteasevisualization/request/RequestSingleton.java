/*
 * Sends JSON requests through one shared Volley queue and routes each JSON reply by its integer
 * "code" field. Each request method first checks connectivity, rewrites the URL onto the base
 * address saved in preferences, builds a POST or GET JsonObjectRequest with a single 15-second
 * attempt, and queues it. Code 0 reaches the listener's onSuccess and other codes reach onFailed,
 * except the login-expired and permission-changed codes. Those two show a one-button dialog whose
 * callback turns off auto-login for the last stored user and opens LoginActivity. Volley errors
 * and request bodies that cannot be parsed go to onException, and the dialogFragment field is
 * shared by all three request paths.
 */
package com.veldevel.neteasevisualization.request;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment;
import com.veldevel.neteasevisualization.util.PrefUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求管理单例类 RequestSingleton.java
 */
public class RequestSingleton {

    /**
     * Timeout in milliseconds passed to DefaultRetryPolicy as the initial timeout; with zero
     * retries, each request gets one attempt of up to 15000 ms.
     */
    private static final int CONNECTING_TIMEOUT = 15000; //请求超时：15s
    /**
     * Server codes intercepted before the listener: 10 shows the login-expired dialog and 11 goes
     * to loginOut, so neither reaches onSuccess or onFailed.
     */
    private static final int LOGIN_OVERDUE = 10;
    private static final int PERMISSION_CHANGE = 11;
    /**
     * Only this code counts as success; any other code that is not intercepted goes to onFailed.
     */
    private static final int SUCCESS_RESPONSE_CODE = 0;

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static RequestSingleton singleton;

    /**
     * Application context from getInstance, used here only for the connectivity check; toasts,
     * dialogs and activity starts use the per-call context parameter instead.
     */
    private final Context context;
    private final RequestQueue queue;
    private final Gson gson;
    /**
     * Overwritten with a new fragment each time a login-expired or permission-changed reply
     * arrives, so callbacks from overlapping requests share this one slot.
     */
    private CommonSingleButtonWithoutImageDialogFragment dialogFragment;

    /**
     * Private, so getInstance is the only way to obtain the instance and its single queue.
     */
    private RequestSingleton(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
        gson = new Gson();
    }

    /**
     * 单例实现：synchronized
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (singleton == null) {
            // The application context is stored so the long-lived singleton does not keep an
            // Activity alive.
            singleton = new RequestSingleton(context.getApplicationContext());
        }
        return singleton;
    }

    /**
     * 请求监听接口
     */
    public interface OnRequestListener {
        /**
         * 请求成功
         */
        void onSuccess(JSONObject jsonObject) throws JSONException;

        /**
         * 请求失败
         */
        void onFailed(JSONObject jsonObject) throws JSONException;

        /**
         * 请求异常
         */
        void onException();
    }

    /**
     * 封装POST请求
     */
    public void onRequest(final Context context, String url,  Map<String, Object> map, OnRequestListener requestListener) {
        /**
         * 监听网络状态
         */
        if (!isNetworkConnected()) {
            // The listener is told before the toast, and nothing is queued on this path.
            requestListener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
            return;
        }
        // The map is serialized by Gson and then reparsed below; a null map serializes to "null",
        // which JSONObject rejects, so the call ends in onException.
        String jsonData = gson.toJson(map);
        JsonObjectRequest jsonObjectRequest = null;
        // replaceUrl is evaluated separately for each log line and for the request, and each call
        // reads preferences again.
        Log.e("tag", "request : " + replaceUrl(context, url) + " >>> " + jsonData);
        try {
            // Constructing the JSONObject body can throw JSONException, which is caught below
            // before anything is queued.
            jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, replaceUrl(context, url), new JSONObject(jsonData)
                    , response -> {
                Log.e("tag", "response : " + replaceUrl(context, url) + " <<< " + response.toString());
                try {
                    // getInt throws JSONException when "code" is missing or not numeric; the catch
                    // below then shows a toast and calls no listener method.
                    int code = response.getInt("code");
                    if (code == LOGIN_OVERDUE) {
                        dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content","登录超时,请重新登录");
                        dialogFragment.setArguments(bundle);
                        // The callback runs from the dialog, clears autoLogin on the last stored
                        // user, saves the user, then starts LoginActivity from the caller's
                        // context.
                        dialogFragment.setListener(() -> {
                            UserBean lastUser = UserDataHelper.getInstance().getLastUser();
                            lastUser.autoLogin =false;
                            UserDataHelper.getInstance().updateUser(lastUser);
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        });
                        // The cast requires the caller's context to resolve to a FragmentActivity,
                        // because the dialog needs its support fragment manager.
                        FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                        try {
                            // Any exception from this check or from show is caught and printed, so
                            // a failed dialog leaves the reply otherwise unhandled.
                            if (!fragmentActivity.isFinishing() && !dialogFragment.isVisible()) {
                                dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(code == PERMISSION_CHANGE){
                        loginOut(context);
                    }else {
                        // Example: code 0 calls onSuccess, while code 3 calls onFailed with the
                        // whole reply so the caller can read its fields.
                        if (code == SUCCESS_RESPONSE_CODE) {
                            requestListener.onSuccess(response);
                        } else {
                            requestListener.onFailed(response);
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "解析失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }, error -> {
                // Reached for Volley errors such as timeouts, missing connections or error HTTP
                // statuses; no reply body is parsed here.
                requestListener.onException();
                Log.e("tag", "error" + error.getMessage());
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "exception" + e.getMessage());
            // The body string was not a JSON object, so the listener is told and no request is
            // queued.
            requestListener.onException();
            return;
        }
        //        设置超时请求
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, 1f));
        // The retry policy set above gives a 15000 ms timeout, 0 retries and a backoff of 1, so
        // one attempt; Volley then delivers both callbacks on the main thread.
        queue.add(jsonObjectRequest);
    }

    /**
     * 封装GET请求
     */
    public void onRequestGet(Context context, String url, OnRequestListener requestListener) {
        /**
         * 监听网络状态
         */
        if (!isNetworkConnected()) {
            // Same offline handling as the POST methods: the listener is notified first and
            // nothing is queued.
            requestListener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("tag", "request : " + replaceUrl(context, url) + "---" + "newUrl" + " >>> " + replaceUrl(context, url));
        // GET sends a null body, so any parameters must already be in the URL passed in.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, replaceUrl(context, url), null,
                response -> {
                    Log.e("tag", "response : " + replaceUrl(context, url) + " <<< " + response.toString());
                    try {
                        // A missing or non-numeric "code" lands in the catch below, which shows a
                        // different toast text from the POST paths.
                        int code = response.getInt("code");
                        if(code == LOGIN_OVERDUE){
                            dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("content","登录超时,请重新登录");
                            dialogFragment.setArguments(bundle);
                            dialogFragment.setListener(() -> {
                                UserBean lastUser = UserDataHelper.getInstance().getLastUser();
                                lastUser.autoLogin =false;
                                UserDataHelper.getInstance().updateUser(lastUser);
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                            });
                            FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                            try {
                                if (!fragmentActivity.isFinishing() && !dialogFragment.isVisible()) {
                                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(code == PERMISSION_CHANGE){
                            loginOut(context);
                        }else {
                            // Compares against 0 directly, which is the same value as
                            // SUCCESS_RESPONSE_CODE.
                            if (code == 0) {
                                requestListener.onSuccess(response);
                            } else {
                                requestListener.onFailed(response);
                            }
                        }
                    } catch (JSONException e) {
                        Toast.makeText(context, "数据异常", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }, error -> {
            // Unlike the POST paths, the Volley error is not logged here.
            requestListener.onException();
        });
        //        设置超时请求
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, 1f));
        // Uses the same single-attempt 15000 ms policy as onRequest.
        queue.add(jsonObjectRequest);
    }

    /**
     * Posts a caller-built JSON string instead of a map; text such as "[1]" or malformed JSON
     * makes the JSONObject constructor throw, which ends in onException with nothing queued.
     */
    public void onRequestWithJson(final Context context, String url, String jsonData, OnRequestListener requestListener) {
        /**
         * 监听网络状态
         */
        if (!isNetworkConnected()) {
            requestListener.onException();
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_LONG).show();
            return;
        }
        JsonObjectRequest jsonObjectRequest = null;
        try {
            Log.e("tag", "request : " + replaceUrl(context, url) + " >>> " + jsonData + "---" + "newUrl" + " >>> " + replaceUrl(context, url));
            jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, replaceUrl(context, url), new JSONObject(jsonData), response -> {
                Log.e("tag", "response : " + replaceUrl(context, url) + " <<< " + response.toString());
                try {
                    // Same code routing as onRequest: 10 and 11 are intercepted, 0 succeeds, and
                    // all other codes fail.
                    int code = response.getInt("code");
                    if (code == LOGIN_OVERDUE) {
                        dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content","登录超时,请重新登录");
                        dialogFragment.setArguments(bundle);
                        dialogFragment.setListener(() -> {
                            UserBean lastUser = UserDataHelper.getInstance().getLastUser();
                            lastUser.autoLogin =false;
                            UserDataHelper.getInstance().updateUser(lastUser);
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        });
                        FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
                        try {
                            if (!fragmentActivity.isFinishing() && !dialogFragment.isVisible()) {
                                dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(code == PERMISSION_CHANGE){
                        loginOut(context);
                    }else {
                        if (code == SUCCESS_RESPONSE_CODE) {
                            requestListener.onSuccess(response);
                        } else {
                            requestListener.onFailed(response);
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "解析失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }, error -> {
                requestListener.onException();
                Log.e("tag", "error" + error.getMessage());
            });

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "exception" + e.getMessage());
            requestListener.onException();
            return;
        }
        //        设置超时请求
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(CONNECTING_TIMEOUT, 0, 1f));
        queue.add(jsonObjectRequest);
    }


    /**
     * Handles the permission-changed code with the same flow as the login-expired branch; only the
     * dialog message differs.
     */
    private void loginOut(final Context context){
        dialogFragment = new CommonSingleButtonWithoutImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content","当前用户权限发成变化，请重新登录");
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(() -> {
            UserBean lastUser = UserDataHelper.getInstance().getLastUser();
            lastUser.autoLogin =false;
            UserDataHelper.getInstance().updateUser(lastUser);
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        });
        // The caller's context must resolve to a FragmentActivity; the catch below also covers a
        // failed lookup.
        FragmentActivity  fragmentActivity = (FragmentActivity) ActivityUtils.getActivityByContext(context);
        try {
            if(!fragmentActivity.isFinishing()  && !dialogFragment.isVisible()){
                dialogFragment.show(fragmentActivity.getSupportFragmentManager(),"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 监听网络状态
     */
    private boolean isNetworkConnected() {
        // Uses the stored application context, so this works even when the caller's context is an
        // Activity that is finishing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, which makes the method return false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }


    // 将默认服务器地址替换为已保存的地址
    private String  replaceUrl(Context context, String url){
        // Precondition: url must contain the default base prefix; otherwise split yields one
        // element and strs[1] throws. Example: prefix + "user/login" splits into "" and
        // "user/login", which is appended to the saved "ip" value, or to the default itself when
        // none is saved, leaving the URL unchanged.
        String[] strs = url.split("http://203.0.113.10/api/");
        return PrefUtil.getDefault().getString("ip","http://203.0.113.10/api/")+strs[1];
    }
}
