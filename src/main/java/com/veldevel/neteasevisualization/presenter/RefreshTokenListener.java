/*
 * Receives the outcome of LoginPresenter's refresh-token request and forwards it to
 * resultRefreshToken on the view kept by that presenter. On success the whole response is parsed
 * into a LoginOrTokenLoginBean.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import org.json.JSONObject;

class RefreshTokenListener implements RequestSingleton.OnRequestListener {

    final LoginPresenter presenter;

    RefreshTokenListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // The full response object is mapped, as in password login, so the bean has the same shape
        // as a login result.
        LoginOrTokenLoginBean loginBean = ToolUtils.json2Bean(object.toString(), LoginOrTokenLoginBean.class);
        String message = ToolUtils.getMessage(object);
        presenter.iView.resultRefreshToken(true, loginBean, message);
    }

    @Override
    public void onFailed(JSONObject object) {
        String message = ToolUtils.getMessage(object);
        // On failure the bean is null and the text comes from ToolUtils.getMessage.
        presenter.iView.resultRefreshToken(false, null, message);
    }

    @Override
    public void onException() {
        presenter.iView.resultRefreshToken(false, null, "请求失败、请检查网络或者咨询管理员");
    }
}
