/*
 * Drives an add-quality-check screen. It looks up the production plan for a split print id, the
 * workers for a material and procedure, the inspection count with its check scheme items, and the
 * list of defined quality errors, then submits a QCRequestModel. Every call carries the token
 * captured when the presenter is built, goes through the shared RequestSingleton and reports to
 * IQualityAddTaskView with a success flag, Gson-parsed data and a message. Failure text comes from
 * ToolUtils.getMessage; the exception path uses a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean;
import com.veldevel.neteasevisualization.bean.QCRequestModel;
import com.veldevel.neteasevisualization.bean.QualityBean;
import com.veldevel.neteasevisualization.bean.QualityErrorBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IQualityAddTaskView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QualityAddTaskPresenter {
    /**
     * Read once, when the presenter is created, so a later change of signed-in user is not seen by
     * this instance.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    private final IQualityAddTaskView iView;
    private final Context context;
    private final RequestSingleton request;
    private final Gson gson;

    public QualityAddTaskPresenter(Context context, IQualityAddTaskView iView) {
        this.context = context;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        this.iView = iView;
    }

    /**
     * splitPrintId is sent as text and qcType as an int; on success the view receives the parsed
     * plan with an empty message.
     */
    public void getProductionPlanBySplitPrintId(String splitPrintId, int qcType) {
        String url = "http://203.0.113.10/api/select/getProductionPlanBySplitPrintId" + "?token=" + token
                + "&splitPrintId=" + splitPrintId + "&qcType=" + qcType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                // This onSuccess declares JSONException instead of catching it, so a missing
                // "data" key is left to whatever RequestSingleton does with a thrown listener
                // exception.
                ProductionPlanInfoBean data = gson.fromJson(json.getString("data"), ProductionPlanInfoBean.class);
                iView.resultSplitPrintInfo(true, data, "");
            }

            @Override
            public void onFailed(JSONObject json) {
                iView.resultSplitPrintInfo(false, null, ToolUtils.getMessage(json));
            }

            @Override
            public void onException() {
                iView.resultSplitPrintInfo(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestGetWorker(String splitPrintId, String materialId, String procedureId) {
        String url = "http://203.0.113.10/api/select/getWorker" + "?token=" + token + "&splitPrintId=" + splitPrintId
                + "&materialId=" + materialId
                + "&procedureId=" + procedureId;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                // The TypeToken keeps the element type, so Gson produces WorkerBeanInfo objects
                // rather than maps.
                List<WorkerBeanInfo> data = gson.fromJson(json.getString("data"), new TypeToken<List<WorkerBeanInfo>>() {
                }.getType());
                iView.resultWorkerList(true, data,"");
            }

            @Override
            public void onFailed(JSONObject json) {
                iView.resultWorkerList(false, null, ToolUtils.getMessage(json));

            }

            @Override
            public void onException() {
                iView.resultWorkerList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Combines the split print, material, procedure and worker ids with qcType in a single query;
     * "data" is parsed as one QualityBean.
     */
    public void requestGetInspectCountAndQcSchemeItem(String splitPrintId, String materialId, String procedureId, String workerId, int qcType) {
        String url = "http://203.0.113.10/api/select/getInspectCountAndQcSchemeItem" + "?token=" + token
                + "&splitPrintId=" + splitPrintId
                + "&materialId=" + materialId
                + "&procedureId=" + procedureId
                + "&workerId=" + workerId
                + "&qcType=" + qcType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                QualityBean data = gson.fromJson(json.getString("data"), QualityBean.class);
                iView.resultInspectCountAndQcSchemeItem(true, data, "");
            }

            @Override
            public void onFailed(JSONObject json) {
                iView.resultInspectCountAndQcSchemeItem(false, null, ToolUtils.getMessage(json));

            }

            @Override
            public void onException() {
                iView.resultInspectCountAndQcSchemeItem(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestAddQcTask(QCRequestModel model) {
        String url = "http://203.0.113.10/api/qcTask/appAddQcTask" + "?token=" + token;
        // The model is serialized by Gson into a JSON body instead of a params map, while the
        // token stays in the query string.
        request.onRequestWithJson(context, url, gson.toJson(model), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // Success ignores the response body and shows a fixed confirmation text.
                iView.resultCommit(true, "操作成功");
            }

            @Override
            public void onFailed(JSONObject json) {
                iView.resultCommit(false, ToolUtils.getMessage(json));
            }

            @Override
            public void onException() {
                iView.resultCommit(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void getQualityErrorList() {
        String url = "http://203.0.113.10/api/qcErrorDefine/ListQcError" + "?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // Unlike the other lookups here, this one catches JSONException itself, so a
                    // missing "data" key produces a stack trace and no view callback.
                    List<QualityErrorBean> data = gson.fromJson(json.getString("data"), new TypeToken<List<QualityErrorBean>>() {
                    }.getType());
                    iView.resultQualityErrorList(true, data, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                iView.resultQualityErrorList(false, null, ToolUtils.getMessage(json));
            }

            @Override
            public void onException() {
                iView.resultQualityErrorList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
