/*
 * Loads what a quality-check task form needs and then submits the new task. It fetches the split
 * orders of a production batch, the procedures of one split and the scheme items of one procedure,
 * and it looks up plan details from a printed split label. Each request builds a URL that carries
 * the token read once at construction. Results go to the IAddQCTask view through one callback per
 * request, which receives a success flag, the parsed data or null, a message and, for lists, the
 * page count. The label lookup hands its callbacks to SplitPrintInfoListener, which reaches back
 * into this presenter's view and Gson.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean;
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean;
import com.veldevel.neteasevisualization.bean.QCTaskWorkProcedureBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IAddQCTask;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddQCTaskPresenter {

    private final RequestSingleton request;
    private final Context context;
    private final String token;
    /**
     * These two fields are package-private, unlike the rest, so the listener classes in this
     * package can report to the same view and parse with the same Gson instance.
     */
    final IAddQCTask iView;
    final Gson gson;

    public AddQCTaskPresenter(Context context, IAddQCTask iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);

        // The token is captured once, so this presenter keeps sending it even if another user logs
        // in later. getLastUser() must return a user here, or construction fails with a
        // NullPointerException.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    //拆单子列表
    public void requestWorkOrderList(String productionBatchCode,String flag) {
        String url = "http://203.0.113.10" + "/api/select/app/business-order-split/qc-task" +
                "?token=" + token + "&productionBatchCode=" + productionBatchCode;

        // Any non-empty flag adds flag=1, whatever its text: "0" and "yes" both send flag=1, while
        // null or "" send no flag parameter.
        if(flag!=null&&flag.length()>0){
            url= url+"&flag=1";
        }
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                try {
                    // data holds a JSON array that Gson turns into a typed list. The anonymous
                    // TypeToken subclass keeps the element type, which a plain List.class would
                    // lose.
                    List<QCTaskWorkOrderBean> orderList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<QCTaskWorkOrderBean>>() {
                    }.getType());

                    // If data or totalPages is missing, getString or getInt throws JSONException.
                    // The catch only prints it, so the view never hears back for this request.
                    int totalPage = jsonObject.getInt("totalPages");
                    iView.resultWorkOrderList(true, orderList, msg, totalPage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                // On failure the list is null and the page count is 0, so the view must check the
                // flag before using either.
                iView.resultWorkOrderList(false, null, msg, 0);
            }

            @Override
            public void onException() {
                iView.resultWorkOrderList(false, null, "请求失败、请检查网络或者咨询管理员", 0);
            }
        });
    }

    //检验工序
    public void requestListQcTaskWorkProcedure(Long splitId) {
        // splitId is joined by string concatenation, so a null Long is sent as the text "null".
        String url = "http://203.0.113.10" + "/api/select/app/procedure-by-split" +
                "?token=" + token + "&splitId=" + splitId;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                try {
                    List<QCTaskWorkProcedureBean> procedureList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<QCTaskWorkProcedureBean>>() {
                    }.getType());

                    int totalPage = jsonObject.getInt("totalPages");
                    iView.resultWorkProcedureList(true, procedureList, msg, totalPage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultWorkProcedureList(false, null, msg, 0);
            }

            @Override
            public void onException() {
                iView.resultWorkProcedureList(false, null, "请求失败、请检查网络或者咨询管理员", 0);
            }
        });
    }

    //检验项目列表
    public void requestListQcSchemeItem(Long procedureId, int qcType, Long splitId) {
        // The procedure id goes to the server as workProcedureId, so the query names differ from
        // the Java parameter names here.
        String url = "http://203.0.113.10" + "/api/qc-task/app/qc-scheme-item-list" +
                "?token=" + token + "&workProcedureId=" + procedureId + "&qcType=" + qcType + "&splitId=" + splitId;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                try {
                    List<QCTaskSchemeItemBean> schemeItemList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<QCTaskSchemeItemBean>>() {
                    }.getType());

                    int totalPage = jsonObject.getInt("totalPages");
                    iView.resultSchemeItemList(true, schemeItemList, msg, totalPage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultSchemeItemList(false, null, msg, 0);
            }

            @Override
            public void onException() {
                iView.resultSchemeItemList(false, null, "请求失败、请检查网络或者咨询管理员", 0);
            }
        });
    }

    //新增质检任务
    public void requestAddQCTask(Map paramMap) {
        // Creation goes through onRequest with paramMap rather than onRequestGet, while the token
        // stays in the query string. Because the Map is raw, any key and value types pass the
        // compiler.
        String url = "http://203.0.113.10" + "/api/qc-task/app/create?token=" + token;
        request.onRequest(context, url, paramMap, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                // Success carries only the server's message and reads no data field, so no
                // JSONException can arise on this path.
                iView.resultAdd(true, msg);
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultAdd(false, msg);
            }

            @Override
            public void onException() {
                iView.resultAdd(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    //根据标签获取单据信息
    public void getProductionPlanBySplitPrintId(String splitPrintId, int qcType) {
        String url = "http://203.0.113.10" + "/api/select/app/production-plan-by-split-print-id" +
                "?token=" + token + "&splitPrintId=" + splitPrintId + "&qcType=" + qcType;
        // The callbacks go to a separate SplitPrintInfoListener that holds this presenter, so the
        // success path parses into one ProductionPlanInfoBean instead of a list.
        request.onRequestGet(context, url, new SplitPrintInfoListener(this));
    }
}
