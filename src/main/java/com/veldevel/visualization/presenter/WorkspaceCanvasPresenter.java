/*
 * Loads the list of workshop canvases and the detail of one canvas, and reports each to an
 * IWorkspaceView. Both methods send a GET with the caller's token through the shared
 * RequestSingleton. requestWorkspaceCanvas yields a list of WorkshopCanvasBean.
 * requestCanvasDetail yields the canvas's CanvasDetailBean items together with its workshop
 * record. Its position argument plays no part in the request and is only handed back in every
 * callback.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.CanvasDetailBean;
import com.veldevel.visualization.bean.WorkshopCanvasBean;
import com.veldevel.visualization.interfaces.IWorkspaceView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkspaceCanvasPresenter {

    private final Context context;
    private final RequestSingleton request;
    private final IWorkspaceView iView;
    private final Gson gson;

    public WorkspaceCanvasPresenter(Context context, IWorkspaceView iView) {
        this.context = context;
        request = RequestSingleton.getInstance(context);
        this.iView = iView;
        gson = new Gson();
    }

    //获取车间画布列表
    public void requestWorkspaceCanvas(String token) {
        String url = "https://dmp-iot.example/api/workshop/getDataModelList?token="+ token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    // data holds the whole list as a JSON array string. message is read after it,
                    // so a missing key of either kind logs the exception and skips the view
                    // callback.
                    List<WorkshopCanvasBean> workshops = gson.fromJson(response.getString("data"), new TypeToken<List<WorkshopCanvasBean>>() {
                    }.getType());

                    iView.resultWorkspaceCanvas(true, workshops, response.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject result) {
                try {
                    // Failure reports the server's message; if the body has none, nothing reaches
                    // the view.
                    iView.resultWorkspaceCanvas(false, null, result.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultWorkspaceCanvas(false, null, "数据请求失败");
            }
        });
    }

    //获取画布详情
    public void requestCanvasDetail(String token, int workshopId, int position) {
        // Only workshopId selects the canvas; position stays out of the URL.
        String url = "https://dmp-iot.example/api/canvas/getWorkshopCanvas?token=" + token + "&workshopId=" + workshopId;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The data object is read twice: its list key gives the canvas items here, and
                    // its workshop key gives the single workshop record below.
                    List<CanvasDetailBean> equipmentStatusStyles = gson.fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<CanvasDetailBean>>() {
                    }.getType());
                    WorkshopCanvasBean workshopCanvas;
                    // The workshop record is parsed as a single WorkshopCanvasBean object, the
                    // same type that the canvas list request returns in bulk.
                    workshopCanvas = gson.fromJson(response.getJSONObject("data").getString("workshop"), WorkshopCanvasBean.class);

                    iView.resultCanvasDetail(true, equipmentStatusStyles, workshopCanvas, response.getString("message"), position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject result) {
                try {
                    iView.resultCanvasDetail(false, null, null, result.getString("message"), position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                // Transport errors pass null for both the item list and the workshop record, but
                // they still return position so the caller can tell which request failed.
                iView.resultCanvasDetail(false, null, null, "数据请求失败", position);
            }
        });
    }
}
