/*
 * Fetches production detail data for a report-process screen and passes it to an
 * IReportProcessDetailView. Each method builds a GET URL with the session token and sends it
 * through the shared RequestSingleton. In the anonymous listener, the response becomes Gson-parsed
 * beans or a plain message, and the matching result method is called with a success flag. When
 * there is no response object, a fixed message string is passed instead of server text.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.OrderDetailBean;
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IReportProcessDetailView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportProcessDetailPresenter {

    private final RequestSingleton singleton;
    /**
     * Initialized as the object is built, before the constructor body runs, so a stored last user
     * must already exist when the presenter is created.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    private final IReportProcessDetailView iView;
    private final Gson gson;
    private final Context context;

    public ReportProcessDetailPresenter(Context context, IReportProcessDetailView iView) {
        this.context = context;
        singleton = RequestSingleton.getInstance(context);
        this.iView = iView;
        this.gson = new Gson();
    }

    /**
     * orderId takes precedence: orderCode is used only when orderId is null, and both are sent to
     * the same endpoint under different query keys.
     */
    public void requestReportProcessDetailList(Long orderId, String orderCode) {
        String url = null;
        if (orderId != null) {
            url = "http://203.0.113.10/api/order/listBusinessOrderPart" + "?token=" + token + "&orderId=" + orderId;
        } else if (orderCode != null) {
            // orderCode is appended as is, with no URL encoding.
            url = "http://203.0.113.10/api/order/listBusinessOrderPart" + "?token=" + token + "&orderCode=" + orderCode;
        }
        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<OrderDetailBean>>() {
                    }.getType();
                    // An anonymous TypeToken keeps the List<OrderDetailBean> element type so Gson
                    // builds beans rather than maps.
                    List<OrderDetailBean> orderDetailBean = gson.fromJson(response.getString("data"), type);
                    // Unlike a bare empty string, the success path also passes the text
                    // ToolUtils.getMessage extracts from the response.
                    iView.resultReportProcessDetailList(true, orderDetailBean, ToolUtils.getMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultReportProcessDetailList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultReportProcessDetailList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Only the server's message key is reported, on both success and failure; no data is parsed.
     * productionType is a String here but an Integer in requestPartProcessDetailList.
     */
    public void requestCheckPartIsDeleted(Long splitItemId, String productionType) {
        String url = "http://203.0.113.10/api/order/checkPlan" + "?token=" + token+"&splitId="+splitItemId+"&productionType="+productionType;
        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String message = response.getString("message");
                    iView.resultCheckPartIsDeleted(true, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                // The failure text is read straight from the message key instead of through
                // ToolUtils. If that key is absent, the exception is printed and the view gets no
                // call.
                try {
                    String message = response.getString("message");
                    iView.resultCheckPartIsDeleted(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultCheckPartIsDeleted(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestPartProcessDetailList(Long splitItemId, Integer productionType) {
        // The split item goes under the key splitItemId here, but under splitId in the check call,
        // so the two query strings are not interchangeable.
        String url = "http://203.0.113.10/api/productionPlan/listPartProcessByPartPlan" + "?token=" + token+"&splitItemId="+splitItemId+"&productionType="+productionType;
        singleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<TaskSynergyLikeBean>>() {
                    }.getType();
                    List<TaskSynergyLikeBean> beanList = gson.fromJson(response.getString("data"), type);
                    iView.resultPartProcessDetailList(true, beanList, ToolUtils.getMessage(response));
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
                iView.resultPartProcessDetailList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
