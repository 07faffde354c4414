/*
 * Fetches the data a quality-inspection task form needs and submits the finished task, reporting
 * every outcome to IQualityAddTaskView. Each public method builds a URL carrying the cached user
 * token and sends it through the shared RequestSingleton. Its listener answers through one view
 * callback in one of three ways: parsed data with success true, null with the server's message
 * from ToolUtils.getMessage, or null with a fixed "data request failed" text. Requests run
 * asynchronously and don't wait for one another, so their callbacks may arrive in any order.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.ProductionPlanInfoBean;
import com.veldevel.visualization.bean.QCRequestModel;
import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.QualityErrorBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IQualityAddTaskView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质量检验：添加检验任务
 */
public class QualityAddTaskPresenter {
    /**
     * Read once, when the presenter is built and before the constructor body runs, so a presenter
     * created before the stored user changes keeps sending the old token; every URL here appends
     * it as a query parameter.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    private final Context context;
    private final RequestSingleton request;
    private final Gson gson;
    private final IQualityAddTaskView iView;

    public QualityAddTaskPresenter(Context context, IQualityAddTaskView iView) {
        this.context = context;
        // One shared request instance, obtained from the context; all five methods send through
        // it.
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        this.iView = iView;
    }

    /**
     * 请求：根据拆分单号ID获取生产计划信息
     * @param splitPrintId 拆分单号ID
     * @param qcType 类型
     */
    public void getProductionPlanBySplitPrintId(String splitPrintId, int qcType) {
        // Query values are concatenated as they are, so a qcType of 2 becomes &qcType=2 and a null
        // splitPrintId becomes the text null.
        String url = "https://mes-api.example/app/select/getProductionPlanBySplitPrintId?token=" + token + "&splitPrintId=" + splitPrintId +
                "&qcType=" + qcType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // getString throws JSONException when the reply has no data key; this onSuccess
                // declares the exception, so it leaves the listener and resultSplitPrintInfo is
                // not called.
                ProductionPlanInfoBean bean = gson.fromJson(response.getString("data"), ProductionPlanInfoBean.class);
                iView.resultSplitPrintInfo(true, bean, "");
            }

            @Override
            public void onFailed(JSONObject response) {
                // ToolUtils.getMessage pulls the server's message out of the rejection reply so
                // the view can show it; the bean is null on both failure paths.
                iView.resultSplitPrintInfo(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                // Reached when the request itself fails rather than being rejected by the server,
                // so there is no reply to read a message from.
                iView.resultSplitPrintInfo(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 质检模块：请求生产人员列表
     * @param splitPrintId 拆分单号
     * @param procedureId 工序
     * @param materialId 物料
     */
    public void requestGetWorker(String splitPrintId, String materialId, String procedureId) {
        String url = "https://mes-api.example/app/select/getWorker?token=" + token + "&splitPrintId=" + splitPrintId +
                "&materialId=" + materialId + "&procedureId=" + procedureId;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The anonymous TypeToken subclass keeps List<WorkerBeanInfo> at runtime, which
                // Gson needs in order to build elements of that class instead of generic maps.
                List<WorkerBeanInfo> list = gson.fromJson(
                        response.getString("data"),
                        new TypeToken<List<WorkerBeanInfo>>(){}.getType());
                iView.resultWorkerList(true, list, "");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultWorkerList(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultWorkerList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 质检：请求检验抽样数和检验项列表
     * @param splitPrintId 拆分单号
     * @param materialId 物料
     * @param procedureId 工序
     * @param workerId 生产人员
     * @param qcType 检验类型
     */
    public void requestGetInspectCountAndQcSchemeItem(String splitPrintId, String materialId, String procedureId, String workerId, int qcType) {
        String url = "https://mes-api.example/app/select/getInspectCountAndQcSchemeItem?token=" + token + "&splitPrintId=" + splitPrintId +
                 "&materialId=" + materialId + "&procedureId=" + procedureId + "&workerId=" + workerId + "&qcType=" + qcType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The whole data object maps onto a single QualityBean, which is passed to the
                // view as is.
                QualityBean bean = gson.fromJson(response.getString("data"), QualityBean.class);
                iView.resultInspectCountAndQcSchemeItem(true, bean, "");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultInspectCountAndQcSchemeItem(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultInspectCountAndQcSchemeItem(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 请求：添加任务
     * @param bean 任务数据
     */
    public void requestAddQcTask(QCRequestModel bean) {
        // Only the token goes in the URL; the task is sent as a JSON body that Gson builds from
        // the QCRequestModel, so its field names become the JSON keys, and by default Gson leaves
        // out fields that are null.
        String url = "https://mes-api.example/app/qcTask/appAddQcTask?token=" + token;
        request.onRequestWithJson(context, url, gson.toJson(bean), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The reply body is not read; success always reports the fixed "operation
                // succeeded" text.
                iView.resultCommit(true, "操作成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultCommit(false, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultCommit(false, "数据请求失败");
            }
        });
    }

    /**
     * 质检：请求质检缺陷项
     */
    public void getQualityErrorList() {
        String url = "https://mes-api.example/app/qcErrorDefine/ListQcError?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Unlike the other lookups in this class, this listener catches JSONException
                // itself: with no data key the stack trace is printed and resultQualityErrorList
                // is never called, so the view gets no answer for this request.
                try {
                    List<QualityErrorBean> list = gson.fromJson(response.getString("data"),
                            new TypeToken<List<QualityErrorBean>>(){}.getType());
                    iView.resultQualityErrorList(true, list, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultQualityErrorList(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultQualityErrorList(false, null, "数据请求失败");
            }
        });
    }
}
