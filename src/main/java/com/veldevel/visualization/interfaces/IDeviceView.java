/*
 * Declares two callbacks: one delivers a device's info together with four separate lists in a
 * single call, and one reports only the outcome of a use-count update.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.DeviceBoundToolBean;
import com.veldevel.visualization.bean.DeviceInfo;
import com.veldevel.visualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.visualization.bean.DeviceUseCountBean;

import java.util.List;

public interface IDeviceView {

    /**
     * The maintenance and repair lists share the DeviceMaintainAndRepairInfo type, so only
     * argument order tells them apart.
     */
    void resultDeviceInfo(boolean isSuccess, DeviceInfo deviceInfo,
                          List<DeviceMaintainAndRepairInfo> deviceMaintenanceList,
                          List<DeviceMaintainAndRepairInfo> deviceRepairList,
                          List<DeviceUseCountBean> deviceUseCountBeans,
                          List<DeviceBoundToolBean> deviceBoundToolBeans,
                          String message);

    void resultUpdateDeviceUseCount(boolean isSuccess, String message);

}
