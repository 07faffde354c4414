/*
 * Drives the stock-in screen behind IWarehouseInputView. It loads the material lines of an
 * existing stock-in record, searches warehouses and materials, fetches one material or warehouse
 * in detail, and submits a new or edited record. Every method builds a URL or a parameter map that
 * carries the token read at construction and passes it to RequestSingleton. An anonymous listener
 * then parses the data field with Gson and reports to the matching result method on the view. On
 * server failure the view gets the message from ToolUtils.getMessage with null data; on a
 * transport exception it gets a fixed fallback message.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.MaterielInfoBean;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWarehouseInputView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseInputPresenter {
    // 数据请求
    private final RequestSingleton request;
    private final Gson gson;  // 解析器
    // View接口回调
    private final IWarehouseInputView iView;
    // 常用
    private final Context context;
    /**
     * Read once from the last stored user in the constructor, so this presenter keeps that token
     * for its whole lifetime.
     */
    private final String token;


    public WarehouseInputPresenter(Context context, IWarehouseInputView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }



    // 详情内的物料列表
    public void requestInputDetail(Integer stockApplicationManageId, Integer stockType) {
        // Both Integers must be non-null, because toString is called on them while the URL is
        // built; a null throws before any request is sent. For example, id 12 and stockType 1
        // append &id=12&stockType=1.
        String url = "http://203.0.113.10/api/stock/stockIn/getDetail?token=" + token + "&id=" + stockApplicationManageId.toString()
                + "&stockType=" + stockType.toString();
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data_array = response.getString("data");
                // The anonymous TypeToken subclass keeps the generic List<MaterielInfoBean> type
                // at runtime, so Gson builds a list of beans instead of raw maps.
                Type listType = new TypeToken<List<MaterielInfoBean>>() {
                }.getType();
                List<MaterielInfoBean> dataList = gson.fromJson(data_array, listType);
                String message = ToolUtils.getMessage(response);
                iView.resultInputDetail(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultInputDetail(false, null, message);
            }

            @Override
            public void onException() {
                // Reached when the request does not complete; the view gets null data and the same
                // fixed fallback text that every method here uses.
                iView.resultInputDetail(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 查询仓库列表
    public void requestListWarehouse(String warehouseCodeOrName) {
        StringBuilder url_builder = new StringBuilder("");
        url_builder.append("http://203.0.113.10/api/select/listWarehouseOfAPP?token=" + token);// 基础
        // A null filter leaves codeOrName out, so the unfiltered list is requested; an empty
        // string still appends &codeOrName= with no value.
        if (warehouseCodeOrName != null) {
            url_builder.append("&codeOrName=" + warehouseCodeOrName);
        }
        String url = url_builder.toString();

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data_array = response.getString("data");
                Type listType = new TypeToken<List<WarehouseInfoBean>>() {
                }.getType();
                List<WarehouseInfoBean> dataList = gson.fromJson(data_array, listType);
                String message = ToolUtils.getMessage(response);
                iView.resultListWarehouse(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultListWarehouse(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultListWarehouse(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }
    // 查询物料列表
    public void requestListMaterial(String materialNameOrCode) {
        StringBuilder url_builder = new StringBuilder("");
        url_builder.append("http://203.0.113.10/api/select/listMaterialNameOfAPP?token=" + token);// 基础
        // Same null handling as the warehouse search: null leaves out codeOrName, and any other
        // value, empty included, is appended as given.
        if (materialNameOrCode != null) {
            url_builder.append("&codeOrName=" + materialNameOrCode);
        }
        String url = url_builder.toString();

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data_array = response.getString("data");
                Type listType = new TypeToken<List<MaterielInfoBean>>() {
                }.getType();
                List<MaterielInfoBean> dataList = gson.fromJson(data_array, listType);
                String message = ToolUtils.getMessage(response);
                // Delivered through resultListMateriel, which is separate from resultInputDetail
                // even though both carry MaterielInfoBean lists.
                iView.resultListMateriel(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultListMateriel(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultListMateriel(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }
    // 根据物料编码请求详细的物料信息
    public void getDetailInfoOfMaterialByCode(String materialCode) {

        StringBuilder url_builder = new StringBuilder("");
        url_builder.append("http://203.0.113.10/api/select/getDetailInfoOfMaterialByCode?token=" + token);// 基础
        // With a null code the request carries only the token.
        if (materialCode != null) {
            url_builder.append("&materialCode=" + materialCode);
        }
        String url = url_builder.toString();

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data = response.getString("data");
                // This TypeToken names the bean type itself, so the data field is parsed as a
                // single object rather than a list.
                Type listType = new TypeToken<MaterielInfoBean>() {
                }.getType();
                MaterielInfoBean dataList = gson.fromJson(data, listType);
                String message = ToolUtils.getMessage(response);
                iView.resultMaterielInfo(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultMaterielInfo(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultMaterielInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 根据接口路径获取仓库详细信息
    public void getDetailInfoOfWarehouseByCode(String apiPath) {

        StringBuilder url_builder = new StringBuilder("");
        // apiPath goes right after /api/ and is followed by &token=, so it must already hold the
        // path plus a ? and at least one query parameter; for example, path?code=W1 becomes
        // .../api/path?code=W1&token=<token>&platform=IMASTER.
        url_builder.append("http://203.0.113.10/api/" + apiPath + "&token=" + token + "&platform=IMASTER");// 基础
        String url = url_builder.toString();

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data = response.getString("data");
                Type listType = new TypeToken<WarehouseInfoBean>() {
                }.getType();
                WarehouseInfoBean dataList = gson.fromJson(data, listType);
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseInfo(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseInfo(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultWarehouseInfo(false, null,  "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 添加或者更新入库单
    public void requestAddOrUpdateInputInfo(int isAdd, Map<String, Object> data) {
        String url;
        // Only 1 selects the creation endpoint; 0, 2 or any other value selects the update
        // endpoint.
        if (isAdd == 1) {
            url = "http://203.0.113.10/api/stock/application/stockIn";
        } else {
            url = "http://203.0.113.10/api/stock/update/stockIn";
        }
        // The caller's map is nested under the data key beside the token rather than merged into
        // the top level.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("data", data);

        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Unlike the lookups, the success branch parses no data; only the message is
                // passed on.
                String message = ToolUtils.getMessage(response);
                iView.resultAddOrUpdateInfo(true, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultAddOrUpdateInfo(false, message);
            }

            @Override
            public void onException() {
                iView.resultAddOrUpdateInfo(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }


}
