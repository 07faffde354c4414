/*
 * Declares four methods for device-center work-order results, each taking a boolean flag and a
 * message; the list and detail results also carry WorkOrderBean data.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.WorkOrderBean;

import java.util.List;

public interface IDeviceCenterView {
    void resultDeviceCenterList(boolean ischeck, List<WorkOrderBean> workOrderBeans,String message);

    void resultDeviceCenterDetail(boolean ischeck, WorkOrderBean workOrderBean,String message);

    void resultStartOrder(boolean ischeck,String message);

    void resultDeviceCenterUpload(boolean ischeck,String message);
}
