/*
 * Requests the OEE overview for one workshop over a time range and reports it to an
 * IWorkshopOeeView. requestWorkshopOee builds the GET URL from its arguments and sends it through
 * the shared RequestSingleton. Each listener callback becomes one resultWorkshopOee call.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.WorkshopOeeBean;
import com.veldevel.visualization.interfaces.IWorkshopOeeView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkshopOeePresenter {
    private final Context context;
    private final RequestSingleton request;
    private final Gson gson;
    private final IWorkshopOeeView iView;

    public WorkshopOeePresenter(Context context, IWorkshopOeeView iView) {
        this.context = context;
        request = RequestSingleton.getInstance(context);
        gson = new Gson();
        this.iView = iView;
    }

    /**
     * begin and end are inserted into the URL as given, without encoding, so callers must pass
     * text that is already URL-safe; the token comes in per call rather than being stored.
     */
    public void requestWorkshopOee(int workshopId, String token, String begin, String end) {
        String url = "https://dmp-iot.example/api/workshop/listWorkshopOeeOverview?workshopId=" + workshopId
                + "&begin=" + begin
                + "&end=" + end
                + "&token=" + token;

        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Unlike the other presenters, the list is read from the top-level result key,
                    // not data; a missing key is only logged and the view is not called.
                    List<WorkshopOeeBean> workshops = gson.fromJson(result.getString("result"), new TypeToken<List<WorkshopOeeBean>>() {
                    }.getType());

                    // Success passes an empty message, since none is read from the response.
                    iView.resultWorkshopOee(true, workshops, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject result) {

                try {
                    // Server failures also pass an empty message; the failure body is ignored
                    // here.
                    iView.resultWorkshopOee(false, null, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultWorkshopOee(false, null, "数据请求失败");
            }
        });
    }
}
