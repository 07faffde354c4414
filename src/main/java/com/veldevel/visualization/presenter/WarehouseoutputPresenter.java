/*
 * Drives the stock-out form, reporting each result to an IWarehouseoutputView. It loads an order's
 * item detail, fetches one material's details by code and a material's stock entries by id, and
 * submits a new or edited order. Lookups put the cached token into a query string for
 * onRequestGet, while the submit nests the form under "data" beside the token for onRequest. Each
 * listener turns success into parsed beans plus the server message, failure into null plus that
 * message, and an exception into null plus a fixed failure text.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.MaterielInfoBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWarehouseoutputView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库单 Presenter
 */
public class WarehouseoutputPresenter {

    private final Context context;
    private final IWarehouseoutputView iView;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public WarehouseoutputPresenter(Context context, IWarehouseoutputView iView){
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        // The token is cached once from the last stored user. A last user must exist, and later
        // logins are not seen by this instance.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 请求出库单申请详情
     * @param id 出库单id
     * @param stockType 入出库类型 0：入库 1：出库
     */
    public void requestOutputDetail(Integer id, Integer stockType){
        // toString() is called on id and stockType, so both must be non-null; e.g. id 12 and
        // stockType 1 yield ...stockOut/getDetail?token=<token>&id=12&stockType=1.
        String url = "https://iot.example/api/stock/stockOut/getDetail"
                + "?token=" + token
                + "&id=" + id.toString()
                + "&stockType=" + stockType.toString();
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // onSuccess is declared to throw JSONException, so a missing "data" key escapes
                // this listener and the view is not called from here.
                List<MaterielInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<MaterielInfoBean>>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultOutputDetail(true, data ,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultOutputDetail(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultOutputDetail(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 根据物料编码 获取物料详情
     * @param materialCode nullable
     */
    public void getDetailInfoOfMaterialByCode(String materialCode) {

        StringBuilder url = new StringBuilder();
        url.append("https://iot.example/api/select/getDetailInfoOfMaterialByCode").append("?token=").append(token);

        // A null code leaves out materialCode, so only the token is sent.
        if (materialCode != null) {
            url.append("&materialCode=" + materialCode);
        }

        request.onRequestGet(context, url.toString(), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // "data" is a single material object, unlike the lists returned by the detail and
                // stock requests.
                MaterielInfoBean data = gson.fromJson(response.getString("data"), new TypeToken<MaterielInfoBean>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultMaterielInfo(true, data,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultMaterielInfo(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultMaterielInfo(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 根据物料ID 获取该物料的库存List
     * @param materialId  物料ID
     */
    public void getAllStocksViaMaterial(int materialId) {

        String str1 = "https://iot.example/api/stock/getAllStocksViaMaterial" + "?token=" + token;
        // materialId is a primitive int, so the parameter is always present; e.g. 42 gives
        // ...getAllStocksViaMaterial?token=<token>&materialId=42.
        String str2 = "&materialId=" + materialId;
        request.onRequestGet(context, str1 + str2, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Each stock entry for the material is parsed as a MaterielInfoBean, and the whole
                // list goes to resultMaterielInfoList.
                List<MaterielInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<MaterielInfoBean>>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultMaterielInfoList(true, data,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultMaterielInfoList(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultMaterielInfoList(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 添加/修改出库单信息
     */
    public void requestAddOrUpdateOutputInfo(int type, Map<String, Object> dataMap){
        // type 1 selects the new-order application endpoint; every other value selects update.
        String url = type == 1 ? "https://iot.example/api/stock/application/stockOut" : "https://iot.example/api/stock/update/stockOut";
        Map<String, Object> map = new HashMap<>();
        map.put("token" ,token);
        // The form fields are nested under "data" beside the token, the same body shape as the
        // stock-in submit.
        map.put("data" ,dataMap);

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultAddOrUpdateInfo(true ,msg);
            }


            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultAddOrUpdateInfo(false ,msg);
            }

            @Override
            public void onException() {
                // No response is available on an exception, so the fixed failure text is reported
                // instead of a server message.
                iView.resultAddOrUpdateInfo(false ,"数据请求失败");
            }
        });
    }
}
