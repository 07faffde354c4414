/*
 * Reports the outcome of a quality-check task modify request to the view of the AddQCTaskPresenter
 * it holds, through resultModifyQcTask. Success and server failure both pass the server's message
 * from ToolUtils.getMessage, and a failed call passes the fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import org.json.JSONObject;

class ModifyQcTaskListener implements RequestSingleton.OnRequestListener{

    final AddQCTaskPresenter presenter;

    ModifyQcTaskListener(AddQCTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        String msg = ToolUtils.getMessage(jsonObject);
        presenter.iView.resultModifyQcTask(true, msg);
    }

    @Override
    public void onFailed(JSONObject jsonObject) {
        String msg = ToolUtils.getMessage(jsonObject);
        presenter.iView.resultModifyQcTask(false, msg);
    }

    @Override
    public void onException() {
        presenter.iView.resultModifyQcTask(false, "请求失败、请检查网络或者咨询管理员");
    }
}
