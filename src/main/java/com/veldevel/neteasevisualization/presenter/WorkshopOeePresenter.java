/*
 * Requests OEE overview rows for one workshop over a begin-to-end range and reports them to a view
 * callback. The token is passed on each call rather than stored. The URL is built by plain
 * concatenation, so workshopId, begin, end and token go into the query unencoded.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.WorkshopOeeBean;
import com.veldevel.neteasevisualization.interfaces.IWorkshopOeeView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkshopOeePresenter {

    private final IWorkshopOeeView iView;
    private final Gson gson;
    private final Context context;
    private final RequestSingleton request;

    public WorkshopOeePresenter(Context context, IWorkshopOeeView iView) {
        this.context = context;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        this.iView = iView;
    }

    public void requestWorkshopOee(int workshopId, String token, String begin, String end) {
        String requestString = "http://203.0.113.10/api/workshop/listWorkshopOeeOverview?workshopId=" + workshopId + "&begin=" + begin +
                "&end=" + end + "&token=" + token;
        request.onRequestGet(context, requestString, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Unlike the other presenters here, this one reads the list from a top-level
                    // "result" field of the response. If that field is missing, the error is
                    // printed and the view is not called.
                    List<WorkshopOeeBean> list = gson.fromJson(response.getString("result"),new TypeToken<List<WorkshopOeeBean>>() {}.getType());
                    // Success and server failure both pass an empty message. Only onException
                    // supplies text.
                    iView.resultWorkshopOee(true, list, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // The failure response body is not read. Any Exception thrown by the view here
                    // is caught and printed.
                    iView.resultWorkshopOee(false, null, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultWorkshopOee(false, null,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }
}
