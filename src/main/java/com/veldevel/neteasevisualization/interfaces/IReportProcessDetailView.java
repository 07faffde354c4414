/*
 * Declares the methods that receive report-process lists, a part-deleted check and part process
 * details, each with a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.OrderDetailBean;
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean;

import java.util.List;

//报工流程列表返回接口
public interface IReportProcessDetailView {
    //返回各流程列表内容
    void resultReportProcessDetailList(boolean ischeck,List<OrderDetailBean> orderDetailBeans, String message);
    //判断零件是否删除
    void resultCheckPartIsDeleted(boolean success, String message);

    /**
     * This reuses TaskSynergyLikeBean, the same type IPlanSynergyView uses for its synergy list.
     */
    void resultPartProcessDetailList(boolean ischeck, List<TaskSynergyLikeBean> taskSynergyLikeBeans, String message);
}
