/*
 * Declares four callbacks for WorkOrderBean results: a list, a single detail, and two outcomes
 * that carry only a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.WorkOrderBean;

import java.util.List;

public interface IDeviceCenterView {

    void resultDeviceCenterList(boolean isSuccess, List<WorkOrderBean> deviceCenterList, String message);

    void resultDeviceCenterDetail(boolean isSuccess, WorkOrderBean deviceCenterDetail, String message);

    void resultStartOrder(boolean isSuccess, String message);

    void resultDeviceCenterUpload(boolean isSuccess, String message);

}
