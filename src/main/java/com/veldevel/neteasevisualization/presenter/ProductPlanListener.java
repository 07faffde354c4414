/*
 * Reports one page of production plans back to the task view along with that page number, so the
 * view can tell which request a reply answers. Unlike the other-task reply, this one reads its
 * text from "message" and its rows from data.list.
 */
package com.veldevel.neteasevisualization.presenter;

import com.veldevel.neteasevisualization.bean.ProductionPlanBean;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ProductPlanListener implements RequestSingleton.OnRequestListener {
    final TaskPresenter presenter;
    final int page;

    ProductPlanListener(TaskPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject("data");
            String message = data.getString("message");
            List<ProductionPlanBean> dataList = presenter.gson.fromJson(json.getString("list"), new ProductPlanTypeToken(this).getType());

            // The count prefers "amountOfTodoPlan": for {"amountOfTodoPlan":3,"total":10} the view
            // gets 3. "total" is used only when that key is absent.
            int total = json.has("amountOfTodoPlan") ? json.getInt("amountOfTodoPlan") : json.getInt("total");
            presenter.iView.resultProductPlan(true, message, dataList, total, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(JSONObject data) {
        try {
            String message = data.getString("message");
            // A server-reported failure passes a null list and a zero count, but still echoes the
            // page.
            presenter.iView.resultProductPlan(false, message, null, 0, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onException() {
        presenter.iView.resultProductPlan(false, "请求失败、请检查网络或者咨询管理员", null, 0, page);
    }
}
