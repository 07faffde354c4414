/*
 * Looks up production plans through two GET requests made with the shared RequestSingleton, and
 * reports each result to the ISearchView callbacks. One request searches plans by batch code and
 * QC type. The other fetches the QC scheme for one plan id. The token is read once, at
 * construction, from the last stored user, and every URL reuses it. Each request ends in one of
 * three ways: success with Gson-parsed data, failure with the server's msg, or a fixed message
 * when the request itself does not complete.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.QualityBean;
import com.veldevel.neteasevisualization.bean.SearchProductionCodeListBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ISearchView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchProduceCodePresenter {
    private final Context context;
    private final RequestSingleton request;
    private final ISearchView iView;
    private final Gson gson;
    /**
     * Fixed at construction, so a presenter built before a user change keeps sending the old
     * token.
     */
    private final String token;

    public SearchProduceCodePresenter(Context context, ISearchView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    public void requestSearchProduceCode(int qcType, String productionBatchCode) {
        // Only the batch code goes through Uri.encode, so characters such as spaces or & in it
        // cannot break the query; token and qcType are concatenated as they are.
        String url = "http://203.0.113.10/api/select/listProductionPlan?token=" + token + "&qcType=" + qcType + "&productionBatchCode=" + Uri.encode(productionBatchCode);
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A TypeToken is used because the erased List type alone would not tell Gson
                    // to build SearchProductionCodeListBean elements.
                    List<SearchProductionCodeListBean> dataBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<SearchProductionCodeListBean>>() {
                    }.getType());
                    String message = jsonObject.getString("msg");
                    iView.resultSearchList(true, dataBean, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                try {
                    String message = jsonObject.getString("msg");
                    iView.resultSearchList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultSearchList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });


    }

    public void requestProduceCodeInfo(int qcType, Long id) {
        // Because id is a boxed Long, a null id is concatenated as the text "null".
        String url = "http://203.0.113.10/api/select/getProductionPlanQcScheme?token=" + token + "&qcType=" + qcType + "&planId=" + id;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                QualityBean dataBean = gson.fromJson(jsonObject.getString("data"), QualityBean.class);
                iView.resultBeanInfo(true, dataBean, "");
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                try {
                    String message = jsonObject.getString("msg");
                    iView.resultBeanInfo(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The view gets the same fixed message as the search request when the request does not
            // complete.
            @Override
            public void onException() {
                iView.resultBeanInfo(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
