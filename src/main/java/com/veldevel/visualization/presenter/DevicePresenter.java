/*
 * Loads a device's details from a supplied URL and updates its usage count, reporting both through
 * the IDeviceView it was built with. requestDeviceInfoByUrl first checks that the URL points at
 * the expected HTTPS host. It then appends the token and platform and splits the "data" object
 * into a device bean plus maintenance, repair, usage-count and bound-tool lists.
 * requestUpdateDeviceUseCount URL-encodes its text arguments before building a GET URL. Failures
 * report false with the server text, and exceptions report a fixed failure text.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.DeviceBoundToolBean;
import com.veldevel.visualization.bean.DeviceInfo;
import com.veldevel.visualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.visualization.bean.DeviceUseCountBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IDeviceView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePresenter {
    /**
     * Taken from the last stored user when the presenter is built; every URL here carries it.
     */
    private final String token;
    private final Context context;
    private final Gson gson;
    private final RequestSingleton requestSingleton;
    private final IDeviceView iView;

    public DevicePresenter(Context context, IDeviceView iView) {
        this.context = context;
        gson = new Gson();
        requestSingleton = RequestSingleton.getInstance(context);
        this.iView = iView;
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 获取设备详细信息
     */
    public void requestDeviceInfoByUrl(String url){
        // A URL that fails the host check is rejected before any network call, with the same
        // all-null result and fixed text used for exceptions.
        if (!isServerUrl(url)) {
            iView.resultDeviceInfo(false,null,null,null,null,null,"数据请求失败");
            return;
        }
        requestSingleton.onRequestGet(context, url+"&token="+token+"&platform=IMASTER", new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    DeviceInfo info = gson.fromJson(response.getJSONObject("data").getString("device"),DeviceInfo.class);

                    List<DeviceMaintainAndRepairInfo> maintainInfos = gson.fromJson(response.getJSONObject("data").getString("maintenanceWorkOrderList"),new TypeToken<List<DeviceMaintainAndRepairInfo>>(){}.getType());
                    List<DeviceMaintainAndRepairInfo> repairInfos = gson.fromJson(response.getJSONObject("data").getString("repairWorkOrderList"),new TypeToken<List<DeviceMaintainAndRepairInfo>>(){}.getType());
                    List<DeviceUseCountBean> useCountBeans_device = gson.fromJson(response.getJSONObject("data").getString("moldCountRecordList"),new TypeToken<List<DeviceUseCountBean>>(){}.getType());

                    //绑定刀具
                    List<DeviceBoundToolBean> boundToolBeans = null;
                    // Bound tools are optional: when "deviceToolDetailVOList" is absent the list
                    // stays null. The other four keys are required, and a missing one throws
                    // JSONException.
                    if (response.getJSONObject("data").has("deviceToolDetailVOList")&&response.getJSONObject("data").getString("deviceToolDetailVOList")!=null)
                        boundToolBeans = gson.fromJson(response.getJSONObject("data").getString("deviceToolDetailVOList"),new TypeToken<List<DeviceBoundToolBean>>(){}.getType());

                    iView.resultDeviceInfo(true,info,maintainInfos,repairInfos,useCountBeans_device,boundToolBeans,"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultDeviceInfo(false,null,null,null,null,null, ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultDeviceInfo(false,null,null,null,null,null,"数据请求失败");
            }
        });
    }

    private static boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        return "https".equalsIgnoreCase(uri.getScheme())
                && "iot-host.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * 修改设备使用次数
     * @param moldAmount 设备当前使用次数
     * @param machineId 设备主键id
     * @param moldModel   型号
     * @param moldTime  时间
     */
    public void requestUpdateDeviceUseCount(int moldAmount, Long machineId, String moldModel,String moldTime){
        //中文要utf8编码
        try {
            // If encoding fails, the raw model and time text are used.
            moldModel = URLEncoder.encode(moldModel,"utf-8");
            // URLEncoder turns spaces into "+" and non-ASCII text into UTF-8 percent escapes, so a
            // model "A 1" is sent as "A+1".
            moldTime = URLEncoder.encode(moldTime,"utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        // machineId and moldAmount are appended as they are; success reports a fixed confirmation
        // text rather than the server's message.
        requestSingleton.onRequestGet(context, "https://iot-host.example/veldevel/device/updateMoldAmount?token="+token+"&id="+machineId+"&moldAmount="+moldAmount+"&moldModel="+moldModel+"&moldTime="+moldTime, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                iView.resultUpdateDeviceUseCount(true,"修改成功");
            }

            @Override
            public void onFailed(JSONObject response) {
                iView.resultUpdateDeviceUseCount(false,ToolUtils.getMessage(response));
            }

            @Override
            public void onException() {
                iView.resultUpdateDeviceUseCount(false,"数据请求失败");
            }
        });

    }
}
