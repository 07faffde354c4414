/*
 * Fetches one page of work orders from the server and hands the result to an IWorkOrderView. The
 * constructor reads the last stored user's token once. requestMaintainDeviceList builds the query
 * string from its arguments and issues a GET through the shared RequestSingleton. Each of the
 * three listener callbacks becomes a single resultWorkOrderList call that carries the requested
 * page number back.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWorkOrderView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderPresenter {

    private final Context context;
    private final IWorkOrderView iView;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public WorkOrderPresenter(Context context, IWorkOrderView iView) {
        this.context = context;
        this.iView = iView;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        // The token is read once here, so every request from this presenter keeps using it even if
        // the stored user changes later.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    public void requestMaintainDeviceList(int pageNum, Long appFilterUserId, Integer workOrderState, Integer workOrderType, String keywordForApp, String startTime) {
        StringBuilder urlBuilder = new StringBuilder();

        try {
            // Page size is fixed at 10; for pageNum 3 the query carries pageSize=10&pageNum=3.
            // keywordForApp is URL-encoded, so it must not be null, and an empty keyword still
            // sends the parameter with no value.
            urlBuilder.append("https://dmp-iot.example/api/workOrderController/listWorkOrder?token=" + token + "&pageSize=" + 10 + "&pageNum="
                    + pageNum + "&appFilterUserId=" + appFilterUserId + "&keywordForApp=" + URLEncoder.encode(keywordForApp, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A null state or type leaves that filter out of the query entirely rather than sending it
        // empty.
        if (workOrderState != null) urlBuilder.append("&workOrderState=" + workOrderState);
        if (workOrderType != null) urlBuilder.append("&workOrderType=" + workOrderType);
        // startTime must be non-null because isEmpty is called on it; an empty string omits the
        // filter, and any other value is URL-encoded first.
        if (!startTime.isEmpty()) {
            try {
                urlBuilder.append("&startTime=" + URLEncoder.encode(startTime, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.onRequestGet(context, urlBuilder.toString(), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject result) {

                try {
                    // The list is read from the data key; if the response lacks it, the
                    // JSONException is only logged and the view receives no callback for this
                    // page.
                    List<WorkOrderBean> workOrders = gson.fromJson(result.getString("data"), new TypeToken<List<WorkOrderBean>>() {
                    }.getType());
                    String message = ToolUtils.getMessage(result);

                    // Echoes the requested pageNum so the view can match this result to the page
                    // it asked for.
                    iView.resultWorkOrderList(true, workOrders, message, pageNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject result) {

                String message = ToolUtils.getMessage(result);
                iView.resultWorkOrderList(false, null, message, pageNum);
            }

            @Override
            public void onException() {
                // onException has no response body, so a fixed message is reported instead of one
                // from the server.
                iView.resultWorkOrderList(false, null, "数据请求失败", pageNum);
            }
        });
    }
}
