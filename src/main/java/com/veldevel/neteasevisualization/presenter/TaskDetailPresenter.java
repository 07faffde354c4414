/*
 * Sends a production-plan submission, an inspection binding, an execution-group member lookup and
 * an already-reported count query to the backend, and reports each result to an
 * IProductDetailView. The token comes from the last stored user at construction. It is added
 * either to the parameter map passed to onRequest or to the query string built for onRequestGet.
 * Every request uses the same three-way listener: server success, server failure with the text
 * from ToolUtils.getMessage, and a fixed message when the request throws.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IProductDetailView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailPresenter {
    private final String token;
    final IProductDetailView iView;
    private final Context context;
    private final RequestSingleton request;


    public TaskDetailPresenter(Context context, IProductDetailView iView) {
        this.token = UserDataHelper.getInstance().getLastUser().token;
        this.context = context;
        this.iView = iView;
        request = RequestSingleton.getInstance(context);
        new Gson();
    }

    /**
     * The caller's map is changed in place: "token" is put into it, replacing any value already
     * under that key, before it is sent.
     */
    public void requestPlanSubmit(HashMap params) {
        params.put("token", token);
        request.onRequest(context, "http://203.0.113.10/api/production-plan-detail/app/create",
                params, new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        iView.resultProductPlanSubmit(true, ToolUtils.getMessage(jsonObject));
                    }

                    @Override
                    public void onFailed(JSONObject jsonObject) {
                        iView.resultProductPlanSubmit(false, ToolUtils.getMessage(jsonObject));
                    }

                    @Override
                    public void onException() {
                        iView.resultProductPlanSubmit(false, "请求失败、请检查网络或者咨询管理员");
                    }
                });
    }

    /**
     * The single id is wrapped in a one-element list under "planIds"; id 7 goes out as planIds [7]
     * together with the token.
     */
    public void requestBindInspection(Long id) {
        Map<String, Object> params = new HashMap<>();
        List<Long> planIds = new ArrayList<>();
        planIds.add(id);
        params.put("planIds", planIds);
        params.put("token", token);
        request.onRequest(context, "http://203.0.113.10/api/qcTask/addPollingTask",
                params, new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        iView.resultAddInspection(true, ToolUtils.getMessage(jsonObject));
                    }

                    @Override
                    public void onFailed(JSONObject jsonObject) {
                        iView.resultAddInspection(false, ToolUtils.getMessage(jsonObject));
                    }

                    @Override
                    public void onException() {
                        iView.resultAddInspection(false, "请求失败、请检查网络或者咨询管理员");
                    }
                });
    }

    public void requestExecutionGroupUser(Long id) {
        String url = "http://203.0.113.10/api/execution-group/app/user?token=" + token
                + "&groupId=" + id;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // GsonUtils.getListType supplies the List<UserInfoBean> type that Gson needs to
                // build typed elements from the "data" array string.
                List<UserInfoBean> datas = GsonUtils.fromJson(jsonObject.getString("data"), GsonUtils.getListType(UserInfoBean.class));
                iView.resultExecutionGroupUser(true, datas, ToolUtils.getMessage(jsonObject));
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                iView.resultExecutionGroupUser(false, null, ToolUtils.getMessage(jsonObject));
            }

            @Override
            public void onException() {
                iView.resultExecutionGroupUser(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * splitId is always appended. Each other filter is appended only when it is non-null and
     * greater than zero, so null or 0 means no filter. For example, workerId 5, deviceId 0 and the
     * rest null give "...&splitId=S&workerId=5".
     */
    public void requestAlreadyReportCount(Long splitId, Long workerId, Long executionId, Long deviceId, Long procedureId) {
        String url = "http://203.0.113.10/api/production-plan-detail/app/query-already-report-count?token=" + token + "&splitId=" + splitId;
        if (workerId != null && workerId > 0) {
            url = url + "&workerId=" + workerId;
        }
        if (executionId != null && executionId > 0) {
            // The executionId argument is sent under the query name executionUserId.
            url = url + "&executionUserId=" + executionId;
        }
        if (deviceId != null && deviceId > 0) {
            url = url + "&deviceId=" + deviceId;
        }
        if (procedureId != null && procedureId > 0) {
            url = url + "&procedureId=" + procedureId;
        }

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The count is passed to the view as the string found in "data", with no
                // conversion to a number.
                String num = jsonObject.getString("data");
                iView.resultAlreadyReportCount(true, num, ToolUtils.getMessage(jsonObject));
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                // Failure and exception both pass a null count, so the view must check the flag
                // before using the count.
                iView.resultAlreadyReportCount(false, null, ToolUtils.getMessage(jsonObject));
            }

            @Override
            public void onException() {
                iView.resultAlreadyReportCount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });

    }
}
