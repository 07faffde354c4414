/*
 * Loads workshop canvas data for a view through two independent requests. requestWorkspaceCanvas
 * fetches the list of workshop data models. requestCanvasDetail fetches the canvas items and the
 * workshop record for one workshop. Both send GET requests carrying the token through the shared
 * request singleton. Each reports back through its own view method with a success flag, plus
 * either the server's "message" or a fixed string when the request throws.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.CanvasDetailBean;
import com.veldevel.neteasevisualization.bean.WorkshopCanvasBean;
import com.veldevel.neteasevisualization.interfaces.IWorkspaceView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkspaceCanvasPresenter {

    private final Context context;
    private final IWorkspaceView iView;
    private final RequestSingleton request;
    private final Gson gson;

    public WorkspaceCanvasPresenter(Context context, IWorkspaceView iView) {
        this.context = context;
        request = RequestSingleton.getInstance(context);
        this.iView = iView;
        gson = new Gson();
    }

    /**
     * The token is supplied on each call and appended to the URL without encoding.
     */
    public void requestWorkspaceCanvas(String token) {
        String urlString = "http://203.0.113.10/api/workshop/getDataModelList?" + "token=" + token;
        request.onRequestGet(context, urlString, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // "data" is parsed as a JSON array of WorkshopCanvasBean, and "message" is
                    // read afterwards. A missing field at either step prints the error and leaves
                    // the view without a callback.
                    List<WorkshopCanvasBean> canvasList = gson.fromJson(response.getString("data"),
                            new TypeToken<List<WorkshopCanvasBean>>(){}.getType());
                    iView.resultWorkspaceCanvas(true, canvasList, response.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    iView.resultWorkspaceCanvas(false, null, response.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultWorkspaceCanvas(false, null,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458");
            }
        });
    }

    /**
     * index is never sent to the server. It is only handed back with the result, so the view can
     * tell which of several detail requests has answered.
     */
    public void requestCanvasDetail(String token, int workshopId, int index) {
        String urlString = "http://203.0.113.10/api/canvas/getWorkshopCanvas?" + "token=" + token + "&workshopId=" + workshopId;
        request.onRequestGet(context, urlString, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Here "data" is an object with two parts: "list", an array of
                    // CanvasDetailBean, and "workshop", a single WorkshopCanvasBean.
                    JSONObject dataObject = response.getJSONObject("data");
                    List<CanvasDetailBean> canvasList = gson.fromJson(dataObject.getString("list"),
                            new TypeToken<List<CanvasDetailBean>>(){}.getType());
                    // Deserialized with the plain class because it is a single object. The list
                    // above needs a TypeToken to keep its generic element type.
                    WorkshopCanvasBean workshopCanvas = gson.fromJson(dataObject.getString("workshop"), WorkshopCanvasBean.class);
                    iView.resultCanvasDetail(true, canvasList, workshopCanvas, response.getString("message"), index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                try {
                    // On failure both the list and the workshop are null, and index is still
                    // passed back.
                    iView.resultCanvasDetail(false, null, null, response.getString("message"), index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // This uses the same fixed message string as the other presenters, with index
                // passed through unchanged.
                iView.resultCanvasDetail(false, null, null,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        index);
            }
        });
    }
}
