/*
 * Declares one method that hands over a device's whole record, together with its related lists, in
 * a single call.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean;
import com.veldevel.neteasevisualization.bean.DeviceInfo;
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean;

import java.util.List;

public interface IDeviceView {
    /**
     * Three of the lists share the DeviceMaintainAndRepairInfo type, so maintenance, repair and
     * patrol entries are told apart only by parameter position. Swapping those arguments would
     * still compile.
     */
    void resultDeviceInfo(boolean isCheck, DeviceInfo deviceInfo, List<DeviceMaintainAndRepairInfo> maintainAndRepairBeans,
                            List<DeviceMaintainAndRepairInfo> repairBeans, List<DeviceUseCountBean> deviceUseCountBeans,
                          List<DeviceBoundToolBean> deviceBoundToolBeans, List<DeviceMaintainAndRepairInfo> patrolBeans, String message);
}
