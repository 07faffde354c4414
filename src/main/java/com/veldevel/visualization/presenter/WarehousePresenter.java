/*
 * Sends the app's stock in/out requests for a paged list, a single record's details and an audit
 * decision, and reports each outcome to the view. Each method builds a URL, or a parameter map for
 * audits, using the token read at construction. It sends the request through the shared request
 * singleton and maps the listener's success, failure and exception callbacks onto one result
 * method of IWorkOrderView. On success Gson parses the response's "data" field into
 * WarehouseInfoBean objects.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.WarehouseInfoBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWorkOrderView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓库管理 Presenter
 */
public class WarehousePresenter {

    private final Context context;
    private final IWorkOrderView iView ;
    private final RequestSingleton request;
    private final Gson gson;
    private final String token;

    public WarehousePresenter(Context context, IWorkOrderView iView){
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        // The token is read once, from the last stored user, so every later request from this
        // presenter sends that same token even if the stored user changes.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 请求仓库管理列表
     * @param pageNum 页数
     * @param auditStatus 状态
     * @param codeOrName 仓库名称
     * @param gmtCreateStr 创建时间
     * @param stockType 入出库单子类，"2" 时按出库查询
     * @param chosenStockType 筛选选中的入出库类型 0：入库 1：出库，null 时按 stockType 查询
     */
    public void requestWarehouseManageList(final int pageNum, Integer auditStatus, String codeOrName ,String gmtCreateStr, String stockType, Integer chosenStockType){
        StringBuilder url = new StringBuilder();
        // Page size is fixed at 10, and pageNum is echoed back unchanged in every callback to the
        // view.
        url.append("https://iot.example/api/stock/getStockInOutListOfAPP" + "?token=" + token + "&pageSize=10" + "&pageNum=" + pageNum);

        if (codeOrName != null) {
            url.append("&codeOrName=" + codeOrName);
        }

        // The sub-type picks both the parameter name and the default stockType: "2" sends
        // stockOutType=2&stockType=1, and any other value, such as "1", sends
        // stockInType=1&stockType=0.
        Integer stockTypeInt = 0;
        if ("2".equals(stockType)) {
            stockTypeInt = 1;
            url.append("&stockOutType=" + stockType);
        } else {
            stockTypeInt = 0;
            url.append("&stockInType=" + stockType);
        }

        // A chosen filter overrides the derived value: stockType "2" with chosenStockType 0 sends
        // stockOutType=2&stockType=0.
        if (chosenStockType != null) stockTypeInt = chosenStockType;
        if (stockTypeInt != null) {
            url.append("&stockType=" + stockTypeInt);
        }
        if (auditStatus != null) {
            url.append("&auditStatus=" + auditStatus);
        }
        // gmtCreateStr must be non-null, and an empty string omits the date filter. The value is
        // UTF-8 URL-encoded so characters such as spaces are escaped in the query.
        if(!gmtCreateStr.isEmpty()){
            try {
                url.append("&gmtCreateStr=" + URLEncoder.encode(gmtCreateStr, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.onRequestGet(context, url.toString() , new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // TypeToken keeps the generic element type so Gson builds a List of
                    // WarehouseInfoBean from the JSON array in "data".
                    List<WarehouseInfoBean> data = gson.fromJson(response.getString("data"), new TypeToken<List<WarehouseInfoBean>>(){}.getType());
                    String msg = ToolUtils.getMessage(response);
                    iView.resultWarehouseList(true, data ,msg ,pageNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                // On failure the view receives null data together with the server's message.
                String msg = ToolUtils.getMessage(response);
                iView.resultWarehouseList(false, null,msg ,pageNum);
            }

            @Override
            public void onException() {
                // On exception no response exists, so a fixed "data request failed" text is passed
                // instead.
                iView.resultWarehouseList(false, null,"数据请求失败" ,pageNum);
            }
        });
    }

    /**
     * 请求入出库单申请详情
     * @param id 入出库单id
     * @param stockType 入出库类型 0：入库 1：出库
     * @param stockInOutType 入出库子类
     */
    public void requestWarehouseInfo(Integer id, Integer stockType, final String stockInOutType){
        // Both branches call the same endpoint and differ only in the last parameter: "2" sends
        // stockOutType, and any other value sends stockInType. id and stockType must be non-null
        // because toString is called on them.
        String url = "2".equals(stockInOutType) ? "https://iot.example/api/stock/getStockInOutDetailOfAPP" + "?token=" + token + "&id=" + id.toString() + "&stockType=" + stockType.toString() + "&stockOutType=" + stockInOutType :
                "https://iot.example/api/stock/getStockInOutDetailOfAPP" + "?token=" + token + "&id=" + id.toString() + "&stockType=" + stockType.toString() + "&stockInType=" + stockInOutType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Here "data" is parsed as a single object, not a list.
                    WarehouseInfoBean data = gson.fromJson(response.getString("data"), WarehouseInfoBean.class);
                    String msg = ToolUtils.getMessage(response);
                    iView.resultWarehouseInfo(true, data,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
     * 请求审核
     * @param type 类型  0：(入库)  其他：(出库)
     * @param id 入出库申请ID
     * @param auditStatus 审核状态
     * @param auditRemark 备注
     */
    public void requestWarehouseCheck(Integer type, Integer id, Integer auditStatus ,String auditRemark ){
        // Type 0 selects the stockIn endpoint, and every other value selects stockOut. type must
        // be non-null because the comparison unboxes it.
        String url = type == 0 ? "https://iot.example/api/stock/handleApplication/stockIn" : "https://iot.example/api/stock/handleApplication/stockOut" ;
        // Unlike the two GET methods, the audit passes its fields, including the token, as a map
        // to onRequest.
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("auditStatus",auditStatus);
        map.put("auditRemark",auditRemark);
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener(){
            @Override
            public void onSuccess(JSONObject response) {
                // Success reports only the server message, because the response data is not read.
                String msg = ToolUtils.getMessage(response);
                iView.resultWarehouseCheck(true ,msg);
            }

            @Override
            public void onFailed(JSONObject response) {
                String msg = ToolUtils.getMessage(response);
                iView.resultWarehouseCheck(false ,msg);
            }

            @Override
            public void onException() {
                iView.resultWarehouseCheck(false ,"数据请求失败");
            }
        });
    }
}
