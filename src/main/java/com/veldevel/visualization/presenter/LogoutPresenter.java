/*
 * Sends the current user's logout request and an app version check through the shared
 * RequestSingleton, and reports each outcome to an ILogoutView. Both requests read the token of
 * UserDataHelper's last user, so a user record must exist before either is called. Each call is
 * asynchronous and answers only through the view's resultLogout or resultCheckVersion.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.veldevel.visualization.bean.NewVersionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.ILogoutView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutPresenter {

    private final RequestSingleton request;
    private final Context context;
    private final ILogoutView iView;

    private final UserDataHelper dataHelper;
    private final Gson gson;

    public LogoutPresenter(Context context, ILogoutView view) {

        this.context = context;
        this.iView = view;
        this.gson = new Gson();

        this.request = RequestSingleton.getInstance(context);
        this.dataHelper = UserDataHelper.getInstance();

    }

    /**
     * 请求登出接口
     */
    public void logout() {
        // The same token goes both into the parameter map and into the query string. The response
        // body is ignored, so the view only receives a fixed message for each outcome.
        String token = UserDataHelper.getInstance().getLastUser().token;
        Map<String, Object> map = new HashMap<>();

        map.put("token", token);

        String url = "https://iot.example/veldevel/auth/logout" + "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                iView.resultLogout(true, "登出成功");
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                iView.resultLogout(false, "登出失败");
            }

            @Override
            public void onException() {
                iView.resultLogout(false, "数据请求失败");
            }
        });

    }

    // 请求版本检测
    public void requestCheckVersion() {
        // Stays empty if the package manager cannot find this app's own package, and the empty
        // version string is then sent as is.
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Map<String,Object> map = new HashMap<>();
        map.put("platform", 0);
        map.put("version", version);
        // Unlike MainPageIssuePresenter.requestCheckVersion, this check also sends the last user's
        // token.
        map.put("token", dataHelper.getLastUser().token);
        String url = "https://iot.example/veldevel/device/pdaPackage/getPdaPackageListPagePDA";
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr)  {
                try {
                    // Only the first element of the data array is parsed. An empty or missing
                    // array, or a missing msg key, raises JSONException, which is printed and
                    // leaves the view without any callback.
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
                    // If the failure body has no msg key, the view is not notified at all.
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

}
