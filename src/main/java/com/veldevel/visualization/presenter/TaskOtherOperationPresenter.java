/*
 * Sends mission-management requests for one view. Two GET lookups fill person pickers by mission
 * type, and POST calls add, update, delete, close, finish, reject, confirm or assign a mission.
 * Each method builds a URL carrying the stored token and hands it, with a form map for POSTs, to
 * RequestSingleton. An anonymous listener then turns the JSON reply into a call on the matching
 * ITaskOtherOperationView result method. Lookups read failure text from "msg", while mission
 * changes read it from "message". Methods share no mutable state and need no call order, but the
 * constructor dereferences the last logged-in user, so one must exist when it runs.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.TaskOtherPersonBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.ITaskOtherOperationView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskOtherOperationPresenter {

    /**
     * Receives every result; each callback gets a success flag plus a message, and the lookups
     * also get a list.
     */
    private final ITaskOtherOperationView iView;
    private final Context context;
    private final Gson gson;
    private final RequestSingleton request;
    /**
     * Read once in the constructor, so every URL built by this instance carries the token that was
     * current at construction, even if another user logs in later.
     */
    private final String token;

    /**
     * Must be constructed after a login has been stored, because the token is taken from
     * UserDataHelper's last user right here.
     */
    public TaskOtherOperationPresenter(Context context, ITaskOtherOperationView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
        //获取最后登录的用户信息
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * Asks for the users responsible for a mission type; the int is appended as plain digits, so
     * missionType 3 yields "...&missionType=3".
     */
    public void requestDutyPersonList(int missionType) {
        String url = "https://api.example/app/userResponsibleMissionType/listResponsibleUser?token=" + token + "&missionType=" + missionType;
        // Which of the three listener methods fires is decided by RequestSingleton; this presenter
        // only maps each outcome to a view callback.
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // "data" holds a JSON array that Gson maps to TaskOtherPersonBean items; the
                    // anonymous TypeToken subclass keeps the List element type that erasure would
                    // otherwise drop.
                    List<TaskOtherPersonBean> beans = gson.fromJson(object.getString("data"), new TypeToken<List<TaskOtherPersonBean>>() {
                    }.getType());
                    String msg = object.getString("msg");
                    iView.resultDutyPersonList(true, beans, msg);
                } catch (JSONException e) {
                    // When "data" or "msg" is missing, the exception is only printed and the view
                    // receives no callback at all for this request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String msg = object.getString("msg");
                    // Failure passes a null list, so the view has to check the flag before
                    // touching the list.
                    iView.resultDutyPersonList(false, null, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // No server reply exists on this path, so a fixed failure text is reported
                // instead.
                iView.resultDutyPersonList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * Same response shape as the duty person list. Failures are reported through
     * resultExecutePersonList.
     */
    public void requestExecutePersonList(int missionType) {
        // Identical flow to the duty lookup; only the endpoint path differs, asking for
        // implementing users.
        String url = "https://api.example/app/userResponsibleMissionType/listImplementUser?token=" + token + "&missionType=" + missionType;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    List<TaskOtherPersonBean> beans = gson.fromJson(object.getString("data"), new TypeToken<List<TaskOtherPersonBean>>() {
                    }.getType());
                    String msg = object.getString("msg");
                    // The success flag is true here even when the parsed list is empty.
                    iView.resultExecutePersonList(true, beans, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String msg = object.getString("msg");
                    iView.resultExecutePersonList(false, null, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultExecutePersonList(false, null, "数据请求失败");
            }
        });
    }

    /**
     * @param saveOrSubmit     0：保存/ 1: 提交
     */
    public void requestAddTask(final int saveOrSubmit, String missionTitle, Long responsibleUserId, Long implementUserId, Integer missionType,
                               String deadline, String content, Long attachmentId) {
        // Form fields for the POST body; HashMap accepts null values, so optional arguments such
        // as attachmentId can be null and are stored under their keys anyway.
        Map<Object, Object> map = new HashMap<>();
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        // The save/submit choice travels to the server under the key addType.
        map.put("addType", saveOrSubmit);
        String url = "https://api.example/app/mission/addMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // saveOrSubmit is final so this listener can capture it; 0 picks the save text,
                // and any other value, e.g. 1, picks the submit text, without reading the reply
                // body.
                iView.resultAddTask(true, saveOrSubmit == 0 ? "保存成功" : "提交成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    // Mission-change failures read the server text from "message", not "msg" as
                    // the lookups do.
                    String message = object.getString("message");
                    iView.resultAddTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultAddTask(false, "数据请求失败");
            }
        });
    }

    /**
     * @param saveOrSubmit      0：保存/ 1: 提交
     */
    public void requestUpdateTask(Long id, final int saveOrSubmit, String missionTitle, Long responsibleUserId, Long implementUserId,
                                  Integer missionType,
                                  String deadline, String content, Long attachmentId) {
        // Same fields as requestAddTask plus the mission id, which names the record being changed.
        Map<Object, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        // addType keeps the same 0-save / 1-submit meaning as in requestAddTask.
        map.put("addType", saveOrSubmit);
        String url = "https://api.example/app/mission/updateMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // Success text follows the same 0-versus-other rule as requestAddTask.
                iView.resultUpdateTask(true, saveOrSubmit == 0 ? "保存成功" : "提交成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultUpdateTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultUpdateTask(false, "数据请求失败");
            }
        });
    }

    public void requestDeleteTask(Long id) {
        Map<Object, Object> map = new HashMap<>();
        // Only the mission id is sent; the server decides the rest.
        map.put("id", id);
        String url = "https://api.example/app/mission/removeMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // The success text is fixed and the reply body is not read.
                iView.resultDeleteTask(true, "删除成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultDeleteTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestCloseTask(Long id) {
        Map<Object, Object> map = new HashMap<>();
        // Same id-only body as delete, posted to the close endpoint.
        map.put("id", id);
        String url = "https://api.example/app/mission/closeMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultCloseTask(true, "关闭成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultCloseTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestFinishTask(Long id) {
        Map<Object, Object> map = new HashMap<>();
        // Same id-only body, posted to the finish endpoint.
        map.put("id", id);
        String url = "https://api.example/app/mission/finishMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // The view gets a generic success text here rather than one naming the action.
                iView.resultFinishTask(true, "操作成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultFinishTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestReject1Task(Long id, String flowContent) {
        Map<Object, Object> map = new HashMap<>();
        map.put("id", id);
        // flowContent carries the rejection text alongside the id.
        map.put("flowContent", flowContent);
        String url = "https://api.example/app/mission/rejectMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // Both reject methods report through resultRejectTask with the same text, so the
                // callback alone does not reveal which endpoint was called.
                iView.resultRejectTask(true, "驳回成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultRejectTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestReject2Task(Long id, String flowContent) {
        Map<Object, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("flowContent", flowContent);
        // Same body as requestReject1Task, but posted to rejectFinishMission instead of
        // rejectMission.
        String url = "https://api.example/app/mission/rejectFinishMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultRejectTask(true, "驳回成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultRejectTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestConfirmTask(Long id) {
        Map<Object, Object> map = new HashMap<>();
        // Same id-only body, posted to the confirm endpoint.
        map.put("id", id);
        String url = "https://api.example/app/mission/confirmMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                iView.resultConfirmTask(true, "确认成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultConfirmTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    public void requestAssignTask(Long id, String missionTitle, Long responsibleUserId, Long implementUserId, Integer missionType,
                                  String deadline, String content, Long attachmentId) {
        // Carries the same mission fields as an update but no addType, and posts them to the
        // assign endpoint.
        Map<Object, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        String url = "https://api.example/app/mission/assignMission?token=" + token;
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // Fixed success text; the reply body is not read.
                iView.resultAssignTask(true, "派遣成功");
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String message = object.getString("message");
                    iView.resultAssignTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
            }
        });
    }

}
