/*
 * Backs the repair work-order screens. It loads pick lists (support workers, devices, repair
 * templates, departments, department members, first-dispatch workers, problem categories) and
 * creates, edits, submits, closes, starts or pauses, and assigns work orders. Lookups are GET
 * requests whose query string holds the token and filters, and Gson turns the reply's data field
 * into beans; writes collect fields in a Map and post it with onRequest. Each listener reports
 * success with data, a server rejection with the message from ToolUtils.getMessage, or a transport
 * failure with a fixed text. The lookup listeners print a JSONException and make no view call. The
 * token is read once in the constructor and shared by every request.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.DepartmentBean;
import com.veldevel.visualization.bean.ROrderDeviceBean;
import com.veldevel.visualization.bean.ROrderTemplateBean;
import com.veldevel.visualization.bean.RepairProblemTemplateBean;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.bean.WorkerBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IRepairOrderView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建维修工单：页面需要与后台交互的内容
 */
public class RepairOrderPresenter {
    private final Context context;
    private final IRepairOrderView iView;
    private final Gson gson;
    private final String token;
    private final RequestSingleton request;

    public RepairOrderPresenter(Context context, IRepairOrderView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        // Captured at construction, so this presenter keeps using this token even if the stored
        // user changes later.
        token = UserDataHelper.getInstance().getLastUser().token;
        request = RequestSingleton.getInstance(context);
    }

    /**
     * 请求：获取可协助的维修人员
     */
    public void requestSupportWorkerList() {
        // The support-worker lookup sends no filter besides the token; the whole list under data
        // goes to the view.
        request.onRequestGet(context, "https://mes-api.example/app/select/listWorker?token=" + token, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Declared as ArrayList even though the TypeToken asks for List; this works
                    // because Gson builds a List as an ArrayList by default, and the assignment is
                    // an unchecked generic cast.
                    ArrayList<WorkerBean> list = gson.fromJson(
                            response.getString("data"),
                            new TypeToken<List<WorkerBean>>(){}.getType());
                    iView.resultSupportWorkerList(true, list, "");
                } catch (JSONException e) {
                    // A reply without a data key lands here: the trace is printed and
                    // resultSupportWorkerList is not called, so the view receives no callback for
                    // this request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultSupportWorkerList(false, null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultSupportWorkerList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 创建工单中的请求：抓取设备列表数据
     */
    public void requestDeviceList() {
        request.onRequestGet(context, "https://mes-api.example/app/device/listDevice?token=" + token,
                new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // Device entries under data map to ROrderDeviceBean through the
                            // TypeToken's runtime type.
                            List<ROrderDeviceBean> list = gson.fromJson(response.getString("data"),
                                    new TypeToken<List<ROrderDeviceBean>>(){}.getType());
                            // The success text comes from the reply's message key; if that key is
                            // missing, getString throws and, as with a missing data key, the view
                            // gets no callback.
                            String msg = response.getString("message");
                            iView.resultDeviceList(true, list, msg);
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
                        iView.resultDeviceList(false, null, "数据请求失败");
                    }
                });
    }

