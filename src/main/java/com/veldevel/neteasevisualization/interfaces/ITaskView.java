package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ProductionPlanBean;
import com.veldevel.neteasevisualization.bean.TransactionBean;

import java.util.List;

//任务列表视图
public interface ITaskView {
    //计划任务
    void resultProductPlan(boolean ischeck, String count, List<ProductionPlanBean> bean, int pageNum, int pageSize);
    //其他任务
    void resultOtherTaskList(boolean ischeck, List<TransactionBean> transactionBeans,String message);
}
