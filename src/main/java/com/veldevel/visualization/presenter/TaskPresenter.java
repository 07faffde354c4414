/*
 * Fetches the lists shown on the task screen. Two paged lookups take a token argument, URL-encode
 * the search text, and return beans together with the requested page. A third lookup uses the
 * token cached at construction to load other missions. Every reply reaches ITaskView through
 * resultProductPlan or resultOtherTaskList, with a flag and a message.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.ProductionPlanBean;
import com.veldevel.visualization.bean.TransactionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.ITaskView;
import com.veldevel.visualization.request.RequestSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务界面调用接口
 */

public class TaskPresenter {

    private final Context context;
    private final RequestSingleton request;
    private final ITaskView iView;
    private final Gson gson;
    /**
     * Used only by requestOtherTaskList; the two paged methods take their token as a parameter
     * instead.
     */
    private final String token;

    public TaskPresenter(Context context, ITaskView iView) {
        this.context = context;
        this.request = RequestSingleton.getInstance(context);
        this.iView = iView;
        this.gson = new Gson();
        //获取最后登录的用户信息
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 获取领料列表
     */
    public void requestPlanList1(String token, int searchType, String searchStr, final int page) {
        // Stays null only if the encoding lookup throws.
        String url = null;
        try {
            // pageSize is fixed at 10. The search text is UTF-8 URL-encoded, so "a b" becomes
            // "a+b", and a null searchStr makes URLEncoder throw.
            url = "https://api.example/app/pickMaterial/listPickMaterial?pageSize=10&pageNum="
                    + page + "&token=" + token + "&searchType=" + searchType + "&appSearchStr=" + URLEncoder.encode(searchStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // This endpoint puts the message under "msg" on success but "message" on
                    // failure.
                    String message = object.getString("msg");
                    List<ProductionPlanBean> planBeanList = gson.fromJson(object.getString("data"),
                            new TypeToken<List<ProductionPlanBean>>() {
                            }.getType());
                    // "data" is a flat array here, so no total exists and 0 is passed as the
                    // count; page is echoed back so the view knows which page arrived.
                    iView.resultProductPlan(true, message, planBeanList, 0, page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultProductPlan(false, message, null, 0, page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultProductPlan(false, "数据请求失败", null, 0, page);
            }
        });
    }

    /**
     * 获取生产计划列表
     *
     * @param searchStr 筛选的字符串
     * @param page      页码
     */
    public void requestPlanList(String token, int finished, String searchStr,
                                final int page) {
        String url = null;
        try {
            // Same paging and encoding as requestPlanList1; finished is passed through as a number
            // filter.
            url = "https://api.example/app/productionPlan/listProductionPlanByWorker?pageSize=10&pageNum="
                    + page + "&token=" + token + "&finished=" + finished + "&appSearchStr=" + URLEncoder.encode(searchStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Unlike requestPlanList1, "data" here is an object that wraps the "list"
                    // array and its counters.
                    JSONObject obj = object.getJSONObject("data");
                    String message = object.getString("message");
                    List<ProductionPlanBean> planBeanList = gson.fromJson(obj.getString("list"),
                            new TypeToken<List<ProductionPlanBean>>() {
                            }.getType());
                    // Prefers the to-do counter when present: {"amountOfTodoPlan":5,"total":20}
                    // gives 5, while {"total":20} alone gives 20, and having neither throws and
                    // skips the callback.
                    int count = obj.has("amountOfTodoPlan") ? obj.getInt("amountOfTodoPlan")
                            : obj.getInt("total");
                    iView.resultProductPlan(true, message, planBeanList, count, page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultProductPlan(false, message, null, 0, page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultProductPlan(false, "数据请求失败", null, 0, page);
            }
        });
    }

    /**
     * 获取其他任务列表
     */
    public void requestOtherTaskList() {
        // Uses the cached token, so the list belongs to the user who was last logged in when this
        // presenter was built.
        String url = "https://api.example/app/mission/listMissionMgt?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    List<TransactionBean> beans = gson.fromJson(object.getString("data"), new TypeToken<List<TransactionBean>>() {
                    }.getType());
                    String msg = object.getString("msg");
                    // Failures pass a null list with the server's "msg" text, or a fixed text when
                    // no reply arrives.
                    iView.resultOtherTaskList(true, beans, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String msg = object.getString("msg");
                    iView.resultOtherTaskList(false, null, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultOtherTaskList(false, null, "数据请求失败");
            }
        });
    }
}
