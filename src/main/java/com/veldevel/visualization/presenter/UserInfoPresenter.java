/*
 * Fetches a user's profile and changes the password through RequestSingleton, reporting each
 * outcome to an IUserView. Each method builds a parameter map and hands it to onRequest with an
 * anonymous listener. The listener turns a success, a failed response or an exception into one
 * call on the view, with a success flag and a message. The login token is read once, from the last
 * stored user, when the presenter is built.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.visualization.bean.UserInfoBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IUserView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息 Presenter
 */
public class UserInfoPresenter {

    private final Context context;
    private final Gson gson;
    private final IUserView iView;
    private final RequestSingleton request;

    private final String token;

    public UserInfoPresenter(Context context, IUserView iView){
        this.context = context;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        this.iView = iView;
        // Reads the token of the last stored user once. getLastUser() must return a user or this
        // line throws NullPointerException, and a later login is not seen by this presenter.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 请求 用户信息
     */
    public void requestUserInfo(Long id){
        Map<String, Object> map = new HashMap<>();
        // Only the id is sent; unlike requestChangePwd, no token goes into this map.
        map.put("id",id);
        request.onRequest(context, "https://iot.example/api/user/user/getUserInfoById", map, new RequestSingleton.OnRequestListener(){
            @Override
            public void onSuccess(JSONObject response) {
                // If the response lacks "data" or "msg", the JSONException is printed and the view
                // gets no callback for this request.
                try {
                    UserInfoBean bean = gson.fromJson(response.getString("data"),UserInfoBean.class);
                    String msg = response.getString("msg");
                    iView.resultUserInfo(true,bean ,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String msg = response.getString("msg");
                    iView.resultUserInfo(false,null ,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultUserInfo(false,null ,"数据请求失败");
            }
        });
    }

    /**
     * 请求 修改密码
     */
    public void requestChangePwd(String oldPwd, String newPwd){
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword",oldPwd);
        map.put("newPassword",newPwd);
        map.put("token",token);
        request.onRequest(context, "https://iot.example/api/user/updatePassword", map, new RequestSingleton.OnRequestListener(){
            @Override
            public void onSuccess(JSONObject response) {
                // Success reports a fixed message and does not read the response body.
                iView.resultChangePwd(true ,"修改成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String msg = response.getString("msg");
                    iView.resultChangePwd(false ,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // An exception comes with no response, so a fixed failure text is reported instead
                // of a server message.
                iView.resultChangePwd(false ,"数据请求失败");
            }
        });
    }
}
