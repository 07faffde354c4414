/*
 * Reports the outcome of a request to the IDeviceView of a DevicePresenter, through
 * resultUpdateDeviceUseCount. Success ignores the response body and sends a fixed message; failure
 * takes its text from ToolUtils.getMessage.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import org.json.JSONObject;

class UpdateDeviceUseCountListener implements RequestSingleton.OnRequestListener {

    final DevicePresenter presenter;

    UpdateDeviceUseCountListener(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject object) {
        presenter.iView.resultUpdateDeviceUseCount(true, "修改成功");
    }

    @Override
    public void onFailed(JSONObject object) {
        presenter.iView.resultUpdateDeviceUseCount(false, ToolUtils.getMessage(object));
    }

    @Override
    public void onException() {
        // A transport error has no server body, so the fixed network-error text is passed instead.
        presenter.iView.resultUpdateDeviceUseCount(false, "请求失败、请检查网络或者咨询管理员");
    }
}
