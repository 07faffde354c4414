/*
 * Declares the methods that receive repair work-order results: order detail, create, update and
 * commit, problem and order templates, devices, departments and their members, support and first
 * workers, plus assign, close and start/pause. Each takes a boolean flag and a message, and the
 * list results pass their beans between them.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.DepartmentBean;
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean;
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean;
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.bean.WorkerBean;

import java.util.ArrayList;
import java.util.List;

public interface IRepairOrderView {
    void resultOrderDetail(boolean ischeck, WorkOrderBean workOrderBean, String message);
    //创建工单返回
    void resultCreateOrder(boolean ischeck, String message);
    /**
     * Like create, the update and commit outcomes carry only the flag and message, with no
     * refreshed order.
     */
    void resultUpdateOrder(boolean ischeck, String message);
    void resultCommitOrder(boolean ischeck, String message);

    void resultProblemTemplateList(boolean ischeck, List<RepairProblemTemplateBean> repairProblemTemplateBeans,String message);

    void resultTemplateList(boolean ischeck, List<ROrderTemplateBean> rOrderTemplateBeans, String message);

    void resultDeviceList(boolean ischeck, List<ROrderDeviceBean> rOrderDeviceBeans, String message);

    void resultDepartmentList(boolean ischeck, List<DepartmentBean> departmentBeans,String message);

    /**
     * This has the same signature as IProductDetailView.resultDepartmentMemberList, so a class
     * implementing both interfaces satisfies them with one method.
     */
    void resultDepartmentMemberList(boolean ischeck, List<WorkerBean> userInfoBeans,String message);

    /**
     * The parameter is typed ArrayList rather than List, so callers must pass an ArrayList and the
     * implementer receives that concrete type.
     */
    void resultSupportWorkerList(boolean ischeck, ArrayList<WorkerBean> workerBeans,String message);

    /**
     * First workers arrive as a plain List of the same WorkerBean type used for support workers.
     */
    void resultFirstWorkerList(boolean ischeck, List<WorkerBean> workerBeans,String message);

    //指派人
    void resultAssignOrder(boolean ischeck, String message);
    //关闭工单
    void resultCloseOrder(boolean ischeck, String message);
    //开始暂停工单
    void resultStartPauseOrder(boolean ischeck, String message);
}
