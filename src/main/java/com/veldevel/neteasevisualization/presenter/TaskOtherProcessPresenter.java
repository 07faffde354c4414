/*
 * Fetches the process steps of one mission and reports them to the process view. Each request
 * builds its URL from the last stored user's token and the given mission id. It then maps the
 * three outcomes of RequestSingleton to a single view callback carrying a success flag, a list and
 * a message.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.OtherTaskProcessBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IOtherTaskProcessView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskOtherProcessPresenter {
    private final IOtherTaskProcessView iView;
    private final Gson gson;
    private final RequestSingleton request;
    private final Context context;
    private final UserDataHelper dataHelper;
    public TaskOtherProcessPresenter(Context context, IOtherTaskProcessView iView){
        this.context=context;
        this.iView=iView;
        this.gson=new Gson();
        this.request = RequestSingleton.getInstance(context);
        this.dataHelper = UserDataHelper.getInstance();
    }

    /**
     * The token is looked up on every call, so a user change made after construction is picked up
     * by the next request.
     */
    public void requestProcessList(Long taskId) {
        String path = "http://203.0.113.10/api/missionFlow/listMissionFlowMgt" +
                "?token=" + this.dataHelper.getLastUser().token +
                "&missionId=" + taskId;

        request.onRequestGet(context, path, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // An anonymous TypeToken subclass captures List of OtherTaskProcessBean, the
                    // element type Gson needs to build the list from the "data" string.
                    Type type = new TypeToken<List<OtherTaskProcessBean>>(){}.getType();
                    List<OtherTaskProcessBean> dataList = gson.fromJson(data.getString("data"), type);
                    String message = data.getString("msg");
                    iView.resultOtherTaskProcessList(true, dataList, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject data) {
                try {
                    // A server-reported failure carries its text in "msg", and the list passed on
                    // is null.
                    String message = data.getString("msg");
                    iView.resultOtherTaskProcessList(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // When there is no usable reply, such as on a network error, the view gets a fixed
                // message instead of server text.
                iView.resultOtherTaskProcessList(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }


}
