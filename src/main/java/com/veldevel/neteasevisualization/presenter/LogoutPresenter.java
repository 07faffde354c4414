/*
 * Sends a logout request for the last stored user and tells an ILogoutView whether it worked,
 * using fixed messages for success and failure. The token is read when logout runs, not in the
 * constructor, so it matches whichever user is stored at that moment.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILogoutView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogoutPresenter {
    private final Context context;
    private final ILogoutView iView;
    private final RequestSingleton request;

    public LogoutPresenter(Context context, ILogoutView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
    }

    public void logout() {
        String token = UserDataHelper.getInstance().getLastUser().token;
        Map<String, Object> param = new HashMap<>();
        // The token is sent both in the posted map and in the query string.
        param.put("token", token);
        String url = "http://203.0.113.10/api/auth/app/logout?token=" + token;
        request.onRequest(context, url, param, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultLogout(true, "登出成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                // The server's failure body is not read, so the view always gets the same failure
                // text.
                iView.resultLogout(false, "登出失败");
            }

            @Override
            public void onException() {
                iView.resultLogout(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
