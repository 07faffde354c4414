/*
 * Loads a workshop's device status timeline for a time window and reshapes the nested JSON into
 * one ProduceBean per device. requestProduce sends a GET through RequestSingleton. On success the
 * listener first creates beans from the device name and code arrays, then attaches each status
 * span to its device by index, then attaches per-device total times. Finally it passes the list
 * and the server message to IProduceDataView. Failures and exceptions report a null list.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.bean.ProduceBean;
import com.veldevel.neteasevisualization.bean.ProduceItemBean;
import com.veldevel.neteasevisualization.bean.ProduceTotalTimeBean;
import com.veldevel.neteasevisualization.interfaces.IProduceDataView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProduceDataPresenter {
    private final IProduceDataView iView;
    private final Context context;
    private final RequestSingleton request;

    public ProduceDataPresenter(Context context, IProduceDataView iView) {
        this.context = context;
        this.iView = iView;
        Gson gson = new Gson();
        this.request = RequestSingleton.getInstance(context);
    }

    /**
     * 需要上传后台的参数
     *
     * @param id        车间id
     * @param token     登录token
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    public void requestProduce(int id, String token, String beginTime, String endTime) {
        // Parameters are concatenated as given, so the begin and end time strings must already be
        // in the form the server accepts.
        String url = "http://203.0.113.10/api/workshop/getDeviceStatusBlock" + "?workshopId=" + id + "&token=" + token + "&beginTime="
                + beginTime + "&endTime=" + endTime;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    List<ProduceBean> beans = new ArrayList<>();
                    String message = json.getString("message");
                    final JSONObject jsonData = json.getJSONObject("data");
                    final JSONArray devices = jsonData.getJSONArray("devices");
                    final JSONArray deviceCodes = jsonData.getJSONArray("deviceCodes");
                    // devices and deviceCodes are parallel arrays read with the same index. If
                    // deviceCodes is shorter, getString throws, the catch below runs and no view
                    // callback follows. The order of beans built here defines the device indexes
                    // used in the next two loops.
                    for (int i = 0; i < devices.length(); i++) {
                        ProduceBean bean = new ProduceBean();
                        bean.setDeviceName(devices.getString(i));
                        bean.setDeviceCode(deviceCodes.getString(i));
                        beans.add(bean);
                    }
                    final JSONArray data = jsonData.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // 单项任务JSONObject
                        final JSONObject object = data.getJSONObject(i);
                        final ProduceItemBean itemBean = new ProduceItemBean();
                        itemBean.setStatusType(object.getInt("statusType"));
                        itemBean.setBeginDate(object.getString("beginDate"));
                        itemBean.setEndDate(object.getString("endDate"));
                        // deviceIndex points into the beans built above; for example deviceIndex 2
                        // adds the span to the third device. An index at or past the device count
                        // raises IndexOutOfBoundsException, which the JSONException handler does
                        // not catch.
                        beans.get(object.getInt("deviceIndex")).getItems().add(itemBean);
                    }
                    final JSONObject statusTotalTime = jsonData.getJSONObject("statusTotalTime");
                    for (int i = 0; i < statusTotalTime.length(); i++) {
                        // statusTotalTime is keyed by device position as text. For three devices
                        // the keys "0", "1" and "2" are read in order, and key i fills
                        // beans.get(i).
                        final JSONObject object = statusTotalTime.getJSONObject(String.valueOf(i));
                        for (int j = 0; j < object.length(); j++) {
                            ProduceTotalTimeBean bean = new ProduceTotalTimeBean();
                            // Each inner key is taken as a status type and its value converted
                            // with toString, so an entry {"2": 15} gives statusType "2" and value
                            // "15".
                            final String key = object.names().get(j).toString();
                            final String value = object.get(key).toString();
                            bean.setStatusType(key);
                            bean.setValue(value);
                            beans.get(i).getTimes().add(bean);
                        }
                    }
                    // An empty device list is reported as failure even though the request
                    // succeeded, so the view gets false with the empty list and the server
                    // message.
                    if (beans.size() <= 0) {
                        iView.resultProduceData(false, beans, message);
                    } else {
                        iView.resultProduceData(true, beans, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject json) {
                try {
                    String message = json.getString("message");
                    iView.resultProduceData(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultProduceData(false, null, "请求失败、请检查网络或者咨询管理员");

            }
        });
    }
}
