/*
 * Builds per-device production status timelines for a workshop over a time range. The GET
 * response's data object supplies three parallel structures: device names and codes that create
 * one ProduceBean per device, status intervals attached to devices by index, and per-device status
 * totals keyed by the device's position. The assembled list goes to
 * IProduceDataView.resultProduceData.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.visualization.bean.ProduceBean;
import com.veldevel.visualization.bean.ProduceItemBean;
import com.veldevel.visualization.bean.ProduceTotalTimeBean;
import com.veldevel.visualization.interfaces.IProduceDataView;
import com.veldevel.visualization.request.RequestSingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取生产数据信息
 */
public class ProduceDataPresenter {

    private final RequestSingleton request;
    private final Context context;
    private final IProduceDataView iView;

    public ProduceDataPresenter(Context context, IProduceDataView iView) {
        this.context = context;
        this.iView = iView;
        new Gson();
        this.request = RequestSingleton.getInstance(context);
    }

    /**
     * beginTime and endTime are appended to the query string exactly as passed.
     */
    public void requestProduce(int workshopId, String token, String beginTime, String endTime) {
        String url  = "https://iot.example/veldevel/workshop/getDeviceStatusBlock" + "?workshopId=" + workshopId + "&token=" + token +
                "&beginTime=" + beginTime + "&endTime=" + endTime;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject resultStr) {
                try {
                    List<ProduceBean> produceList = new ArrayList<>();
                    String message = resultStr.getString("message");
                    JSONObject data = resultStr.getJSONObject("data");
                    JSONArray deviceNames = data.getJSONArray("devices");
                    JSONArray deviceCodes = data.getJSONArray("deviceCodes");

                    // devices and deviceCodes are read with the same index, so deviceCodes needs
                    // at least as many entries as devices. A shorter array throws JSONException
                    // and the view receives nothing. The order of this list defines each device's
                    // index used below.
                    for (int i = 0; i < deviceNames.length(); i++) {
                        ProduceBean produceBean = new ProduceBean();
                        String deviceName = deviceNames.getString(i);
                        String deviceCode = deviceCodes.getString(i);
                        produceBean.setDeviceName(deviceName);
                        produceBean.setDeviceCode(deviceCode);
                        produceList.add(produceBean);
                    }


                    JSONArray jsonArray = data.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject status = jsonArray.getJSONObject(i);
                        ProduceItemBean produceItemBean = new ProduceItemBean();
                        produceItemBean.setStatusType(status.getInt("statusType"));
                        produceItemBean.setBeginDate(status.getString("beginDate"));
                        produceItemBean.setEndDate(status.getString("endDate"));

                        // deviceIndex points into the device list built above, so an entry with
                        // deviceIndex 1 is added to the second device's items. An index outside
                        // that list throws IndexOutOfBoundsException, which this catch does not
                        // handle.
                        ProduceBean produceBean = produceList.get(status.getInt("deviceIndex"));
                        produceBean.getItems().add(produceItemBean);
                    }

                    JSONObject totalTimes = data.getJSONObject("statusTotalTime");

                    // statusTotalTime is keyed by device position as a string: "0", "1" and so on.
                    // Each inner key becomes a status type and its value is kept as text, so
                    // {"0":{"2":35}} gives the first device one total with statusType "2" and
                    // value "35".
                    for (int i = 0; i < totalTimes.length(); i++) {
                        JSONObject totalTime = totalTimes.getJSONObject(String.valueOf(i));
                        for (int j = 0; j < totalTime.length(); j++) {
                            ProduceTotalTimeBean produceTotalTimeBean = new ProduceTotalTimeBean();
                            String status = totalTime.names().get(j).toString();
                            String value =  totalTime.get(status).toString();
                            produceTotalTimeBean.setStatusType(status);
                            produceTotalTimeBean.setValue(value);
                            produceList.get(i).getTimes().add(produceTotalTimeBean);
                        }
                    }

                    // An empty devices array is reported as a failure even though the request
                    // itself succeeded, and the view gets the empty list rather than null.
                    if (produceList.size() <= 0)
                        iView.resultProduceData(false, produceList, message);
                    else
                        iView.resultProduceData(true, produceList, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject resultStr) {
                try {
                    String message = resultStr.getString("message");
                    iView.resultProduceData(false, null, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException() {
                iView.resultProduceData(false, null, "数据请求失败");
            }
        });
    }

}
