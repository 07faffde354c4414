/*
 * Declares the void methods an implementer must provide to be handed each outcome of quality-check
 * task work. Every method gets a boolean flag, an optional payload and a message string, and the
 * three list methods also get an int total.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean;
import com.veldevel.neteasevisualization.bean.QCTaskDetailBean;
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean;
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean;
import com.veldevel.neteasevisualization.bean.QCTaskWorkProcedureBean;

import java.util.List;

public interface IAddQCTask {
    //添加结果返回
    void resultAdd(boolean ischeck,String message);

    //工单 返回
    void resultWorkOrderList(boolean ischeck, List<QCTaskWorkOrderBean> workOrderBeans, String message,int total);

    //工序 返回
    void resultWorkProcedureList(boolean ischeck, List<QCTaskWorkProcedureBean> workProcedureBeans, String message,int total);

    //方案project项 返回
    void resultSchemeItemList(boolean ischeck, List<QCTaskSchemeItemBean> schemeItemBeans, String message,int total);

    //质检任务结果返回
    void resultDetail(boolean ischeck, QCTaskDetailBean detailBean, String message);

    /**
     * Like resultAdd, this method carries only the flag and message, so a modify outcome brings no
     * task detail with it.
     */
    void resultModifyQcTask(boolean ischeck,String message);

    //产品条码信息
    void resultSplitPrintInfo(boolean ischeck, ProductionPlanInfoBean planInfo,String message);

}
