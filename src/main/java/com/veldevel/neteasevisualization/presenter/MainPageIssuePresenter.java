/*
 * Sends the main page's background requests: an app version check, registration of three vendor
 * push identifiers with the server, and a batch update of notification records. Each method builds
 * a parameter map or a query string and hands it to the shared RequestSingleton together with an
 * anonymous listener. The listener's three outcomes (success JSON, failure JSON, exception) are
 * relayed to the IMainPageIssueView as a success flag plus the server's "msg" text. The view,
 * context, request client, Gson instance and user store are fixed at construction and shared by
 * every call.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.bean.NewVersionBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IMainPageIssueView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageIssuePresenter {
    private final IMainPageIssueView iView;
    private final RequestSingleton request;
    private final Context context;
    private final Gson gson;
    private final UserDataHelper dataHelper;

    public MainPageIssuePresenter(Context context, IMainPageIssueView iView) {
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        this.context = context;
        this.iView = iView;
        // UserDataHelper supplies the last signed-in user; requestCheckVersion reads that user's
        // token on each call rather than once here.
        this.dataHelper = UserDataHelper.getInstance();
    }

    /**
     * Reports the installed versionName together with the platform and the login token, then
     * passes the server's "data" object, parsed as NewVersionBean, to resultCheckVersion.
     */
    public void requestCheckVersion() {
        // Stays empty if the package manager cannot find this app's own package, so the request is
        // still sent, with an empty version.
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("platform", 0);
        params.put("version", version);
        // The token is looked up at call time, so a different user signing in between two checks
        // is picked up.
        params.put("token", dataHelper.getLastUser().token);

        request.onRequest(context, "http://203.0.113.10/api/version/app/latest-version", params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // A "data" value of JSON null reaches Gson as the text null and yields a null
                    // bean, which the log line below records; the view then gets success with a
                    // null bean.
                    NewVersionBean bean = gson.fromJson(json.getString("data"), NewVersionBean.class);
                    Log.e("tag", "version is null " + (bean == null));
                    String message = json.getString("msg");
                    iView.resultCheckVersion(true, message, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    // Failure responses carry their reason in "msg", which is passed through with
                    // a null bean.
                    String message = json.getString("msg");
                    iView.resultCheckVersion(false, message, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // The exception path has no JSON to read, so a fixed network-error text is shown
                // instead of server text.
                iView.resultCheckVersion(false, "请求失败、请检查网络或者咨询管理员", null);
            }
        });
    }

    /**
     * Registers the Huawei push token. The login token goes in the query string and the push token
     * in the params map, unlike requestCheckVersion, which sends the token as a parameter.
     */
    public void requestUploadHuaWeiToken(String huaweiToken, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("huaweiToken", huaweiToken);
        String url = "http://203.0.113.10/api/auth/app/update-huawei-token" + "?token=" + token;
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // The server's "msg" is relayed for both outcomes; a missing key ends in a log
                    // line and no view callback.
                    final String massage = json.getString("msg");
                    iView.resultUploadToken(true, massage);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    final String massage = json.getString("msg");
                    iView.resultUploadToken(false, massage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                iView.resultUploadToken(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Same flow as requestUploadHuaWeiToken, but for the Xiaomi registration id, reporting through
     * resultUploadXMToken.
     */
    public void requestUploadXiaoMiToken(String xiaomiRegId, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("xiaomiRegId", xiaomiRegId);
        String url = "http://203.0.113.10/api/auth/app/update-xiaomi-regId" + "?token=" + token;
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    final String massage = json.getString("msg");
                    iView.resultUploadXMToken(true, massage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    final String massage = json.getString("msg");
                    iView.resultUploadXMToken(false, massage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                iView.resultUploadXMToken(false, "请求失败、请检查网络或者咨询管理员");

            }
        });
    }

    /**
     * Same flow again for the OPPO registration id, reporting through resultUploadOPPOToken.
     */
    public void requestUploadOppOToken(String oppoRegId, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("oppoRegId", oppoRegId);
        String url = "http://203.0.113.10/api/auth/app/update-oppo-regId" + "?token=" + token;
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    final String massage = json.getString("msg");
                    iView.resultUploadOPPOToken(true, massage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    final String massage = json.getString("msg");
                    iView.resultUploadOPPOToken(false, massage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("ERROR", e.getLocalizedMessage());
                }
            }

            @Override
            public void onException() {
                iView.resultUploadOPPOToken(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Sends the given notification ids in one batch with operatorType 1; no view method is called
     * for any outcome of this request.
     */
    public void requestReadMessage(List<Long> ids, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("operatorType", 1);
        // The list object itself is put in the map; how it is encoded on the wire is decided by
        // RequestSingleton.
        params.put("messageNotificationIds", ids);
        params.put("token", token);

        request.onRequest(context, "http://203.0.113.10/api/message-notification/app/modify-batch", params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {

            }

            @Override
            public void onFailed(JSONObject json) {

            }

            @Override
            public void onException() {

            }
        });
    }


}
