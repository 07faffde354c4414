/*
 * Loads the details of one device and splits the response's "data" object into the separate parts
 * an IDeviceView shows: the device, its maintenance, repair and three-task lists, use-count
 * records and bound tools. The token comes once from the last stored user, in the constructor, and
 * goes into the query of the request.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean;
import com.veldevel.neteasevisualization.bean.DeviceInfo;
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IDeviceView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePresenter {
    private final Context context;
    private final Gson gson;
    private final RequestSingleton requestSingleton;
    /**
     * Package-visible so that listeners in this package, such as UpdateDeviceUseCountListener, can
     * reach the view through the presenter.
     */
    final IDeviceView iView;
    private final String token;

    public DevicePresenter(Context context, IDeviceView iView) {
        this.context = context;
        this.gson = new Gson();
        this.requestSingleton = RequestSingleton.getInstance(context);
        this.iView = iView;
        this.token = UserDataHelper.getInstance().getLastUser().token;
    }

    public void requestDeviceInfoById(Long id) {
        // The query fixes type=device and platform=IMASTER; only the token and the device id vary.
        String url = "http://203.0.113.10/api/qr-code/app/info?token=" + token + "&id=" + id + "&type=device&platform=IMASTER";
        requestSingleton.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Each part is read from "data" as a JSON string and parsed by Gson, with a
                    // TypeToken for the list types. Any missing key other than the tool list
                    // throws JSONException, which is printed and leaves the view without a
                    // callback.
                    DeviceInfo deviceInfo = gson.fromJson(
                            object.getJSONObject("data").getString("device"),
                            DeviceInfo.class);
                    List<DeviceMaintainAndRepairInfo> deviceMaintainList = gson.fromJson(
                            object.getJSONObject("data").getString("maintenanceWorkOrderList"),
                            new TypeToken<List<DeviceMaintainAndRepairInfo>>() {
                            }.getType());
                    List<DeviceMaintainAndRepairInfo> deviceRepairList = gson.fromJson(object.getJSONObject("data").getString("repairWorkOrderList"),
                            new TypeToken<List<DeviceMaintainAndRepairInfo>>() {
                            }.getType());
                    List<DeviceUseCountBean> deviceUseCountList = gson.fromJson(object.getJSONObject("data").getString("moldCountRecordList"),
                            new TypeToken<List<DeviceUseCountBean>>() {
                            }.getType());

                    // The tool list is optional. It stays null when "deviceToolDetailVOList" is
                    // absent, so the view must accept a null tools argument.
                    List<DeviceBoundToolBean> tools = null;
                    if (object.getJSONObject("data").has("deviceToolDetailVOList") && object.getJSONObject("data").getString("deviceToolDetailVOList") != null) {
                        tools = gson.fromJson(object.getJSONObject("data").getString("deviceToolDetailVOList"),
                                new TypeToken<List<DeviceBoundToolBean>>() {
                                }.getType());
                    }
                    // The maintenance, repair and three-task lists all use
                    // DeviceMaintainAndRepairInfo as their element type.
                    List<DeviceMaintainAndRepairInfo> threeTask = gson.fromJson(object.getJSONObject("data").getString("threeTaskList"),
                            new TypeToken<List<DeviceMaintainAndRepairInfo>>() {
                            }.getType());
                    iView.resultDeviceInfo(true, deviceInfo, deviceMaintainList, deviceRepairList, deviceUseCountList, tools, threeTask, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject object) {
                // On failure every data argument is null, and the text comes from
                // ToolUtils.getMessage.
                iView.resultDeviceInfo(false, null, null, null, null, null, null, ToolUtils.getMessage(object));
            }

            @Override
            public void onException() {
                iView.resultDeviceInfo(false, null, null, null, null, null, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }
}