    /**
     * 创建工单中的请求：抓取设备模板列表
     */
    public void requestTemplateList(Long deviceTypeId) {
        // deviceTypeId is concatenated directly, so 7 becomes &deviceTypeId=7 and null becomes the
        // text null.
        request.onRequestGet(context, "https://mes-api.example/app/repairTemplate/listRepairTemplate?token=" + token + "&deviceTypeId=" + deviceTypeId,
                new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            List<ROrderTemplateBean> list = gson.fromJson(response.getString("data"),
                                    new TypeToken<List<ROrderTemplateBean>>(){}.getType());
                            // This reply's text is read from msg rather than message as in
                            // requestDeviceList; if the key is absent, JSONException skips
                            // resultTemplateList.
                            String msg = response.getString("msg");
                            iView.resultTemplateList(true, list, msg);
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
                        iView.resultTemplateList(false, null, "数据请求失败");
                    }
                });
    }

    /**
     * 创建工单
     */
    public void requestCreateOrder2(Long deviceId, String deadline, Integer level, String wrongCode,
                                    String description, Long repairUserId, String advice, String remark, Long maintenanceWorkOrderId, Integer arrayType,
                                    Long responsibleOrganizationId, Boolean shouldStop, Set<Long> supportUserList, Long[] creatorUploadList) {

        // HashMap accepts null values, so arguments left null, other than the two guarded below,
        // are still put under their keys as null.
        Map<String, Object> params = new HashMap<>();
        Log.e("tag", "level" + level);
        params.put("deviceId", deviceId);
        params.put("deadline", deadline);
        params.put("level", level);
        params.put("wrongCode", wrongCode);
        params.put("description", description);
        params.put("repairUserId", repairUserId);
        params.put("advice", advice);
        params.put("remark", remark);
        // workOrderType is fixed at 1, the same value that requestUpdateOrder2, requestOrderDetail
        // and requestCloseOrder send.
        params.put("workOrderType", 1);
        params.put("creatorUploadList", creatorUploadList);
        params.put("supportUserList", supportUserList);
        params.put("arrayType", arrayType);
        params.put("responsibleOrganizationId", responsibleOrganizationId);
        // Added only when present, so a null id leaves the key out instead of mapping it to null.
        if (maintenanceWorkOrderId != null) {
            params.put("maintenanceWorkOrderId", maintenanceWorkOrderId); // 保养工单ID
        }
       // Only null leaves the key out; Boolean.FALSE is still sent as false.
       if (shouldStop != null) {
           params.put("shouldStop", shouldStop); // 是否停机
       }
        // Posts the map through onRequest; success ignores the reply body and reports the fixed
        // "created successfully" text.
        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/addWorkOrder?token=" + token,
                params, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultCreateOrder(true, "创建成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultCreateOrder(false, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultCreateOrder(false, "数据请求失败");
            }
        });
    }

    /**
     * 获取工单详情
     * @param id 工单ID
     */
    public void requestOrderDetail(Long id) {
        // Reads one order by id, with workOrderType=1 in the query to match the type used on
        // create.
        request.onRequestGet(context,
                "https://mes-api.example/app/workOrderController/getWorkOrder?token=" + token + "&id=" + id + "&workOrderType=1",
                new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // The data object maps onto a single WorkOrderBean; success passes an
                            // empty message.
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
                        iView.resultOrderDetail(false, null, "数据请求失败");
                    }
                });
    }

    /**
     * 编辑工单
     */
    public void requestUpdateOrder2(Long id, String deadline, Integer level, String wrongCode,
                                    String description, Long repairUserId, String advice, String remark, Integer arrayType,
                                    Long responsibleOrganizationId, Boolean shouldStop, Set<Long> supportUserList, Long[] creatorUploadList) {
        // Builds the same map as requestCreateOrder2, with id in place of deviceId and no
        // maintenanceWorkOrderId. shouldStop is again optional, while supportUserList and
        // creatorUploadList are put even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("deadline", deadline);
        params.put("level", level);
        params.put("wrongCode", wrongCode);
        params.put("description", description);
        params.put("repairUserId", repairUserId);
        params.put("advice", advice);
        params.put("remark", remark);
        params.put("workOrderType", 1);
        params.put("creatorUploadList", creatorUploadList);
        params.put("arrayType", arrayType);
        params.put("responsibleOrganizationId", responsibleOrganizationId);
        if (shouldStop != null) {
            params.put("shouldStop", shouldStop); // 是否停机
        }
        params.put("supportUserList", supportUserList);
        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/updateWorkOrder?token=" + token,
                params, new RequestSingleton.OnRequestListener() {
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
                        iView.resultUpdateOrder(false, "数据请求失败");
                    }
                });
    }

    /**
     * 提交工单
     * @param id 工单ID
     * @param repairRemark 维修备注
     * @param wrongUploadId 维修问题上传类型追述ID
     */
    public void requestCommitOrder(Long id, String repairRemark, Long[] wrongUploadId) {
        // repairStatus is always 1, wrongUploadId is put as the array object itself, and no
        // workOrderType is sent, unlike create, edit and close.
        Map<String, Object> params = new HashMap<>();

        params.put("id", id); // 工单ID
        params.put("repairStatus", 1); // 工单状态类型
        params.put("repairRemark", repairRemark); // 修复备注
        params.put("wrongUploadId", wrongUploadId); // 问题上传类型追述附件ID集合

        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/submitRepairWorkOrder?token=" + token,
                params, new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The reply body is ignored; a successful submit always reports the fixed
                        // "submitted" text.
                        iView.resultCommitOrder(true, "提交成功");
                    }

                    @Override
                    public void onFailed(JSONObject response) {
                        iView.resultCommitOrder(false, ToolUtils.getMessage(response));
                    }

                    @Override
                    public void onException() {
                        iView.resultCommitOrder(false, "数据请求失败");
                    }
                });
    }

    /**
     * 关闭工单
     * @param id 工单ID
     */
    public void requestCloseOrder(Long id) {
        // Closing sends only the id and workOrderType 1; a null id is put as a null value.
        Map<String, Object> params = new HashMap<>();

        params.put("id", id); // 工单ID
        params.put("workOrderType", 1); // 工单类型

        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/submitWorkOrder?token=" + token,
                params, new RequestSingleton.OnRequestListener() {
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
                        iView.resultCloseOrder(false, "数据请求失败");
                    }
                });
    }

    /**
     * 开始/暂停工单
     * @param id 工单ID
     * @param executeCommand 执行指令
     * @param pauseReason 暂停理由
     * @param pauseRemark 说明
     */
    public void requestStartPauseOrder(Long id, int executeCommand, String pauseReason, String pauseRemark){
        Map<String, Object> params = new HashMap<>();

        // Here the token travels in the posted map rather than the URL query used by every other
        // request, so this URL carries no token.
        params.put("token", token); //token
        params.put("id", id);
        // One call and one map serve both start and pause; executeCommand is passed through
        // unchanged, and pauseReason and pauseRemark are put even when null.
        params.put("executeCommand", executeCommand);
        params.put("pauseReason", pauseReason);
        params.put("pauseRemark", pauseRemark);

        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/executeWorkOrder",
                params, new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Success reports an empty message, leaving the view to choose its own
                        // text.
                        iView.resultStartPauseOrder(true, "");
                    }

                    @Override
                    public void onFailed(JSONObject response) {
                        iView.resultStartPauseOrder(false, ToolUtils.getMessage(response));
                    }

                    @Override
                    public void onException() {
                        iView.resultStartPauseOrder(false, "数据请求失败");
                    }
                });
    }

    /**
     * 请求：获取部门列表
     */
    public void requestDepartmentList() {
        // hasResUser=true is a fixed filter sent with every department lookup.
        request.onRequestGet(context,
                "https://mes-api.example/app/select/listOrg?token=" + token + "&hasResUser=true",
                new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<DepartmentBean> list = gson.fromJson(response.getString("data"),
                            new TypeToken<List<DepartmentBean>>(){}.getType());
                    iView.resultDepartmentList(true, list, "");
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
                iView.resultDepartmentList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 请求：获取部门成员列表
     */
    public void requestDepartmentMemberList(Long groupId, Long deviceId) {
        // groupId and deviceId are concatenated without null checks, so a null one appears as
        // groupId=null; isRepairUser=true is always appended.
        String url = "https://mes-api.example/app/select/listOrgUser?token=" + token + "&groupId=" + groupId + "&deviceId=" + deviceId + "&isRepairUser=true";

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The TypeToken is an anonymous subclass so that its List<WorkerBean> type
                    // argument survives erasure and Gson can read it.
                    List<WorkerBean> list = gson.fromJson(response.getString("data"),
                            new TypeToken<List<WorkerBean>>() {
                            }.getType());
                    iView.resultDepartmentMemberList(true, list, "");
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
                iView.resultDepartmentMemberList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 请求：指派工单
     * @param id 要指派的工单ID
     * @param repairUserId 指派的当事员
     * @param supportUserList 指派的支援员
     */
    public void requestAssign2Member(Long id, Long repairUserId, Set<Long> supportUserList) {
        // The repair user and the support set are sent together; because supportUserList is a Set,
        // it holds no duplicate ids.
        Map<String, Object> params = new HashMap<>();

        params.put("id", id);
        params.put("repairUserId", repairUserId);
        params.put("supportUserList", supportUserList);

        request.onRequest(context,
                "https://mes-api.example/app/workOrderController/arrayRepairUser?token=" + token,
                params, new RequestSingleton.OnRequestListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The reply body is not read; success reports the fixed "dispatched
                        // successfully" text.
                        iView.resultAssignOrder(true, "派发成功");
                    }

                    @Override
                    public void onFailed(JSONObject response) {
                        iView.resultAssignOrder(false, ToolUtils.getMessage(response));
                    }

                    @Override
                    public void onException() {
                        iView.resultAssignOrder(false, "数据请求失败");
                    }
                });
    }

    /**
     * 请求：查询第一次派工列表
     */
    public void requestFirstWorkers(String repairUserName, Long deviceId, Long excludeUserId) {
        // URLEncoder turns the name into UTF-8 percent escapes with spaces as +, so Chinese text
        // survives in the query; repairUserName must not be null, since encode throws
        // NullPointerException on null. UTF-8 is a charset every Java platform must support, so
        // the catch below does not run in practice.
        try {
            repairUserName = URLEncoder.encode(repairUserName, "UTF-8"); //中文要进行编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "https://mes-api.example/app/select/listRepairUser?token=" + token + "&repairUserName=" + repairUserName;

        // An optional filter is appended only when positive: deviceId 12 adds &deviceId=12, while
        // null or 0 leaves it out.
        if (deviceId != null && deviceId > 0) {
            url += "&deviceId=" + deviceId;
        }

        // The same rule applies here: null or -1 omits excludeUserId, while 5 adds
        // &excludeUserId=5.
        if (excludeUserId != null && excludeUserId > 0) {
            url += "&excludeUserId=" + excludeUserId;
        }

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The same WorkerBean list type is used by requestSupportWorkerList and
                    // requestDepartmentMemberList.
                    List<WorkerBean> list = gson.fromJson(response.getString("data"),
                            new TypeToken<List<WorkerBean>>(){}.getType());
                    iView.resultFirstWorkerList(true, list, "");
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
                iView.resultFirstWorkerList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * 请求：问题大类动态获取
     */
    public void requestRepairProblemDesc() {
        // The problem-category lookup sends no filter besides the token.
        request.onRequestGet(context, "https://mes-api.example/app/repairProblemDefine/listRepairProblem?token=" + token, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Entries under data map to RepairProblemTemplateBean; a missing data key is
                    // printed below and resultProblemTemplateList is not called.
                    List<RepairProblemTemplateBean> list = gson.fromJson(response.getString("data"),
                            new TypeToken<List<RepairProblemTemplateBean>>(){}.getType());
                    iView.resultProblemTemplateList(true, list, "");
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
                iView.resultProblemTemplateList(false, null, "数据请求失败");
            }
        });
    }

}
