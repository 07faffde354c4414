/*
 * Drives the stock-in form, passing each result to an IWarehouseInputView. It loads an order's
 * item detail, looks up warehouse and material options and details, and submits a new or edited
 * order. Lookups build a URL with the cached token as a query parameter and go through
 * onRequestGet. The submit wraps the form map under "data" next to the token and goes through
 * onRequest. Every listener maps a successful response to parsed beans plus ToolUtils.getMessage,
 * a failed response to null data plus that message, and an exception to null data plus a fixed
 * failure text.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.MaterielInfoBean;
import com.veldevel.visualization.bean.WarehouseInfoBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWarehouseInputView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库单 Presenter
 */
public class WarehouseInputPresenter {

    private final Context context;
    private final IWarehouseInputView iView;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public WarehouseInputPresenter(Context context, IWarehouseInputView iView){
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        // The token is taken once from the last stored user and reused in every URL and body built
        // here, so a last user must exist when the presenter is created.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 请求入库单申请详情
     * @param id 入库单id
     * @param stockType 入出库类型 0：入库 1：出库
     */
    public void requestInputDetail(Integer id, Integer stockType){
        // toString() is called on id and stockType, so both must be non-null; e.g. id 7 and
        // stockType 0 give ...stockIn/getDetail?token=<token>&id=7&stockType=0.
        String url = "https://iot.example/api/stock/stockIn/getDetail"
                + "?token=" + token
                + "&id=" + id.toString()
                + "&stockType=" + stockType.toString();
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // onSuccess is declared to throw JSONException, so a response without "data" is
                // not caught here and the view gets no callback from this path. "data" is parsed
                // as a JSON array of materials.
                List<MaterielInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<MaterielInfoBean>>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultInputDetail(true, data ,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                // onFailed still has a response, so the server's message is read through
                // ToolUtils.getMessage rather than a fixed text.
                String msg = ToolUtils.getMessage(response);
                iView.resultInputDetail(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultInputDetail(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 请求 仓库名称列表
     * @param codeOrName 仓库名称 可为null
     */
    public void requestListWarehouse(String codeOrName){
        StringBuilder url = new StringBuilder();
        url.append("https://iot.example/api/select/listWarehouseOfAPP" + "?token=" + token);
        // With null, the codeOrName parameter is left out and the request carries only the token.
        // A non-null value is appended as given, after the token.
        if (codeOrName != null) {
            url.append("&codeOrName=" + codeOrName);
        }
        request.onRequestGet(context, url.toString() , new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Gson needs the full generic type to build a List of beans, so a TypeToken
                // supplies List<WarehouseInfoBean>.
                List<WarehouseInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<WarehouseInfoBean>>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultListWarehouse(true, data ,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultListWarehouse(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultListWarehouse(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 请求 物料列表
     * @param codeOrName nullable
     */
    public void requestListMaterial(String codeOrName) {

        StringBuilder url = new StringBuilder();
        url.append("https://iot.example/api/select/listMaterialNameOfAPP").append("?token=").append(token);

        // Same rule as requestListWarehouse: a null argument omits the filter.
        if (codeOrName != null) {
            url.append("&codeOrName=" + codeOrName);
        }

        request.onRequestGet(context, url.toString(), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                List<MaterielInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<MaterielInfoBean>>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultListMateriel(true, data,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultListMateriel(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultListMateriel(false, null,"数据请求失败");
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

        // A null code sends the request with only the token.
        if (materialCode != null) {
            url.append("&materialCode=" + materialCode);
        }

        request.onRequestGet(context, url.toString(), new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Here "data" is a single object, not a list, and is mapped to one
                // MaterielInfoBean.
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
     * 根据仓库编码 获取仓库详情
     * @param warehouseCode 接口路径及参数，直接拼在服务地址之后
     */
    public void getDetailInfoOfWarehouseByCode(String warehouseCode) {
        // warehouseCode goes right after the api base and the token is joined with "&", so the
        // argument must already carry its path and a "?" query. For example,
        // "path?warehouseCode=W01" becomes
        // .../api/path?warehouseCode=W01&token=<token>&platform=IMASTER.
        String url = "https://iot.example/api/" + warehouseCode + "&token=" + token + "&platform=IMASTER";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                WarehouseInfoBean data = gson.fromJson(response.getString("data"), new TypeToken<WarehouseInfoBean>(){}.getType());
                String msg = ToolUtils.getMessage(response);
                iView.resultWarehouseInfo(true, data,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultWarehouseInfo(false, null,msg);
            }

            @Override
            public void onException() {
                iView.resultWarehouseInfo(false, null,"数据请求失败");
            }
        });
    }

    /**
     * 添加/修改入库单信息
     */
    public void requestAddOrUpdateInputInfo(int type, Map<String, Object> dataMap){
        // type 1 posts to the application endpoint for a new order; any other value, such as 0 or
        // 2, posts to the update endpoint.
        String url = type == 1 ? "https://iot.example/api/stock/application/stockIn" : "https://iot.example/api/stock/update/stockIn";
        // The form fields are not sent flat: they are nested under "data" next to the token in the
        // request body.
        Map<String, Object> map = new HashMap<>();
        map.put("token" ,token);
        map.put("data" ,dataMap);

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Both success and failure show the server message from ToolUtils.getMessage; only
                // an exception uses the fixed text.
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
                iView.resultAddOrUpdateInfo(false ,"数据请求失败");
            }
        });
    }
}
