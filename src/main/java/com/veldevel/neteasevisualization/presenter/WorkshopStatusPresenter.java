/*
 * Fetches the real-time state of one workshop and gives the view a list of status beans along with
 * a message. Each call sends a GET request with the token and workshop id. On success the nested
 * array at data.result is parsed. Failures report either the server's "message" field or a fixed
 * string when the request throws.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.WorkshopVisualStatusBean;
import com.veldevel.neteasevisualization.interfaces.IWorkshopStatusView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkshopStatusPresenter {

    private final Gson gson;
    private final Context context;
    private final IWorkshopStatusView iView;
    private final RequestSingleton request;

    public WorkshopStatusPresenter(Context context, IWorkshopStatusView iView) {
        this.context = context;
        this.iView = iView;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
    }

    public void requestWorkshopStatus(String token, int workshopId) {
        request.onRequestGet(context, "http://203.0.113.10/api/workshop/getWorkshopRealtimeState?" +
                "token=" + token + "&workshopId=" + workshopId, new RequestSingleton.OnRequestListener() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The list sits one level down, at response.data.result. Both getJSONObject
                    // and getString must succeed before the view is called.
                    JSONObject dataObject = response.getJSONObject("data");
                    List<WorkshopVisualStatusBean> statusList = gson.fromJson(
                            dataObject.getString("result"),
                            new TypeToken<List<WorkshopVisualStatusBean>>(){}.getType()
                            );
                    // The message is read after the list is parsed, so a missing "message" field
                    // also skips the success callback.
                    String msg = response.getString("message");
                    iView.resultWorkshopStatus(true, msg, statusList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // If the failure response lacks "message", the view gets no callback and
                    // nothing is printed.
                    String msg = response.getString("message");
                    iView.resultWorkshopStatus(false, msg, null);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onException() {
                // The argument order here is flag, message, list. The other presenters put the
                // list before the message.
                iView.resultWorkshopStatus(false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null);
            }
        });
    }
}
