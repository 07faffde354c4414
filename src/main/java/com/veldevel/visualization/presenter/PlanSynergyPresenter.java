/*
 * Fetches the list of task-synergy sub-items for one production plan with a GET request and passes
 * them to an IPlanSynergyView. The response's data field is deserialized with Gson into a list of
 * TaskSynergyLikeBean. Success, failure and exception all end in resultSynergyList.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.TaskSynergyLikeBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IPlanSynergyView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanSynergyPresenter {

    private final RequestSingleton request;
    private String token;
    private final Context context;
    private final IPlanSynergyView iView;
    private final Gson gson;

    public PlanSynergyPresenter(Context context, IPlanSynergyView iView) {
        this.token = UserDataHelper.getInstance().getLastUser().token;
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
    }

    /**
     * 请求任务协同子项列表，splitId大于0时按splitPrintId筛选
     *      JavaBean：TaskSynergyLikeBean
     * @param token 用户请求码
     * @param planId 生产计划Id
     */
    public void requestSynergyList(String token, Long planId, Long splitId) {

        // planId is concatenated as is, so a null planId appears as the text null. The split
        // filter is added only for a positive splitId: splitId 5 yields &splitPrintId=5, while
        // null, 0 or negative values request the unfiltered list.
        String url = "https://iot.example/veldevel/productionPlan/listPartProcess" + "?token=" + token + "&planId=" + planId;
        if (splitId != null && splitId > 0)
            url += "&splitPrintId=" + splitId;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    // The TypeToken keeps the generic element type, which a plain class literal
                    // cannot carry. This endpoint reports its text under message rather than msg.
                    List<TaskSynergyLikeBean> data = gson.fromJson(resultStr.getString("data"),
                            new TypeToken<List<TaskSynergyLikeBean>>(){}.getType());
                    String message = resultStr.getString("message");
                    iView.resultSynergyList(true, data, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("message");
                    // A null list is sent on failure, so the view has to check the flag before
                    // using the data.
                    iView.resultSynergyList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultSynergyList(false, null, "数据请求失败");
            }
        });

    }

}
