/*
 * Declares one callback delivering a list of TaskSynergyLikeBean results with a success flag.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.TaskSynergyLikeBean;

import java.util.List;

public interface IPlanSynergyView {

    void resultSynergyList(boolean isSuccess, List<TaskSynergyLikeBean> taskSynergyLikeList, String message);
}
