/*
 * Declares five callbacks for a quality task: inspection data, error and worker lists, a commit
 * outcome and split print info.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.ProductionPlanInfoBean;
import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.QualityErrorBean;
import com.veldevel.visualization.presenter.WorkerBeanInfo;

import java.util.List;

public interface IQualityAddTaskView {

    void resultInspectCountAndQcSchemeItem(boolean isSuccess, QualityBean qualityBean, String message);

    void resultQualityErrorList(boolean isSuccess, List<QualityErrorBean> qualityErrorBeans, String message);

    /**
     * WorkerBeanInfo is imported from the presenter package, not from the bean package that the
     * other result types come from.
     */
    void resultWorkerList(boolean isSuccess, List<WorkerBeanInfo> workerBeanInfos, String message);

    void resultCommit(boolean isSuccess, String message);

    void resultSplitPrintInfo(boolean isSuccess, ProductionPlanInfoBean productionPlanInfoBean, String message);


}
