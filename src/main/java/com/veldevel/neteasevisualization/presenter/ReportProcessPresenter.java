/*
 * Fetches a paged list of production orders and the per-state order counts from the backend for a
 * view, and passes each outcome to IReportProcessView callbacks. Both requests carry the token
 * read once in the constructor from the last stored user, so the presenter keeps the token it was
 * built with. Each listener turns server success, server failure and a transport exception into
 * one callback with a true/false flag and a message. A JSONException while parsing is only
 * printed, so the view then gets no callback.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.ReportProcessBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IReportProcessView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportProcessPresenter {
    private final Context context;
    private final RequestSingleton request;
    private final IReportProcessView iView;
    private final Gson gson;
    private final String token;

    public ReportProcessPresenter(Context context, IReportProcessView iView) {
        this.context = context;
        this.iView = iView;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * orderState picks the state filter and pageNum the page; pageSize is fixed at 10 with DESC
     * order, so pageNum 2 asks for rows 11 to 20.
     */
    public void requestReportProcessList(int orderState, String search, int pageNum) {
        String searchEncode = null;
        try {
            // Encodes the search text so spaces and non-ASCII characters survive in the query
            // string; for example "a b" is sent as "a+b".
            searchEncode = URLEncoder.encode(search, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/api/order/listProductionOrder?token=" + token + "&orderState=" + orderState+"&appSearchParam=" + searchEncode + "&pageNum=" + pageNum + "&pageSize=10" + "&orderType=DESC";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // "data" is read as a string holding a JSON array, and the anonymous TypeToken
                    // keeps the generic List<ReportProcessBean> type so Gson builds typed beans
                    // instead of raw maps.
                    List<ReportProcessBean> dataBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ReportProcessBean>>() {
                    }.getType());
                    String message = jsonObject.getString("msg");
                    iView.resultReportProcess(true, dataBean, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                try {
                    // On failure the message is read from "msg"; if that key is missing the
                    // exception is printed and the view is not told.
                    String message = jsonObject.getString("msg");
                    iView.resultReportProcess(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // A transport failure comes with no server JSON, so a fixed message stands in for
                // the server's text.
                iView.resultReportProcess(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestReportNumbers() {
        request.onRequestGet(context, "http://203.0.113.10/api/order/getAmountOfStates?token=" + token, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data;
                try {
                    // The counts object is handed to the view as raw JSON without being mapped to
                    // a bean; a missing or non-object "data" throws, and the view then gets no
                    // result.
                    data = jsonObject.getJSONObject("data");
                    String message = ToolUtils.getMessage(jsonObject);
                    iView.resultReportNumbers(true, data, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String message = ToolUtils.getMessage(jsonObject);
                iView.resultReportNumbers(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultReportNumbers(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
