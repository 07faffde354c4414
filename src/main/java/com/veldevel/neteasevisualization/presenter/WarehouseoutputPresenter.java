/*
 * Drives the stock-out screen behind IWarehouseoutputView. It loads the material lines of an
 * existing stock-out record, looks up one material by code, lists the stock entries that hold a
 * given material, and submits a new or edited stock-out record. Each method sends a URL or a
 * parameter map carrying the token read at construction through RequestSingleton. Its anonymous
 * listener parses the data field with Gson before calling the matching result method on the view.
 * Server failures report the message from ToolUtils.getMessage with null data, and transport
 * exceptions report a fixed fallback message.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.MaterielInfoBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWarehouseoutputView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseoutputPresenter {
    // 数据请求
    private final RequestSingleton request;
    private final Gson gson;  // 解析器
    // View接口回调
    private final IWarehouseoutputView iView;
    // 常用
    private final Context context;
    /**
     * Captured once from the last stored user, so a different login needs a new presenter.
     */
    private final String token;


    public WarehouseoutputPresenter(Context context, IWarehouseoutputView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }


    // 详情内的物料列表
    public void requestOutputDetail(Integer stockApplicationManageId, Integer stockType) {
        // Both Integers must be non-null because toString is called on them here; apart from the
        // stockOut path, the query has the same form as the stock-in detail.
        String url = "http://203.0.113.10/api/stock/stockOut/getDetail?token=" + token + "&id=" + stockApplicationManageId.toString()
                + "&stockType=" + stockType.toString();
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data_array = response.getString("data");
                // Parsed as a list here, while getDetailInfoOfMaterialByCode below parses a single
                // bean from its data field.
                Type listType = new TypeToken<List<MaterielInfoBean>>() {
                }.getType();
                List<MaterielInfoBean> dataList = gson.fromJson(data_array, listType);
                String message = ToolUtils.getMessage(response);
                iView.resultOutputDetail(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultOutputDetail(false, null, message);
            }

            @Override
            public void onException() {
                // Reached when the request does not complete; the view gets null data and a fixed
                // fallback text.
                iView.resultOutputDetail(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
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
                // The TypeToken names the bean type itself, so a single object is parsed, not a
                // list.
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

    // 加载该物料所在的仓库信息
    public void getAllStocksViaMaterial(int materialId) {
        String url = "http://203.0.113.10/api/stock/getAllStocksViaMaterial?token=" + token;
        // materialId is a primitive int, so it cannot be null and is always appended; for example,
        // 7 gives &materialId=7 after the token.
        String materialId_url = "&materialId=" + materialId;

        request.onRequestGet(context, url + materialId_url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String data_array = response.getString("data");
                Type listType = new TypeToken<List<MaterielInfoBean>>() {
                }.getType();
                List<MaterielInfoBean> dataList = gson.fromJson(data_array, listType);
                String message = ToolUtils.getMessage(response);
                // Each entry comes back as a MaterielInfoBean and goes through
                // resultMaterielInfoList, not resultMaterielInfo.
                iView.resultMaterielInfoList(true, dataList, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultMaterielInfoList(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultMaterielInfoList(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 添加或者更新出库单
    public void requestAddOrUpdateOutputInfo(int isAdd, Map<String, Object> data) {
        String url;
        // Only 1 selects the creation endpoint; any other value, 0 included, selects the update
        // endpoint.
        if (isAdd == 1) {
            url = "http://203.0.113.10/api/stock/application/stockOut";
        } else {
            url = "http://203.0.113.10/api/stock/update/stockOut";
        }
        Map<String, Object> params = new HashMap<>();
        // As with stock-in, the caller's map goes under the data key next to the token instead of
        // being merged in.
        params.put("token", token);
        params.put("data", data);

        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Success parses no data; only the message is relayed.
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
