/*
 * Fetches the signed-in user's profile and submits password changes for a view that implements
 * IUserView. Each request method builds a URL or a parameter map with the token captured at
 * construction and hands it to the shared RequestSingleton. Its anonymous listener then turns the
 * JSON reply into a resultUserInfo or resultChangePwd call on the view. Server success, server
 * failure and transport exception each have their own branch.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IUserView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter {
    // 数据请求
    private final RequestSingleton request;
    private final Gson gson;  // 解析器
    // View接口回调
    private final IUserView iView;
    // 常用
    private final Context context;
    /**
     * Read once from the last stored user when the presenter is built; a later login does not
     * change it, so a new presenter is needed to pick up another token.
     */
    private final String token;


    public UserInfoPresenter(Context context, IUserView iView) {
        this.context = context;
        this.request = RequestSingleton.getInstance(context);   // 引入单例模式
        this.gson = new Gson();
        this.iView = iView;
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    // 请求用户信息
    public void requestUserInfo() {
        // The token is the only query parameter.
        String url = "http://203.0.113.10/api/user/app/self/query-detail?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // If either the data or the msg key is missing, getString throws
                    // JSONException, the trace is printed and the view gets no callback at all.
                    String data_json = response.getString("data");
                    UserInfoBean userInfoBean = gson.fromJson(data_json, UserInfoBean.class);
                    String message = response.getString("msg");
                    iView.resultUserInfo(true, userInfoBean, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("msg");
                    iView.resultUserInfo(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // Reached when the request does not complete; the view gets a null bean and a
                // fixed fallback message.
                iView.resultUserInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 请求修改密码
    public void requestChangePwd(String oldPassword,String newPassword) {
        String url = "http://203.0.113.10/api/user/app/self/update-password";
        // Both passwords and the token go into the parameter map passed to onRequest, not into the
        // URL.
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        params.put("token",token);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response body is not read on success; the view always gets a fixed success
                // text.
                iView.resultChangePwd(true,"修改成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("msg");
                    iView.resultChangePwd(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultChangePwd(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }



}
