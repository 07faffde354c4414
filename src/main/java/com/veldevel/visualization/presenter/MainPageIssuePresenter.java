/*
 * Runs the home page's network calls: an app version check and three uploads that register a
 * device push identifier with the server for a user. Each method builds a parameter map and a URL,
 * hands them to the shared RequestSingleton, and forwards the outcome to the matching
 * IMainPageIssueView callback with a success flag and a message. The upload methods take the user
 * token as an argument rather than reading it from UserDataHelper. The presenter keeps no per-call
 * state, so the calls may run in any order.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.veldevel.visualization.bean.NewVersionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IMainPageIssueView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageIssuePresenter {

    private final RequestSingleton request;
    private final Gson gson;
    private final Context context;
    private final IMainPageIssueView iView;

    private final UserDataHelper dataHelper;

    public MainPageIssuePresenter(Context context, IMainPageIssueView iView) {
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        this.context = context;
        this.iView = iView;

        this.dataHelper = UserDataHelper.getInstance();
    }

    // 请求版本检测
    public void requestCheckVersion() {

        // Empty if the lookup of the app's own package fails, and the request is still sent with
        // that empty version.
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Map<String,Object> map = new HashMap<>();
        // No token is added here, unlike LogoutPresenter.requestCheckVersion, so this check does
        // not depend on a logged-in user.
        map.put("platform", 0);
        map.put("version", version);
        String url = "https://iot.example/veldevel/device/pdaPackage/getPdaPackageListPagePDA";
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr)  {
                try {
                    // Takes only the first entry of the data array. An empty or missing array, or
                    // a missing msg key, throws JSONException, so the stack trace is printed and
                    // resultCheckVersion is never called for that response.
                    NewVersionBean newVersion = gson.fromJson(resultStr.getJSONArray("data").get(0).toString(), NewVersionBean.class);

                    Log.e("tag","version is null "+(newVersion==null));
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(true,message,newVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject resultStr)  {
                try {
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(false,message,null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultCheckVersion(false,"数据请求失败",null);
            }
        });
    }

    // 上传华为pushToken
    public void requestUploadHuaWeiToken(String token, String user_token) {
        // The push token travels in the parameter map while the user's token is appended to the
        // query string. A null user_token is concatenated as the text null.
        Map<String, Object> map = new HashMap<>();
        map.put("huaweiToken", token);

        String url = "https://iot.example/veldevel/auth/updateHuaweiToken" + "?token=" + user_token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    // Success and failure both read the server's msg field. When it is absent, the
                    // exception is printed and logged at info level, and resultUploadToken is not
                    // called.
                    String message = resultStr.getString("msg");
                    iView.resultUploadToken(true, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("msg");
                    iView.resultUploadToken(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                // onException passes no response object, so a fixed message is reported instead.
                iView.resultUploadToken(false, "数据请求失败");
            }
        });
    }

    // 上传小米regId
    public void requestUploadXiaoMiToken(String regId, String user_token) {
        // Same flow as requestUploadHuaWeiToken. Only the parameter key, the endpoint and the view
        // callback resultUploadXMToken differ.
        Map<String, Object> map = new HashMap<>();
        map.put("xiaomiRegId", regId);

        String url = "https://iot.example/veldevel/auth/updateXiaomiRegId" + "?token=" + user_token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("msg");
                    // As above, a missing msg field suppresses the resultUploadXMToken callback
                    // and only logs the error.
                    iView.resultUploadXMToken(true, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("msg");
                    iView.resultUploadXMToken(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                iView.resultUploadXMToken(false, "数据请求失败");
            }
        });
    }

    // 上传Oppo的regId
    public void requestUploadOppOToken(String regId, String user_token) {
        // Same pattern again, with the oppoRegId key and the updateOppoRegId endpoint. Results go
        // to resultUploadOPPOToken.
        Map<String, Object> map = new HashMap<>();
        map.put("oppoRegId", regId);

        String url = "https://iot.example/veldevel/auth/updateOppoRegId" + "?token=" + user_token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("msg");
                    iView.resultUploadOPPOToken(true, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    // The failure path reports the server's msg text with a false flag. If msg is
                    // missing, nothing reaches the view.
                    String message = resultStr.getString("msg");
                    iView.resultUploadOPPOToken(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                // Fixed text for the exception path, where the listener passes no response object.
                iView.resultUploadOPPOToken(false, "数据请求失败");
            }
        });
    }

}
