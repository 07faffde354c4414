/*
 * Runs the login screen's network calls: password login, token login, token refresh, an ADFS login
 * request and an app version check. Each public method builds a parameter map and passes it with
 * an endpoint to the shared RequestSingleton. The outcome reaches the ILoginView through exactly
 * one of three callbacks: success, a failure reported by the server, or a request exception. Token
 * login and refresh use credentials read once in the constructor from the last stored user, so for
 * those requests to carry that user, the presenter must be created after the user is saved.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.veldevel.visualization.bean.LoginOrTokenLoginBean;
import com.veldevel.visualization.bean.NewVersionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.ILoginView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {

    /**
     * Shared request helper, obtained once in the constructor; all five requests go through it.
     */
    private final RequestSingleton request;
    private final Context context;
    private final ILoginView iView;

    /**
     * These three credentials are snapshots taken in the constructor and are never reassigned, so
     * this instance does not see a later login or refresh that is saved to the database.
     */
    private final String token; // 用户token，来自数据库
    private final Long userId; // 用户ID，来自数据库
    private final String refreshToken;

    public LoginPresenter(Context context, ILoginView view) {

        this.context = context;
        this.iView = view;
        this.request = RequestSingleton.getInstance(context);

        // 从数据库中拿到最后一次登陆的token
        String lastToken = "";
        // With no stored last user, each credential keeps its default: an empty token, userId -1
        // and an empty refresh token.
        if(UserDataHelper.getInstance().getLastUser() != null) {
            lastToken = UserDataHelper.getInstance().getLastUser().token;
        }
        this.token = lastToken;

        Long lastUserId = -1L;
        if(UserDataHelper.getInstance().getLastUser() != null) {
            lastUserId = UserDataHelper.getInstance().getLastUser().userId;
        }
        this.userId = lastUserId;

        String lastUserRefreshToken = "";
        if(UserDataHelper.getInstance().getLastUser() != null) {
            lastUserRefreshToken = UserDataHelper.getInstance().getLastUser().refreshToken;
        }
        this.refreshToken = lastUserRefreshToken;

    }

    /**
     * 请求登陆接口
     * @param username 用户名
     * @param pwd 密码
     */
    public void requestLogin(String username, String pwd, String registerId,
                             int platform, String version) {

        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        // The map never holds the raw password, only the value returned by ToolUtils.getMd5Value
        // for it.
        map.put("password", ToolUtils.getMd5Value(pwd));
        map.put("registerId", registerId);
        // loginType is fixed to "1", while platform and version come from the caller.
        map.put("loginType", "1");
        map.put("platform", platform);
        map.put("version", version);

        String url = "https://iot.example/veldevel/user/auth/login";

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) throws JSONException {
                // The bean is parsed from the response's data field, whereas token login and
                // refresh parse the whole response object.
                LoginOrTokenLoginBean result =  ToolUtils.json2Bean(resultStr.getString("data"), LoginOrTokenLoginBean.class);
                String message = ToolUtils.getMessage(resultStr);
                iView.resultLogin(true, result, message);
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                String message = ToolUtils.getMessage(resultStr);
                iView.resultLogin(false, null, message);
            }

            @Override
            public void onException() {
                // An exception carries no server response, so a fixed message is passed to the
                // view instead.
                iView.resultLogin(false, null, "数据请求失败");
            }
        });

    }

    /**
     * 请求tokenLogin
     */
    public void requestTokenLogin(){

        // token为空时提示登录
        if(token.isEmpty()) {
            // Returning here means no request is sent when there is no stored token, for example
            // when userId is still -1.
            iView.resultTokenLogin(false, null, "请登录");
            return;
        }



        Map map = new HashMap<>();
        map.put("userId", userId);
        // Platform is fixed to 1 here, while requestLogin takes it from the caller and the version
        // check sends 0.
        map.put("platform", 1);
        map.put("version", ToolUtils.getVersion(context));

        // The token travels as a query parameter on the URL, and userId, platform and version go
        // in the request map.
        request.onRequest(context,
                "https://iot.example/veldevel/auth/tokenlogin" + "?token=" + token,
                map,
                new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject resultStr) {
                        LoginOrTokenLoginBean result =  ToolUtils.json2Bean(resultStr.toString(), LoginOrTokenLoginBean.class);
                        String message = ToolUtils.getMessage(resultStr);
                        iView.resultTokenLogin(true, result, message);
                    }

                    @Override
                    public void onFailed(JSONObject resultStr) {
                        String message = ToolUtils.getMessage(resultStr);
                        iView.resultTokenLogin(false, null, message);
                    }

                    @Override
                    public void onException() {
                        iView.resultTokenLogin(false, null, "数据请求失败");
                    }
                });

    }

    /**
     * 实现刷新token
     */
    public void requestRefreshToken(){

        // There is no empty check here, unlike requestTokenLogin, so with no stored user the
        // request still goes out with an empty token and userId -1.
        Map map = new HashMap<>();
        map.put("userId", userId);


        String url = "https://iot.example/veldevel/auth/refreshToken" + "?token=" +refreshToken;
        request.onRequest(context, url,map, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject resultStr) {
                LoginOrTokenLoginBean result =  ToolUtils.json2Bean(resultStr.toString(), LoginOrTokenLoginBean.class);
                String message = ToolUtils.getMessage(resultStr);
                iView.resultRefreshToken(true, result, message);
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                String message = ToolUtils.getMessage(resultStr);
                iView.resultRefreshToken(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultRefreshToken(false, null, "数据请求失败");
            }
        });

    }

    // 请求Adfs登录
    public void requestAdfsLogin() {
        String url = "https://iot.example/veldevel/aad/login";
        // Uses the GET variant with no parameters, and the view receives only a success flag and a
        // message, never a bean.
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) throws JSONException {
                Log.i("TAG", "onSuccess: " + resultStr);
                String message = ToolUtils.getMessage(resultStr);
                iView.resultAdfsLogin(true, message);
            }

            @Override
            public void onFailed(JSONObject resultStr) throws JSONException {
                Log.i("TAG", "onFailed: " + resultStr);
                String message = ToolUtils.getMessage(resultStr);
                iView.resultAdfsLogin(false, message);
            }

            @Override
            public void onException() {
                Log.i("TAG", "onException: ");
                iView.resultAdfsLogin(false, "数据请求失败");
            }
        });
    }

    // 请求版本检测
    public void requestCheckVersion() {
        String version = "";
        try {
            // If the package name cannot be found, the stack trace is printed and version stays
            // empty. The check is still sent with that empty string.
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Map<String,Object> map = new HashMap<>();
        // Platform 0 is sent together with the installed versionName. The server's answer decides
        // whether a newer package exists.
        map.put("platform", 0);
        map.put("version", version);
        String url = "https://iot.example/veldevel/device/pdaPackage/getPdaPackageListPagePDA";
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr)  {
                try {
                    // Only the first element of the data array is used. A missing or empty array
                    // throws JSONException, and the catch below reports that as a failed check
                    // with a null bean.
                    NewVersionBean newVersion = ToolUtils.json2Bean(resultStr.getJSONArray("data").get(0).toString(), NewVersionBean.class);

                    Log.e("tag","version is null "+(newVersion==null));
                    // Unlike the other requests, the message is read straight from msg rather than
                    // through ToolUtils.getMessage.
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(true,message,newVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.resultCheckVersion(false,"数据请求失败",null);
                }
            }

            @Override
            public void onFailed(JSONObject resultStr)  {
                try {
                    // If msg is missing, the JSONException is only printed, and the view gets no
                    // callback at all for this request.
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(false,message,null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // A request exception reports the same fixed message and null bean as a parsing
                // failure in onSuccess, so the view cannot tell the two apart.
                iView.resultCheckVersion(false,"数据请求失败",null);
            }
        });
    }
}
