/*
 * Declares the methods that receive results while adding a quality-inspection task: the inspection
 * count with scheme items, the commit outcome, the worker list, the error list and split-print
 * plan info, each with a boolean flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean;
import com.veldevel.neteasevisualization.bean.QualityBean;
import com.veldevel.neteasevisualization.bean.QualityErrorBean;
import com.veldevel.neteasevisualization.presenter.WorkerBeanInfo;

import java.util.List;

public interface IQualityAddTaskView {
    void resultInspectCountAndQcSchemeItem(boolean ischeck, QualityBean qualityBean,String message);

    void resultCommit(boolean ischeck, String message);

    /**
     * WorkerBeanInfo is imported from the presenter package, not from the bean package that every
     * other payload here comes from.
     */
    void resultWorkerList(boolean ischeck, List<WorkerBeanInfo> workerBeans,String message);

    void resultQualityErrorList(boolean ischeck, List<QualityErrorBean> qualityErrorBeans,String message);

    void resultSplitPrintInfo(boolean ischeck, ProductionPlanInfoBean planInfo,String message);
}
