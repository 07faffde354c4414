/*
 * Declares three callbacks: a list of OrderDetailBean, a list of TaskSynergyLikeBean, and the
 * outcome of a part deletion check carrying only a flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.OrderDetailBean;
import com.veldevel.visualization.bean.TaskSynergyLikeBean;

import java.util.List;

public interface IReportProcessDetailView {

    void resultReportProcessDetailList(boolean isSuccess, List<OrderDetailBean> orderDetailBeans, String message);

    void resultPartProcessDetailList(boolean isSuccess, List<TaskSynergyLikeBean> taskSynergyLikeBeans, String message);

    void resultCheckPartIsDeleted(boolean isSuccess, String message);
}
