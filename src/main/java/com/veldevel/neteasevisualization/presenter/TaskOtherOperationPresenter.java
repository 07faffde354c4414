/*
 * Wraps the server's task (mission) endpoints and reports each outcome to an
 * ITaskOtherOperationView. Each request method builds a URL that carries the stored user token,
 * and some also build a parameter map. It hands these to RequestSingleton with an anonymous
 * listener. The listener turns success, failure and exception into one view callback with a
 * success flag and a message string. The only shared state is the set of final fields fixed in the
 * constructor, so any call can be made in any order once the presenter exists.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.TaskOtherPersonBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ITaskOtherOperationView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskOtherOperationPresenter {
    private final ITaskOtherOperationView iView;
    private final Gson gson;
    private final RequestSingleton request;
    private final Context context;
    /**
     * Read once from the last stored user when the presenter is built; every URL appends it as the
     * token query parameter, so a later change of user is not seen by an existing presenter.
     */
    private final String token;

    public TaskOtherOperationPresenter(Context context, ITaskOtherOperationView iView) {
        this.context = context;
        this.iView = iView;
        this.gson = new Gson();
        this.request = RequestSingleton.getInstance(context);
        // Must run after a user has been stored in UserDataHelper, because the token is taken from
        // getLastUser() here and never refreshed.
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * Fetches the users who can be responsible for the given mission type and delivers them to
     * resultDutyPersonList.
     */
    public void requestDutyPersonList(int missionType) {
        // The mission type is concatenated straight into the query string, so missionType 3
        // produces a URL ending in "&missionType=3".
        String url = "http://203.0.113.10/api/userResponsibleMissionType/listResponsibleUser" +
                "?token=" + token +
                "&missionType=" + missionType;

        // Uses the GET variant of RequestSingleton, so no parameter map is sent; everything
        // travels in the URL.
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // A TypeToken is needed because List<TaskOtherPersonBean>.class cannot express
                    // the element type, and Gson needs it to build beans rather than generic maps.
                    Type type = new TypeToken<List<TaskOtherPersonBean>>(){}.getType();
                    // The "data" field is read as a string holding a JSON array and parsed by
                    // Gson; if "data" or "msg" is missing, the JSONException is only printed and
                    // the view receives no callback at all.
                    List<TaskOtherPersonBean> dataList = gson.fromJson(data.getString("data"), type);
                    String message = data.getString("msg");
                    iView.resultDutyPersonList(true, dataList, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    // The list requests read the error text from the "msg" key, while the mutation
                    // requests below read "message".
                    String message = data.getString("msg");
                    iView.resultDutyPersonList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // A network or parsing exception yields a fixed network-failure message with a
                // null list, so the view must handle null on every failure path.
                iView.resultDutyPersonList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Identical flow to requestDutyPersonList except for the endpoint, which lists the users who
     * can carry out the mission type; results go to resultExecutePersonList.
     */
    public void requestExecutePersonList(int missionType) {
        String url = "http://203.0.113.10/api/userResponsibleMissionType/listImplementUser" +
                "?token=" + token +
                "&missionType=" + missionType;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Type type = new TypeToken<List<TaskOtherPersonBean>>(){}.getType();
                    List<TaskOtherPersonBean> dataList = gson.fromJson(data.getString("data"), type);
                    String message = data.getString("msg");
                    iView.resultExecutePersonList(true, dataList, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("msg");
                    iView.resultExecutePersonList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultExecutePersonList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Creates a mission; type is sent as "addType" and also picks the success text, so 0 reports a
     * save and any other value, for example 1, reports a submit.
     */
    public void requestAddTask(int type,
                               String missionTitle,
                               Long responsibleUserId,
                               Long implementUserId,
                               Integer missionType,
                               String deadline,
                               String content,
                               Long attachmentId) {
        // Null arguments are put into the map as null values; how RequestSingleton encodes them is
        // left to it.
        Map<String,Object> map = new HashMap<>();
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        map.put("addType", type);

        String url = "http://203.0.113.10/api/mission/addMission" +
                "?token=" + token;

        // Uses the map-taking onRequest rather than onRequestGet, so the fields travel in the
        // parameter map and only the token is in the URL.
        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // The success message is chosen locally from type, and the response body is
                // ignored entirely.
                String message = type == 0 ? "保存成功" : "提交成功";
                iView.resultAddTask(true, message);
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    // Failure text comes from the "message" key; if it is absent, the exception is
                    // printed and no callback reaches the view.
                    String message = data.getString("message");
                    iView.resultAddTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultAddTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * Same fields as requestAddTask plus "id" to select the mission; addType again decides between
     * the save text (0) and the submit text (anything else).
     */
    public void requestUpdateTask(Long taskId,
                               int addType,
                               String missionTitle,
                               Long responsibleUserId,
                               Long implementUserId,
                               Integer missionType,
                               String deadline,
                               String content,
                               Long attachmentId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        map.put("addType", addType);

        String url = "http://203.0.113.10/api/mission/updateMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                String message = addType == 0 ? "保存成功" : "提交成功";
                iView.resultUpdateTask(true, message);
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultUpdateTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultUpdateTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 删除任务
     */
    public void requestDeleteTask(Long taskId) {
        // Only the mission id is sent, and success is reported with a fixed message without
        // reading the response.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);

        String url = "http://203.0.113.10/api/mission/removeMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultDeleteTask(true, "删除成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultDeleteTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultDeleteTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 关闭任务
     */
    public void requestCloseTask(Long taskId) {
        // Sends only the mission id to the close endpoint; the callback pattern matches the delete
        // request.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);

        String url = "http://203.0.113.10/api/mission/closeMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultCloseTask(true, "关闭成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultCloseTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultCloseTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 完成任务
     */
    public void requestFinishTask(Long taskId) {
        // Sends only the mission id to the finish endpoint and reports a fixed success message.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        String url = "http://203.0.113.10/api/mission/finishMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultFinishTask(true, "操作成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultFinishTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultFinishTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 驳回任务
     */
    public void requestReject1Task(Long taskId, String flowContent) {
        // Sends the id together with flowContent, the text attached to the rejection.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("flowContent", flowContent);
        String url = "http://203.0.113.10/api/mission/rejectMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultRejectTask(true, "驳回成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultRejectTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultRejectTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 驳回任务完成
     */
    public void requestReject2Task(Long taskId, String flowContent) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("flowContent", flowContent);
        // Targets the reject-finish endpoint but reports through resultRejectTask with the same
        // success text as requestReject1Task, so the view cannot tell the two rejections apart
        // from the callback.
        String url = "http://203.0.113.10/api/mission/rejectFinishMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultRejectTask(true, "驳回成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultRejectTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultRejectTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 确认任务
     */
    public void requestConfirmTask(Long taskId) {
        // Sends only the mission id to the confirm endpoint and reports a fixed success message.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        String url = "http://203.0.113.10/api/mission/confirmMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                iView.resultConfirmTask(true, "确认成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultConfirmTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultConfirmTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 派遣
     */
    public void requestAssignTask(Long taskId,
                                  String missionTitle,
                                  Long responsibleUserId,
                                  Long implementUserId,
                                  Integer missionType,
                                  String deadline,
                                  String content,
                                  Long attachmentId) {
        // Carries the same mission fields as requestUpdateTask but puts no "addType" key in the
        // map.
        Map<String,Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("missionTitle", missionTitle);
        map.put("responsibleUserId", responsibleUserId);
        map.put("implementUserId", implementUserId);
        map.put("missionType", missionType);
        map.put("deadline", deadline);
        map.put("content", content);
        map.put("attachmentId", attachmentId);
        String url = "http://203.0.113.10/api/mission/assignMission" +
                "?token=" + token;

        request.onRequest(context, url, map, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // As in the other mutations, success ignores the response body and reports a fixed
                // message.
                iView.resultAssignTask(true, "派遣成功");
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    String message = data.getString("message");
                    iView.resultAssignTask(false, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultAssignTask(false, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

}
