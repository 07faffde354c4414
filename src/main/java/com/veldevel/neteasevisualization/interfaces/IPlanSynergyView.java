package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean;

import java.util.List;

//协同计划返回接口
public interface IPlanSynergyView {
    //协同计划返回
    void resultSynergyList(boolean ischeck, List<TaskSynergyLikeBean> taskSynergyLikeBeans,String message);
}
