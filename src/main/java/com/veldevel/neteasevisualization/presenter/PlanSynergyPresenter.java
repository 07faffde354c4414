/*
 * Fetches the cooperation-rate list for a production plan and hands the parsed entries to
 * IPlanSynergyView. requestSynergyList builds a GET query string and sends it through the shared
 * RequestSingleton. Its listener then reports a success flag, a list of TaskSynergyLikeBean and
 * the server's "message" text through resultSynergyList.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IPlanSynergyView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanSynergyPresenter {
    private final IPlanSynergyView iView;
    private final Context context;
    private final RequestSingleton request;
    private final Gson gson;
    private String token = UserDataHelper.getInstance().getLastUser().token;

    public PlanSynergyPresenter(Context context, IPlanSynergyView iView) {
        this.context = context;
        this.iView = iView;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
    }

    /**
     * 请求协同列表
     *
     * @param token
     *            令牌
     * @param planId
     *            生产任务id
     * @param splitPrintId
     *            分丝印id
     * @param productionBatchCode
     *            批次码
     */
    public void requestSynergyList(String token, Long planId, Long splitPrintId, String productionBatchCode) {
        // The token argument is what goes into the query. Example: planId 7 with splitPrintId 0 or
        // null sends only token, planId and productionBatchCode, while splitPrintId 12 appends
        // &splitPrintId=12.
        String url = "http://203.0.113.10/api/production-plan/app/cooperate-rate-list" + "?token=" + token + "&planId=" + planId + "&productionBatchCode="
                + productionBatchCode;
        if (splitPrintId != null && splitPrintId > 0) {
            url = url + "&splitPrintId=" + splitPrintId;
        }
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds TaskSynergyLikeBean objects instead of generic maps.
                    List<TaskSynergyLikeBean> data = gson.fromJson(json.getString("data"), new TypeToken<List<TaskSynergyLikeBean>>() {
                    }.getType());
                    // This endpoint's text sits under "message", not "msg"; if either key read
                    // here is missing, the catch below runs and the view is not called.
                    String message = json.getString("message");
                    iView.resultSynergyList(true, data, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    String message = json.getString("message");
                    iView.resultSynergyList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultSynergyList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });

    }
}
