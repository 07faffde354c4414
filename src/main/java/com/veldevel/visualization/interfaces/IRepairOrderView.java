/*
 * Declares fourteen callbacks for repair orders: seven deliver lookup lists of departments,
 * workers, templates, devices and problem templates, one delivers a WorkOrderBean detail, and six
 * report action outcomes with only a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.DepartmentBean;
import com.veldevel.visualization.bean.ROrderDeviceBean;
import com.veldevel.visualization.bean.ROrderTemplateBean;
import com.veldevel.visualization.bean.RepairProblemTemplateBean;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.bean.WorkerBean;

import java.util.ArrayList;
import java.util.List;

public interface IRepairOrderView {
    void resultDepartmentList(boolean isSuccess, List<DepartmentBean> departmentBeans, String message);

    /**
     * Has the same signature as resultDepartmentMemberList in IProductDetailView, so one
     * implementation can serve both.
     */
    void resultDepartmentMemberList(boolean isSuccess, List<WorkerBean> workerBeans, String message);

    void resultFirstWorkerList(boolean isSuccess, List<WorkerBean> workerBeans, String message);

    /**
     * This is the only method here typed with ArrayList rather than List, so callers must pass an
     * ArrayList and implementations may rely on that concrete type.
     */
    void resultSupportWorkerList(boolean isSuccess, ArrayList<WorkerBean> workerBeans, String message);

    void resultTemplateList(boolean isSuccess, List<ROrderTemplateBean> templateBeans, String message);

    void resultDeviceList(boolean isSuccess, List<ROrderDeviceBean> deviceBeans, String message);

    void resultProblemTemplateList(boolean isSuccess, List<RepairProblemTemplateBean> templateBeans, String message);

    void resultOrderDetail(boolean isSuccess, WorkOrderBean orderBean, String message);

    void resultCreateOrder(boolean isSuccess, String message);

    void resultAssignOrder(boolean isSuccess, String message);

    void resultCommitOrder(boolean isSuccess, String message);

    void resultStartPauseOrder(boolean isSuccess, String message);

    void resultUpdateOrder(boolean isSuccess, String message);

    void resultCloseOrder(boolean isSuccess, String message);
}
