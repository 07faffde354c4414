/*
 * Handles the label lookup started by getProductionPlanBySplitPrintId. It parses data into a
 * ProductionPlanInfoBean with the presenter's Gson and passes it to resultSplitPrintInfo. On
 * failure it reports null with the server's message or the fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SplitPrintInfoListener implements RequestSingleton.OnRequestListener {
    final AddQCTaskPresenter presenter;

    SplitPrintInfoListener(AddQCTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        ProductionPlanInfoBean infoBean = presenter.gson.fromJson(jsonObject.getString("data"), ProductionPlanInfoBean.class);
        presenter.iView.resultSplitPrintInfo(true, infoBean, "");
    }

    @Override
    public void onFailed(JSONObject jsonObject) {
        //返回错误信息
        presenter.iView.resultSplitPrintInfo(false, null, ToolUtils.getMessage(jsonObject));
    }

    @Override
    public void onException() {
        presenter.iView.resultSplitPrintInfo(false, null, "请求失败、请检查网络或者咨询管理员");
    }
}
