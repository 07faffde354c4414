/*
 * Sends the repair work-order requests for a screen and passes each outcome to an
 * IRepairOrderView. Each public method builds a URL carrying the session token and sends it
 * through the shared RequestSingleton, then returns at once. Lookups use a GET; changes to an
 * order (create, update, commit, close, start/pause, assign) send a parameter map. The result
 * arrives later in an anonymous OnRequestListener. Lookups parse the response's data field with
 * Gson into beans and call the matching result method with true, while failures call it with
 * false, a null payload and a message. The order-changing calls return only a flag and a text, and
 * the calls are independent of each other.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.DepartmentBean;
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean;
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean;
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.bean.WorkerBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairOrderPresenter {

    private final Gson gson;
    private final IRepairOrderView iView;
    /**
     * Read once in the constructor from the last stored user, so this presenter keeps sending the
     * same token for its whole life even if the stored user changes.
     */
    private final String token;
    private final Context context;
    /**
     * Shared request helper obtained with the context; every call in this class goes through it
     * and gets its answer only through the listener passed in.
     */
    private final RequestSingleton request;

    public RepairOrderPresenter(Context context, IRepairOrderView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        // getLastUser() must return a user at this point, because its token field is read directly
        // with no null check.
        token = UserDataHelper.getInstance().getLastUser().token;
        request = RequestSingleton.getInstance(context);
    }

    public void requestSupportWorkerList() {
        String url = "http://203.0.113.10/api/pull/list/app/user" + "?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would drop, so Gson builds WorkerBean objects instead of generic maps.
                    Type type = new TypeToken<List<WorkerBean>>() {
                    }.getType();
                    // The data value is read as a JSON string and reparsed by Gson; assigning to
                    // ArrayList works because Gson builds an ArrayList for a List target. If data
                    // is absent, getString throws, only the stack trace is printed, and the view
                    // gets no call.
                    ArrayList<WorkerBean> workerBeans = gson.fromJson(response.getString("data"), type);
                    // The parsed list goes to the view as is, including when it is empty; the
                    // success message is an empty string.
                    iView.resultSupportWorkerList(true, workerBeans, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                // The failure text is taken from the server's response by ToolUtils.getMessage,
                // and the list argument is null on this path.
                iView.resultSupportWorkerList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                // No response object exists on this path, so a fixed message string is passed
                // instead of server text.
                iView.resultSupportWorkerList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestDeviceList() {
        String url = "http://203.0.113.10/api/pull/list/app/device" + "?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Same TypeToken pattern as the worker list, here for ROrderDeviceBean
                    // elements.
                    Type type = new TypeToken<List<ROrderDeviceBean>>() {
                    }.getType();
                    List<ROrderDeviceBean> deviceBeans = gson.fromJson(response.getString("data"), type);
                    // The success text for this endpoint is read from the message key. If that key
                    // is missing, the JSONException ends the callback after the list was parsed
                    // but before the view is told.
                    String message = response.getString("message");
                    iView.resultDeviceList(true, deviceBeans, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultDeviceList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultDeviceList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * deviceTypeId is concatenated straight into the query, so a null id is sent as the literal
     * text, giving ...&deviceTypeId=null.
     */
    public void requestTemplateList(Long deviceTypeId) {
        String url = "http://203.0.113.10/api/repairTemplate/listRepairTemplate" + "?token=" + token + "&deviceTypeId=" + deviceTypeId;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<ROrderTemplateBean>>() {
                    }.getType();
                    List<ROrderTemplateBean> orderTemplateBeans = gson.fromJson(response.getString("data"), type);
                    // This endpoint's success text is read from msg, not message as in the device
                    // list; a missing msg key means no view callback.
                    String message = response.getString("msg");
                    iView.resultTemplateList(true, orderTemplateBeans, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultTemplateList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultTemplateList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Creates a repair work order from the given fields. The view learns only success or failure
     * through resultCreateOrder, and no id of the new order is handed back.
     */
    public void requestCreateOrder2(
            Long deviceId,
            String deadline,
            Integer level,
            String wrongCode,
            String description,
            Long repairUserId,
            String advice,
            String remark,
            Long maintenanceWorkOrderId,
            Integer arrayType,
            Long responsibleOrganizationId,
            Boolean shouldStop,
            Set<Long> supportUserList,
            Long[] creatorUploadList) {

        String url = "http://203.0.113.10/api/workOrderController/addWorkOrder" + "?token=" + token;

        Map<String, Object> params = new HashMap<>();
        // Writes the level to the log at error priority under the tag "tag"; it has no effect on
        // the request.
        Log.e("tag", "level" + level);
        params.put("deviceId", deviceId);
        params.put("deadline", deadline);
        params.put("level", level);
        params.put("wrongCode", wrongCode);
        params.put("description", description);
        params.put("repairUserId", repairUserId);
        params.put("advice", advice);
        params.put("remark", remark);
        // workOrderType is fixed at 1, the same value the detail, update and close calls send.
        params.put("workOrderType",1);
        // The upload id array and the support user set go into the map as they are; turning them
        // into the request body is left to RequestSingleton.onRequest.
        params.put("creatorUploadList", creatorUploadList);
        params.put("supportUserList", supportUserList);
        params.put("arrayType", arrayType);
        params.put("responsibleOrganizationId", responsibleOrganizationId);
        // Only maintenanceWorkOrderId and shouldStop are left out when null; the other thirteen
        // keys are always put in, even with null values.
        if (maintenanceWorkOrderId != null) {
            params.put("maintenanceWorkOrderId", maintenanceWorkOrderId);
        }
        if (shouldStop != null) {
            params.put("shouldStop", shouldStop);
        }
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                // The response body is ignored on success and a fixed success string is passed.
                iView.resultCreateOrder(true, "创建成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultCreateOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultCreateOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Loads one order for editing or display. orderId is concatenated as text, so a null id is
     * sent as id=null, and workOrderType=1 is always added.
     */
    public void requestOrderDetail(Long orderId) {
        String url = "http://203.0.113.10/api/workOrderController/getWorkOrder" + "?token=" + token + "&id=" + orderId + "&workOrderType=1";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // data holds a single object here, so the plain class literal is enough and no
                    // TypeToken is needed.
                    WorkOrderBean bean = gson.fromJson(response.getString("data"), WorkOrderBean.class);
                    iView.resultOrderDetail(true, bean, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultOrderDetail(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultOrderDetail(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Edits an existing order. It takes the same fields as creation except that the order is named
     * by id instead of deviceId and there is no maintenanceWorkOrderId.
     */
    public void requestUpdateOrder2(
            Long orderId,
            String deadline,
            Integer level,
            String wrongCode,
            String description,
            Long repairUserId,
            String advice,
            String remark,
            Integer arrayType,
            Long responsibleOrganizationId,
            Boolean shouldStop,
            Set<Long> supportUserList,
            Long[] creatorUploadList) {
        String url = "http://203.0.113.10/api/workOrderController/updateWorkOrder" + "?token=" + token;

        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("deadline", deadline);
        params.put("level", level);
        params.put("wrongCode", wrongCode);
        params.put("description", description);
        params.put("repairUserId", repairUserId);
        params.put("advice", advice);
        params.put("remark", remark);
        params.put("workOrderType",1);
        params.put("creatorUploadList", creatorUploadList);
        params.put("arrayType", arrayType);
        params.put("responsibleOrganizationId", responsibleOrganizationId);
        // shouldStop is the only key left out when null; every other key, supportUserList
        // included, is always present.
        if (shouldStop != null) {
            params.put("shouldStop", shouldStop);
        }
        params.put("supportUserList", supportUserList);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                iView.resultUpdateOrder(true, "编辑成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultUpdateOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultUpdateOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Submits the repair result for an order: repairStatus is always 1, and the remark and the
     * upload id array are passed through unchanged.
     */
    public void requestCommitOrder(Long orderId, String repairRemark, Long[] wrongUploadId) {
        String url = "http://203.0.113.10/api/workOrderController/submitRepairWorkOrder" + "?token=" + token;
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("repairStatus", 1);
        params.put("repairRemark", repairRemark);
        params.put("wrongUploadId", wrongUploadId);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                iView.resultCommitOrder(true, "提交成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultCommitOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultCommitOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Closes an order through the submitWorkOrder endpoint, sending only the id and the fixed
     * workOrderType 1.
     */
    public void requestCloseOrder(Long orderId) {
        String url = "http://203.0.113.10/api/workOrderController/submitWorkOrder" + "?token=" + token;
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("workOrderType",1);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                iView.resultCloseOrder(true, "关闭成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultCloseOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultCloseOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * executeCommand is forwarded as given, and pauseReason and pauseRemark are put in the map
     * even when they are null.
     */
    public void requestStartPauseOrder(Long id, int executeCommand, String pauseReason, String pauseRemark) {
        // Unlike the other calls, this URL has no query string, so the token travels in the
        // parameter map under the key token.
        String url = "http://203.0.113.10/api/workOrderController/executeWorkOrder";

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("executeCommand", executeCommand);
        params.put("pauseReason", pauseReason);
        params.put("pauseRemark", pauseRemark);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                // Success passes an empty message, so the view must not rely on server text here.
                iView.resultStartPauseOrder(true, "");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultStartPauseOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultStartPauseOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestDepartmentList() {
        // Always adds the fixed flag hasResUser=true alongside the token.
        String url = "http://203.0.113.10/api/select/listOrg" + "?token=" + token + "&hasResUser=true";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<DepartmentBean>>() {
                    }.getType();
                    List<DepartmentBean> beanList = gson.fromJson(response.getString("data"), type);
                    iView.resultDepartmentList(true, beanList, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultDepartmentList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultDepartmentList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestDepartmentMemberList(Long groupId, Long deviceId) {
        // All four query values are always appended; a null groupId or deviceId is sent as the
        // text null, and isRepairUser=true is fixed.
        String url = "http://203.0.113.10/api/pull/list/app/department/user" + "?token=" + token + "&groupId=" + groupId + "&deviceId=" + deviceId + "&isRepairUser=true";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<WorkerBean>>() {
                    }.getType();
                    List<WorkerBean> beanList = gson.fromJson(response.getString("data"), type);
                    iView.resultDepartmentMemberList(true, beanList, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultDepartmentMemberList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultDepartmentMemberList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Sends one main repair user id and a set of support user ids for the order; the set is placed
     * in the map exactly as passed.
     */
    public void requestAssign2Member(Long orderId, Long workerId, Set<Long> supportUserList) {
        String url = "http://203.0.113.10/api/workOrderController/arrayRepairUser" + "?token=" + token;

        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("repairUserId", workerId);
        params.put("supportUserList", supportUserList);
        request.onRequest(context, url, params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultAssignOrder(true, "派发成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultAssignOrder(false, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultAssignOrder(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * userName must not be null, because URLEncoder.encode throws on a null string before any
     * request is made.
     */
    public void requestFirstWorkers(String userName, Long deviceId, Long excludeUserId) {
        try {
            // Encodes the name for use in a query string, so "a b" becomes "a+b". If the charset
            // were rejected, the catch would leave the raw name in use.
            userName = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/api/select/listRepairUser" + "?token=" + token + "&repairUserName=" + userName;
        // Optional filters are added only for positive ids, so null, 0 or -1 leave them off. With
        // deviceId 12 and excludeUserId 0, the URL gains only &deviceId=12.
        if (deviceId != null && deviceId > 0) {
            url += "&deviceId=" + deviceId;
        }
        if (excludeUserId != null && excludeUserId > 0) {
            url += "&excludeUserId=" + excludeUserId;
        }
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<WorkerBean>>() {
                    }.getType();
                    List<WorkerBean> beanList = gson.fromJson(response.getString("data"), type);
                    iView.resultFirstWorkerList(true, beanList, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultFirstWorkerList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultFirstWorkerList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    public void requestRepairProblemDesc() {
        String url = "http://203.0.113.10/api/repairProblemDefine/listRepairProblem" + "?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Type type = new TypeToken<List<RepairProblemTemplateBean>>() {
                    }.getType();
                    // Parsed with the same list TypeToken pattern; a missing data key prints the
                    // stack trace and skips the view call.
                    List<RepairProblemTemplateBean> problemTemplateList = gson.fromJson(response.getString("data"), type);
                    iView.resultProblemTemplateList(true, problemTemplateList, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultProblemTemplateList(false, null, ToolUtils.getMessage(response));

            }

            @Override
            public void onException() {
                iView.resultProblemTemplateList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
