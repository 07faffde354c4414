/*
 * Loads the paged production-order list and the per-state order counts for the report-process
 * screen, passing each result to IReportProcessView. The search text is URL-encoded before it goes
 * into the query string. The page size is fixed at ten, with descending order. Both methods share
 * the token, Gson and request singleton set in the constructor. Each reports through one callback
 * that takes a boolean flag, a payload that is null on failure, and a message.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.ReportProcessBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IReportProcessView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportProcessPresenter {
    private final Context context;
    private final IReportProcessView iView;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public ReportProcessPresenter(Context context,IReportProcessView view) {
        this.context = context;
        iView = view;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        // The token is captured once here, so it reflects the user stored when this presenter was
        // built.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 获取报工订单列表
     *
     * @param alginStatus    订单状态
     * @param appSearchParam 输入搜索参数
     * @param page           请求页数（每页10数据）
     */
    public void requestReportProcessList(int alginStatus, String appSearchParam, int page) {

        try {
            // URLEncoder.encode rejects a null string, so callers must pass a non-null search
            // value, an empty string for no filter. UTF-8 encoding turns, for example, "a b" into
            // "a+b" and non-ASCII characters into %XX byte sequences.
            appSearchParam = URLEncoder.encode(appSearchParam,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            appSearchParam = null;
        }

        // page is sent unchanged as pageNum, so page 3 requests pageNum=3 with pageSize=10.
        // alginStatus is sent as orderState.
        String url = "https://server.example/veldevel/order/listProductionOrder" + "?token=" + token + "&orderState=" + alginStatus + "&appSearchParam=" + appSearchParam
                + "&pageNum=" + page + "&pageSize=10&orderType=DESC";

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<ReportProcessBean> bean = gson.fromJson(response.getString("data"), new TypeToken<List<ReportProcessBean>>() {
                    }.getType());
                    // The list endpoint's message comes from the msg key, in both branches,
                    // instead of through ToolUtils.getMessage.
                    String message = response.getString("msg");

                    iView.resultReportProcess(true, bean, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("msg");
                    iView.resultReportProcess(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultReportProcess(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }

        });
    }


    /**
     * 获取报工相应状态订单数量
     */
    public void requestReportNumbers(){

        String url = "https://server.example/veldevel/order/getAmountOfStates"+"?token="+token;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The data object is passed on unparsed, leaving the view to read the
                    // per-state counts from it. getJSONObject throws JSONException if data is
                    // missing or is not an object.
                    JSONObject jsonObject = response.getJSONObject("data");
                    String message = ToolUtils.getMessage(response);
                    iView.resultReportNumbers(true,jsonObject,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultReportNumbers(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultReportNumbers(false,null,"\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });
    }
}
