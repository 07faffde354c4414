/*
 * Declares a production plan callback that also receives int pageIndex and pageSize and takes its
 * message second, plus a TransactionBean list callback.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.ProductionPlanBean;
import com.veldevel.visualization.bean.TransactionBean;

import java.util.List;

public interface ITaskView {

    void resultProductPlan(boolean isSuccess, String message, List<ProductionPlanBean> productionPlanList, int pageIndex, int pageSize);

    void resultOtherTaskList(boolean isSuccess, List<TransactionBean> transactionBeanList, String message);
}
