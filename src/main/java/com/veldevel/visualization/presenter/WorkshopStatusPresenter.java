/*
 * Fetches the real-time state of the equipment in one workshop and forwards it to an
 * IWorkshopStatusView. requestWorkshopStatus issues one GET through RequestSingleton using the
 * caller's token and workshop id. It then reports success with the parsed list and the server
 * message, or failure with a message and a null list.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.WorkshopVisualStatusBean;
import com.veldevel.visualization.interfaces.IWorkshopStatusView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkshopStatusPresenter {

    private final Context context;
    private final IWorkshopStatusView iView;
    private final Gson gson;
    private final RequestSingleton request;

    public WorkshopStatusPresenter(Context context, IWorkshopStatusView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
    }

    //获取车间设备状态情况
    public void requestWorkshopStatus(String token, int workshopId) {
        request.onRequestGet(context,"https://dmp-iot.example/api/workshop/getWorkshopRealtimeState?token=" + token + "&workshopId=" + workshopId, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject result) {

                try {
                    // The list sits two levels deep, at data.result, as a JSON string that Gson
                    // converts; if either key is missing, the error is only logged and the view
                    // gets no callback.
                    List<WorkshopVisualStatusBean> workStatusList = gson.fromJson(result.getJSONObject("data").getString("result"), new TypeToken<List<WorkshopVisualStatusBean>>() {
                    }.getType());
                    // The message is read after parsing, so a response that lacks message also
                    // skips the callback.
                    String message = result.getString("message");

                    iView.resultWorkshopStatus(true,message,workStatusList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject result) {

                try {
                    // If the failure body has no message key, the exception is swallowed and the
                    // view is never told that the request ended.
                    String message = result.getString("message");
                    iView.resultWorkshopStatus(false,message,null);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onException() {
                // The arguments here go in the order success, message, list, which differs from
                // the other presenters' result callbacks.
                iView.resultWorkshopStatus(false,"数据请求失败",null);
            }
        });
    }
}
