/*
 * Turns the server's reply to the other-task list request into one call on the task view, with a
 * success flag, a parsed list and a message. On success, the "data" string is parsed as a JSON
 * array of TransactionBean using the presenter's shared Gson.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.bean.TransactionBean;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OtherTaskListener implements RequestSingleton.OnRequestListener {
    final TaskPresenter presenter;

    OtherTaskListener(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // The "data" value is read as a string and handed to Gson. If a key is missing, the
            // JSONException is printed and the view gets no callback.
            List<TransactionBean> dataList = presenter.gson.fromJson(data.getString("data"), new OtherTaskTypeToken(this).getType());
            String message = data.getString("msg");
            presenter.iView.resultOtherTaskList(true, dataList, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(JSONObject data) {
        try {
            String message = data.getString("msg");
            presenter.iView.resultOtherTaskList(false, null, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onException() {
        presenter.iView.resultOtherTaskList(false, null, "请求失败、请检查网络或者咨询管理员");
    }
}
