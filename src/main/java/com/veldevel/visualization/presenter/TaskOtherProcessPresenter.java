/*
 * Loads the flow history of one mission for IOtherTaskProcessView. It fetches the current token on
 * each call, builds a GET URL with the mission id, and turns the reply's "data" array into
 * OtherTaskProcessBean items. Failures report the server's "msg" text, or a fixed text when no
 * reply arrives.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.OtherTaskProcessBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IOtherTaskProcessView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskOtherProcessPresenter {

    private final Gson gson;
    private final RequestSingleton request;
    private final Context context;
    private final IOtherTaskProcessView iView;
    /**
     * Kept instead of a token so each request reads the last user's token at call time.
     */
    private final UserDataHelper dataHelper;

    public TaskOtherProcessPresenter(Context context, IOtherTaskProcessView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
        dataHelper = UserDataHelper.getInstance();
    }

    /**
     * 获取其他任务的流程列表
     */
    public void requestProcessList(Long missionId) {
        // Looked up per call, unlike the presenters that cache the token in their constructor.
        String token = dataHelper.getLastUser().token;
        // A null missionId is concatenated as the text "null".
        String url = "https://api.example/app/missionFlow/listMissionFlowMgt?token=" + token + "&missionId=" + missionId;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // The anonymous TypeToken keeps the element type so Gson builds
                    // OtherTaskProcessBean objects; a missing "data" or "msg" only prints the
                    // exception and skips the callback.
                    List<OtherTaskProcessBean> beans = gson.fromJson(object.getString("data"), new TypeToken<List<OtherTaskProcessBean>>() {
                    }.getType());
                    String msg = object.getString("msg");
                    iView.resultOtherTaskProcessList(true, beans, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                try {
                    String msg = object.getString("msg");
                    iView.resultOtherTaskProcessList(false, null, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultOtherTaskProcessList(false, null, "数据请求失败");
            }
        });
    }
}
