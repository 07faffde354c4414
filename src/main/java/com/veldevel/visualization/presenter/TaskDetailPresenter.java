/*
 * Sends worker actions on production plans to the backend and reports each outcome to an
 * IProductDetailView. The actions are submitting a plan detail with counts and reasons, assigning
 * a plan to a worker and device, and adding plans to quality inspection. Each method fills a
 * parameter map and passes it to RequestSingleton.onRequest with an anonymous listener. That
 * listener maps success, failure and exception onto one view callback. requestPlanSubmit takes its
 * token as an argument, while the other two use the token read from the last stored user when the
 * presenter is created.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IProductDetailView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailPresenter {
    private final IProductDetailView iView;
    private final RequestSingleton request;
    private final Context context;
    private final String token = UserDataHelper.getInstance().getLastUser().token;

    public TaskDetailPresenter(Context context, IProductDetailView view) {
        this.context = context;
        iView = view;
        request = RequestSingleton.getInstance(context);
        new Gson();
    }

    /**
     * 加工计划提交
     *
     * @param token                   token
     * @param productionPlanId        产品订单任务ID
     * @param action                  工人操作
     * @param qualifiedProcessCount   合格数量
     * @param unqualifiedProcessCount 不合格数量
     * @param spoiledProcessCount     报废数量
     * @param unqualifiedReason       不合格原因
     * @param scrapReason             报废原因
     * @param isNewPlan               是否新计划
     * @param splitPrintId            拆单打印ID
     * @param scanDeviceId            用户扫描设备的ID
     * @param dispatchGroupId         工作组ID
     */
    public void requestPlanSubmit(String token, Long productionPlanId, int action, Double qualifiedProcessCount,
                                  Double unqualifiedProcessCount, Double spoiledProcessCount, String unqualifiedReason,
                                  String scrapReason, boolean isNewPlan, Long splitPrintId, Long scanDeviceId, Long dispatchGroupId) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The Long is unboxed for this comparison, so it must not be null. Only positive ids are
        // sent; zero or negative values leave productionPlanId out of the request.
        if (productionPlanId > 0){
            params.put("productionPlanId", productionPlanId);
        }
        params.put("workerAction", action);
        params.put("isNewPlan", isNewPlan);

        // Quantities are sent only for actions 2 and 3. For example, action 1 sends workerAction
        // and isNewPlan but no counts, whatever values were passed.
        if (action == 2 || action == 3) {
            params.put("qualifiedProcessCount", qualifiedProcessCount);
            params.put("unqualifiedProcessCount", unqualifiedProcessCount);
            params.put("spoiledProcessCount", spoiledProcessCount);
        }

        // Null optional fields are left out of the map rather than sent with a null value.
        if (unqualifiedReason != null) {
            params.put("unqualifiedReason", unqualifiedReason);
        }
        if (scrapReason != null) {
            params.put("scrapReason", scrapReason);
        }
        if (splitPrintId != null) {
            params.put("splitPrintId", splitPrintId);
        }
        if (scanDeviceId != null) {
            params.put("scanDeviceId", scanDeviceId);
        }
        // dispatchGroupId is unboxed for this check, so it must be non-null. A value of 0 is
        // treated as no group and omitted.
        if (dispatchGroupId != 0L) {
            params.put("dispatchGroupId", dispatchGroupId);
        }

        request.onRequest(context, "https://server.example/veldevel/productionPlanDetail/save", params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // newPlanId becomes null when missing or not a whole number.
                    Long newPlanId = response.opt("newPlanId") instanceof Integer || response.opt("newPlanId") instanceof Long
                            ? Long.valueOf(response.getLong("newPlanId"))
                            : null;
                    // For example, a newPlanId of 57 parsed as Integer reaches the view as 57L,
                    // while a text value such as "57" gives null.
                    iView.resultProductPlanSubmit(true, newPlanId, ToolUtils.getMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                // Failure and exception paths pass a null plan id together with the message.
                iView.resultProductPlanSubmit(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultProductPlanSubmit(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });

    }

    /**
     * 分配任务
     *
     * @param deviceId 设备id
     * @param workerId 操作人id
     * @param planId   计划id
     */
    @Deprecated
    public void requestAssignTask(Long workerId, Long planId, Long deviceId) {
        // All four values are put in as given, with no null or range checks.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("workerId", workerId);
        params.put("planId", planId);
        params.put("deviceId", deviceId);

        request.onRequest(context, "https://server.example/veldevel/productionPlan/despatchToWorker", params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Only the flag and message reach the view; the response body is not otherwise
                // read.
                iView.resultAssign(true, ToolUtils.getMessage(response));
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultAssign(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultAssign(false, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });

    }

    /**
     * 添加检测任务
     *
     * @param id 批次生产计划ID
     */
    public void requestBindInspection(Long id) {
        Map<String, Object> params = new HashMap<>();
        // The endpoint takes a list of plan ids, so the single id is wrapped in a one-element list
        // under planIds.
        List<Long> list = new ArrayList<>();
        list.add(id);
        params.put("planIds", list);
        params.put("token", token);

        request.onRequest(context, "https://server.example/veldevel/qcTask/addPollingTask", params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultAddInspection(true, ToolUtils.getMessage(response));
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultAddInspection(false, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultAddInspection(false, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });

    }
}
