/*
 * Drives the login flows (password login, token login, token refresh and version check), each
 * posting through RequestSingleton and reporting to an ILoginView. The constructor takes a
 * snapshot of token, userId and refreshToken from the last stored user. When no user is stored
 * they fall back to "", -1 and "", so a presenter can be built before anyone has logged in. Token
 * login and refresh hand their responses to the package's TokenLoginListener and
 * RefreshTokenListener. The other two requests use inline listeners.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.bean.NewVersionBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILoginView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.request.RequestUtil;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {
    private final Context context;
    /**
     * Package-visible so TokenLoginListener and RefreshTokenListener can deliver their results to
     * the view.
     */
    final ILoginView iView;
    private final RequestSingleton request;
    private final String token;
    private final Long userId;
    private final String refreshToken;

    public LoginPresenter(Context context, ILoginView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        // getLastUser() is queried again for each field, and all three fields fall back together
        // when no user is stored.
        token = UserDataHelper.getInstance().getLastUser() != null ?
                UserDataHelper.getInstance().getLastUser().token : "";
        userId = UserDataHelper.getInstance().getLastUser() != null ?
                UserDataHelper.getInstance().getLastUser().userId : -1L;
        refreshToken = UserDataHelper.getInstance().getLastUser() != null ?
                UserDataHelper.getInstance().getLastUser().refreshToken : "";
    }

    /**
     * 请求tokenLogin
     */
    public void requestTokenLogin() {
        // token为空时提示登录
        if (token == null || token.isEmpty()) {
            iView.resultTokenLogin(false, null, "请登录");
            return;
        }
        // Platform is 1 here and 0 in the version check. The version comes from
        // ToolUtils.getVersion, while requestCheckVersion reads versionName itself.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("platform", 1);
        map.put("version", ToolUtils.getVersion(context));
        request.onRequest(context, RequestUtil.TOKEN_LOGIN + "?token=" + token, map, new TokenLoginListener(this));
    }

    /**
     * 实现刷新token
     */
    public void requestRefreshToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The refresh token, not the access token, goes in the query. With no stored user this
        // sends an empty token and userId -1, since no empty check is made here.
        request.onRequest(context, RequestUtil.REFRESH_TOKEN + "?token=" + refreshToken, map, new RefreshTokenListener(this));
    }

    // 请求版本检测
    public void requestCheckVersion() {
        // If the package lookup fails, the version stays an empty string and the request is still
        // sent.
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("platform", 0);
        map.put("version", version);
        String url = "http://203.0.113.10/api/device/pdaPackage/getPdaPackageListPagePDA";
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    // Only the first element of the "data" array is used. An empty array makes
                    // get(0) throw JSONException, which is printed, and no callback reaches the
                    // view.
                    NewVersionBean newVersion = ToolUtils.json2Bean(resultStr.getJSONArray("data").get(0).toString(), NewVersionBean.class);
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(true, message, newVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("msg");
                    iView.resultCheckVersion(false, message, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultCheckVersion(false, "数据请求失败", null);
            }
        });
    }

    public void requestLogin(String username, String password, String registerId, int platform, String version) {
        String url = "http://203.0.113.10/api/auth/app/login";
        Map<String, Object> param = new HashMap<>();
        param.put("username", username);
        param.put("password1", password);
        param.put("registerId", registerId);
        param.put("platform", platform);
        param.put("version", version);
        request.onRequest(context, url, param, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // The whole response, not only "data", is mapped into LoginOrTokenLoginBean.
                LoginOrTokenLoginBean loginBean = ToolUtils.json2Bean(object.toString(), LoginOrTokenLoginBean.class);
                String message = ToolUtils.getMessage(object);
                iView.resultLogin(true, loginBean, message);
            }

            @Override
            public void onFailed(JSONObject object) {
                String message = ToolUtils.getMessage(object);
                iView.resultLogin(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultLogin(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
