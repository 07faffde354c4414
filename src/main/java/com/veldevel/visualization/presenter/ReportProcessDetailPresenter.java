/*
 * Fetches three kinds of order data from the backend for a report-process detail screen and hands
 * each outcome to the IReportProcessDetailView. Each request method builds a GET URL that carries
 * the login token and registers an anonymous RequestSingleton listener. That listener maps three
 * outcomes onto a single view callback: success with parsed data, failure with a null payload and
 * the response message, or exception with a fixed fallback message. Gson turns the response's data
 * string into typed bean lists. The methods share only the token, Gson and request singleton
 * captured at construction, so they can be called in any order.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.OrderDetailBean;
import com.veldevel.visualization.bean.TaskSynergyLikeBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IReportProcessDetailView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportProcessDetailPresenter {
    private final RequestSingleton singleton;
    /**
     * Read once, when the presenter is created, from the last user stored by UserDataHelper. A
     * user switch therefore needs a new presenter to pick up the new token.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    private final Gson gson;
    private final IReportProcessDetailView iView;
    private final Context context;

    public ReportProcessDetailPresenter(Context context,IReportProcessDetailView view) {
        this.context = context;
        singleton = RequestSingleton.getInstance(context);
        iView = view;
        gson = new Gson();
    }


    /**
     * 获取订单的零件列表
     *
     * @param orderId   后台生产订单ID
     * @param orderCode 订单编码
     */
    public void requestReportProcessDetailList(Long orderId, String orderCode) {

        // If both identifiers are given, orderId wins and orderCode is ignored. orderCode is used
        // only when orderId is null.
        String url = null;
        if (orderId != null) {
            url = "https://server.example/veldevel/order/listBusinessOrderPart" + "?token=" + token + "&orderId=" + orderId;
        } else if (orderCode != null) {
            url = "https://server.example/veldevel/order/listBusinessOrderPart" + "?token=" + token + "&orderCode=" + orderCode;
        }

        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The anonymous TypeToken subclass keeps the List element type at runtime, so
                    // Gson builds OrderDetailBean objects instead of generic maps.
                    List<OrderDetailBean> bean = gson.fromJson(response.getString("data"), new TypeToken<List<OrderDetailBean>>() {
                    }.getType());

                    iView.resultReportProcessDetailList(true, bean, ToolUtils.getMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                // Failure passes a null list, so the view must check the boolean flag before
                // touching the data.
                iView.resultReportProcessDetailList(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                // This path has no response object to read a message from, so a fixed message
                // string is passed instead.
                iView.resultReportProcessDetailList(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });

    }

    /**
     * 验证零件是否被删除
     *
     * @param splitId  拆单ID
     * @param userType 生产类型
     */
    public void requestCheckPartIsDeleted(Long splitId, String userType) {

        // The userType argument is sent under the productionType query name.
        String url = "https://server.example/veldevel/order/checkPlan" + "?token=" + token + "&splitId=" + splitId + "&productionType=" + userType;

        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // This endpoint reads the message key directly in both the success and failure
                    // branches, instead of going through ToolUtils.getMessage like the other two
                    // requests here.
                    String message = response.getString("message");
                    iView.resultCheckPartIsDeleted(true, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("message");
                    iView.resultCheckPartIsDeleted(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onException() {
                iView.resultCheckPartIsDeleted(false, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }

        });

    }


    /**
     * 获取零件加工工序列表
     *
     * @param splitItemId   拆单id
     * @param productionType 生产类型
     */
    public void requestPartProcessDetailList(Long splitItemId, Integer productionType) {

        String url = "https://server.example/veldevel/productionPlan/listPartProcessByPartPlan" + "?token=" + token + "&splitItemId=" + splitItemId + "&productionType=" + productionType;

        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Same flow as the order part list, but the data array is parsed into
                    // TaskSynergyLikeBean items.
                    List<TaskSynergyLikeBean> bean = gson.fromJson(response.getString("data"),
                            new TypeToken<List<TaskSynergyLikeBean>>() {
                            }.getType());

                    iView.resultPartProcessDetailList(true, bean, ToolUtils.getMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultPartProcessDetailList(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultPartProcessDetailList(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }

        });
    }
}
