/*
 * Sends the warehouse stock-in/out requests for a paged list, a single record's detail and an
 * audit action, and relays each outcome to the IWorkOrderView. Each public method builds a URL
 * from its arguments plus the token read once in the constructor. The audit also builds a
 * parameter map. The method hands the request to the shared RequestSingleton with an anonymous
 * listener. On success the listener parses the "data" field with Gson or reads the message via
 * ToolUtils, then calls the matching view method. Success, server failure and exception map to the
 * same view method, differing only in the boolean flag, payload and message.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarehousePresenter {
    // 数据请求
    private final RequestSingleton request;
    private final Gson gson;  // 解析器
    // View接口回调
    private final IWorkOrderView iView;
    // 常用
    private final Context context;
    /**
     * Token of the last stored user, fixed at construction, so a presenter keeps using it even if
     * another user logs in later.
     */
    private final String token;


    public WarehousePresenter(Context context, IWorkOrderView iView) {
        this.context = context;
        this.iView = iView;
        this.request = RequestSingleton.getInstance(context);
        this.gson = new Gson();
        // getLastUser() is dereferenced directly, so a stored user must exist before this
        // presenter is created.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    // 出入库统计 列表
    public void requestWarehouseManageList(int pageNum, Integer auditStatus, String warehouseCodeOrName, String date,String stockManageInType, Integer chosenStockType) {
        StringBuilder url_builder = new StringBuilder("");
        // Page size is fixed at 10, and pageNum is passed back unchanged in every callback of this
        // request.
        url_builder.append("http://203.0.113.10/api/stock/getStockInOutListOfAPP?token=" + token + "&pageSize=10&pageNum=" + pageNum);// 基础
        if (warehouseCodeOrName != null) {
            url_builder.append("&codeOrName=" + warehouseCodeOrName);
        }

        // 入库还是出库
        Integer stockType;
        // A stockManageInType of "2" selects the outbound side: stockType defaults to 1 and the
        // value is sent as stockOutType. Any other value defaults stockType to 0 and is sent as
        // stockInType. Example: ("2", chosenStockType null) gives &stockOutType=2&stockType=1,
        // while ("1", null) gives &stockInType=1&stockType=0.
        if ("2".equals(stockManageInType)) {
            stockType = 1;
            url_builder.append("&stockOutType=" + stockManageInType);
        } else {
            stockType = 0;
            url_builder.append("&stockInType=" + stockManageInType);
        }

        // An explicit chosenStockType overrides the default derived above, so ("2", 0) sends
        // stockOutType=2 together with stockType=0.
        if (chosenStockType != null) stockType = chosenStockType;// 筛选选中的出库(1)/入库(0)
        if (stockType != null) {
            url_builder.append("&stockType=" + stockType);
        }
        if (auditStatus != null) {
            url_builder.append("&auditStatus=" + auditStatus);
        }

        // date must be non-null; an empty string leaves the filter out, otherwise the value is
        // URL-encoded as UTF-8, a charset every Java runtime supports.
        if (!date.isEmpty()) {
            try {
                url_builder.append("&gmtCreateStr=" + URLEncoder.encode(date, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String url = url_builder.toString();

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String data_array = response.getString("data");
                    // The anonymous TypeToken subclass keeps the generic List<WarehouseInfoBean>
                    // type at runtime so Gson builds typed elements rather than maps.
                    Type listType = new TypeToken<List<WarehouseInfoBean>>() {
                    }.getType();
                    List<WarehouseInfoBean> dataList = gson.fromJson(data_array, listType);
                    String message = ToolUtils.getMessage(response);
                    iView.resultWarehouseList(true, dataList, message, pageNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseList(false, null, message, pageNum);
            }

            @Override
            public void onException() {
                // An exception carries no response to read a message from, so a fixed fallback
                // message is passed instead.
                iView.resultWarehouseList(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", pageNum);
            }
        });
    }

    // 出入库单据详情
    public void requestWarehouseInfo(Integer stockApplicationManageId, Integer stockType, String stockManageInType) {

        String url = "";
        // Uses the same in/out rule as the list request: "2" is sent as stockOutType, anything
        // else as stockInType. stockType is passed as given, and both ids are dereferenced, so
        // neither may be null.
        if ("2".equals(stockManageInType)) {
            url = "http://203.0.113.10/api/stock/getStockInOutDetailOfAPP?token=" + token + "&id=" + stockApplicationManageId.toString()
                    + "&stockType=" + stockType.toString() + "&stockOutType=" + stockManageInType;
        } else {
            url = "http://203.0.113.10/api/stock/getStockInOutDetailOfAPP?token=" + token + "&id=" + stockApplicationManageId.toString()
                    + "&stockType=" + stockType.toString() + "&stockInType=" + stockManageInType;
        }
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String data = response.getString("data");
                    // The detail response holds one object in "data", not a list.
                    WarehouseInfoBean dataList = gson.fromJson(data, WarehouseInfoBean.class);
                    String message = ToolUtils.getMessage(response);
                    iView.resultWarehouseInfo(true, dataList, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseInfo(false, null, message);
            }

            @Override
            public void onException() {
                iView.resultWarehouseInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    // 出入库表单审核
    public void requestWarehouseCheck(Integer chooseType, Integer applicationId, Integer auditStatus, String auditRemark) {
        String url = "";
        // chooseType 0 targets the stock-in endpoint and any other value the stock-out one. The
        // value is unboxed here, so null throws.
        if (chooseType == 0) {
            url = "http://203.0.113.10/api/stock/handleApplication/stockIn";
        } else {
            url = "http://203.0.113.10/api/stock/handleApplication/stockOut";
        }

        // Unlike the GET requests, the audit passes its fields, token included, as a parameter map
        // to onRequest instead of in the query string.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", applicationId);
        params.put("auditStatus", auditStatus);
        params.put("auditRemark", auditRemark);

        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Only the message reaches the view; the response body is not parsed further.
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseCheck(true, message);
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultWarehouseCheck(false, message);
            }

            @Override
            public void onException() {
                iView.resultWarehouseCheck(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }


}
