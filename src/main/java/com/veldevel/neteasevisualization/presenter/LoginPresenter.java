package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILoginView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter {
    private final Context context;
    final ILoginView iView;
    private final RequestSingleton request;
    private final String token;
    private final Long userId;

    public LoginPresenter(Context context, ILoginView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        token = UserDataHelper.getInstance().getLastUser() != null ?
                UserDataHelper.getInstance().getLastUser().token : "";
        userId = UserDataHelper.getInstance().getLastUser() != null ?
                UserDataHelper.getInstance().getLastUser().userId : -1L;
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
