/*
 * Looks up production batches by production code and fetches the quality-check scheme for a batch
 * plan, reporting both results to an ISearchView. Both endpoints take the same qcType value
 * alongside their own key. Each method builds a GET URL with the token captured at construction
 * and converts the response's data field with Gson. The first returns a list of
 * SearchProductionCodeListBean and the second a single QualityBean. Failure and exception paths
 * always pass a null payload.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.SearchProductionCodeListBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.ISearchView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchProduceCodePresenter {
    private final Context context;
    private final ISearchView iView;
    private final Gson gson;
    private final RequestSingleton request;
    private final String token;

    public SearchProduceCodePresenter(Context context,ISearchView view) {
        this.context = context;
        iView = view;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 通过生产编号查询生产批次列表
     *
     * @param qcType              质检类型
     * @param productionBatchCode 查询生产批次号(生产编号)
     */
    public void requestSearchProduceCode(int qcType, String productionBatchCode) {

        // productionBatchCode is concatenated into the query exactly as given, alongside qcType.
        String url = "https://server.example/veldevel/select/listProductionPlan" + "?token=" + token + "&qcType=" + qcType + "&productionBatchCode=" + productionBatchCode;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<SearchProductionCodeListBean> list = gson.fromJson(response.getString("data"), new TypeToken<List<SearchProductionCodeListBean>>() {}.getType());
                    // This search reads its message from the msg key in both the success and
                    // failure branches.
                    String message = response.getString("msg");

                    iView.resultSearchList(true, list, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    String message = response.getString("msg");
                    iView.resultSearchList(false,null,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onException() {
                iView.resultSearchList(false,null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });

    }

    /**
     * 通过生产批次plan id 获取质检需要关注内容接口
     *
     * @param qcType 质检类型
     * @param planId  生产批次plan id
     */
    public void requestProduceCodeInfo(int qcType, Long planId) {
        String url = "https://server.example/veldevel/select/getProductionPlanQcScheme" + "?token=" + token + "&qcType=" + qcType + "&planId=" + planId;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // This onSuccess declares JSONException instead of catching it, so a missing data
                // key propagates to whatever invokes the listener. A single object is parsed with
                // QualityBean.class because no generic element type is involved.
                QualityBean qualityBean = gson.fromJson(response.getString("data"),QualityBean.class);

                // Success passes an empty message rather than one taken from the response.
                iView.resultBeanInfo(true,qualityBean,"");
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // Failure here reads the message key, while the search method above reads msg.
                    String message = response.getString("message");
                    iView.resultBeanInfo(false,null,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultBeanInfo(false,null,"\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        });
    }
}
