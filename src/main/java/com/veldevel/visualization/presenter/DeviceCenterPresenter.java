/*
 * Drives work-order screens: it lists and loads work orders, submits one and starts one, each
 * through RequestSingleton, and reports every outcome to the IDeviceCenterView it was built with.
 * Reads use onRequestGet with the session token in the URL; the submit and start calls use
 * onRequest with a parameter map. On success each listener reports true with the parsed data. On
 * failure it reports false with the server text, and on an exception false with a fixed failure
 * text. The methods keep no state between calls beyond the final fields.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IDeviceCenterView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCenterPresenter {
    /**
     * Read once from the last stored user at construction and reused by every request this
     * instance makes.
     */
    private final String token;
    private final Context context;
    private final RequestSingleton request;
    private final Gson gson;
    private final IDeviceCenterView iView;

    public DeviceCenterPresenter(Context context, IDeviceCenterView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        gson = new Gson();
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 获取维护设备列表
     * @param page  页数
     * @param appFilterUserId   用户id
     * @param workOrderState 工单状态
     */
    public void requestMaintainDeviceList(int page, Long appFilterUserId,int workOrderState){
        // Page size is fixed at 10 and pageNum comes straight from page; a null appFilterUserId is
        // concatenated as the text "null".
        String url = "https://iot-host.example/veldevel/workOrderController/listWorkOrder?token="+token+"&pageSize=10&pageNum="+page+"&appFilterUserId="+appFilterUserId +"&workOrderState="+workOrderState;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // "data" is a JSON array, so the TypeToken keeps the WorkOrderBean element
                    // type for Gson.
                    List<WorkOrderBean> devices = gson.fromJson(response.getString("data"), new TypeToken<List<WorkOrderBean>>(){}.getType());

                    // This presenter reads the server text from "msg" directly instead of going
                    // through ToolUtils.getMessage; getString throws JSONException if "msg" is
                    // absent.
                    String message = response.getString("msg");
                    iView.resultDeviceCenterList(true,devices,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("msg");
                    iView.resultDeviceCenterList(false,null,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeviceCenterList(false,null,"数据请求失败");
            }
        });
    }

    public void requestMaintainDeviceDetail(Long id){
        // workOrderType is always sent as 0 here, and the success callback passes an empty
        // message.
        String url = "https://iot-host.example/veldevel/workOrderController/getWorkOrder?token="+token+"&id="+id+"&workOrderType=0";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    WorkOrderBean bean = gson.fromJson(response.getString("data"),WorkOrderBean.class);
                    iView.resultDeviceCenterDetail(true,bean,"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // The failure text is taken from "msg" when present, otherwise from "message",
                    // otherwise left empty, so the view never gets a null message on this path.
                    String message = "";
                    if (response.has("msg"))
                        message = response.getString("msg");
                    else if (response.has("message"))
                        message = response.getString("message");

                    iView.resultDeviceCenterDetail(false,null,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeviceCenterDetail(false,null,"数据请求失败");
            }
        });
    }

    /**
     * The caller's map is handed to onRequest as is, with the token added only to the URL; success
     * reports an empty message.
     */
    public void uploadMaintainDevice(Map<String,Object> bean){
        String url = "https://iot-host.example/veldevel/workOrderController/submitWorkOrder?token="+token;
        request.onRequest(context, url, bean, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultDeviceCenterUpload(true,"");
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message= response.getString("msg");
                    iView.resultDeviceCenterUpload(false,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeviceCenterUpload(false,"数据请求失败");
            }
        });
    }

    /**
     * 开始工单
     */
    public void requestStartOrder(Long id){
        // Unlike the other calls, this one carries the token inside the parameter map rather than
        // in the URL.
        String url = "https://iot-host.example/veldevel/workOrderController/executeWorkOrder";
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("id",id);
        params.put("executeCommand",1);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultStartOrder(true,"");
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // The failure text is read from "message" here, not from "msg" as in the list
                    // and submit calls.
                    String message = response.getString("message");
                    iView.resultStartOrder(false,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultStartOrder(false,"数据请求失败");
            }
        });
    }
}
