/*
 * Sends work-order requests through the shared RequestSingleton and reports each result back to an
 * IDeviceCenterView. Each public method builds a URL, and for posts a parameter map. An anonymous
 * listener then maps the three outcomes (success, server failure, transport exception) onto one
 * result callback of the view. The token is read once, in the constructor, from the last stored
 * user and goes with every request, so a presenter built before a new login keeps the earlier
 * token.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IDeviceCenterView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCenterPresenter {
    private final Context context;
    private final IDeviceCenterView iView;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public DeviceCenterPresenter(Context context, IDeviceCenterView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        gson = new Gson();
        // getLastUser() is dereferenced with no null check, so this constructor expects a stored
        // user to exist.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * Fetches one page of work orders with the page size fixed at 10; the arguments are
     * concatenated directly into the query string.
     */
    public void requestMaintainDeviceList(int pageNum, Long appFilterUserId, int workOrderState) {
        String url = "http://203.0.113.10/api/workOrderController/listWorkOrder?token=" + token + "&pageSize=10&pageNum=" + pageNum + "&appFilterUserId=" + appFilterUserId + "&workOrderState=" + workOrderState;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Gson parses the "data" string through a TypeToken, because
                    // List<WorkOrderBean> has no class literal. If "data" or "msg" is absent,
                    // getString throws, the stack trace is printed and the view gets no callback.
                    List<WorkOrderBean> data = gson.fromJson(object.getString("data"), new TypeToken<List<WorkOrderBean>>() {
                    }.getType());
                    String message = object.getString("msg");
                    iView.resultDeviceCenterList(true, data, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("msg");
                    iView.resultDeviceCenterList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // A transport error has no server body, so a fixed network-error text is shown
                // instead.
                iView.resultDeviceCenterList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestMaintainDeviceDetail(Long id) {
        String url = "http://203.0.113.10/api/workOrderController/getWorkOrder?token=" + token + "&id=" + id + "&workOrderType=0";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    WorkOrderBean data = gson.fromJson(object.getString("data"), WorkOrderBean.class);
                    // Success passes an empty message here, while the list request forwards "msg".
                    iView.resultDeviceCenterDetail(true, data, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = "";
                    // Failure text may sit under "msg" or "message". "msg" wins when both exist,
                    // and the view gets an empty string when neither does.
                    if (object.has("msg")) {
                        message = object.getString("msg");
                    } else if (object.has("message")) {
                        message = object.getString("message");
                    }
                    iView.resultDeviceCenterDetail(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeviceCenterDetail(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void uploadMaintainDevice(Map<String, Object> param) {
        // Only the token is added, in the query string; the caller's map carries the submitted
        // fields.
        String url = "http://203.0.113.10/api/workOrderController/submitWorkOrder?token=" + token;
        request.onRequest(context, url, param, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultDeviceCenterUpload(true, "");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("msg");
                    iView.resultDeviceCenterUpload(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeviceCenterUpload(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestStartOrder(Long id) {
        // Unlike the other calls, the token travels in the posted parameters rather than in the
        // URL. The order id is sent with executeCommand 1.
        String url = "http://203.0.113.10/api/workOrderController/executeWorkOrder";
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("id", id);
        param.put("executeCommand", 1);
        request.onRequest(context, url, param, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultStartOrder(true, "");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    // This endpoint's failure text is read from "message", not "msg". A body
                    // without it is only logged, and resultStartOrder is not called.
                    String message = object.getString("message");
                    iView.resultStartOrder(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultStartOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
