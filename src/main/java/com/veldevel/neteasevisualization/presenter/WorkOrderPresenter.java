/*
 * Fetches one page of work orders from the server and passes the parsed list, a message and the
 * page number to a view callback. The constructor takes the shared request singleton and the last
 * stored user's token. requestMaintainDeviceList builds a GET URL from required and optional
 * filters and sends it. Success, server failure and exceptions all go to the same view method,
 * told apart by a boolean flag.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderPresenter {

    private final Gson gson;
    private final Context context;
    private final IWorkOrderView iView;
    private final RequestSingleton request;
    /**
     * Read once in the constructor, so every request from this presenter carries that same token.
     */
    private final String token;

    public WorkOrderPresenter(Context context, IWorkOrderView iView) {
        this.context = context;
        this.iView = iView;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    public void requestMaintainDeviceList(int pageNum, Long appFilterUserId, Integer workOrderState, Integer workOrderType, String keyWord, String startTime) {
        StringBuilder sb = new StringBuilder();
        try {
            // Page size is fixed at 10, so pageNum 3 asks for orders 21 to 30. keyWord is
            // URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query, while token
            // and appFilterUserId are appended as they are.
            sb.append("http://203.0.113.10/api/workOrderController/listWorkOrder?" +
                    "token=" + token + "&pageSize=10&pageNum=" + pageNum
                    + "&appFilterUserId=" + appFilterUserId +
                    "&keywordForApp=" + URLEncoder.encode(keyWord, "utf-8"));
        } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        // State and type filters are added only when non-null, so passing null leaves that field
        // unfiltered.
        if (workOrderState != null) sb.append("&workOrderState=" + workOrderState);
        if (workOrderType != null) sb.append("&workOrderType=" + workOrderType);
        // An empty startTime leaves the date filter off. A non-empty one is encoded like the
        // keyword.
        if (!startTime.isEmpty()) {
            try {
                sb.append("&startTime=" + URLEncoder.encode(startTime, "utf-8"));
            } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        }
        request.onRequestGet(context, sb.toString(), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Gson reads the "data" field as a JSON array of WorkOrderBean. If "data" is
                    // missing, the JSONException is printed and the view gets no callback.
                    List<WorkOrderBean> list = gson.fromJson(response.getString("data"), new TypeToken<List<WorkOrderBean>>(){}.getType());
                    String msg = ToolUtils.getMessage(response);
                    // pageNum is handed back in all three outcomes so the view can tell which page
                    // a result belongs to.
                    iView.resultWorkOrderList(true, list, msg, pageNum);
                } catch (JSONException e) { e.printStackTrace(); }
            }
            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultWorkOrderList(false, null, msg, pageNum);
            }

            @Override
            public void onException() {
                // An exception brings no response body, so a fixed message string is sent in place
                // of a server message.
                iView.resultWorkOrderList(false, null,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        pageNum);
            }
        });

    }
}
