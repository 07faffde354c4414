/*
 * Declares the methods that receive task-detail results: plan info, progress, material picking,
 * reported counts, execution groups and their users, department members, dispatch and device
 * binding. Each takes a boolean flag and a message. resultAlreadyReportCount passes its count as a
 * String rather than a number. resultIndependentBindDevice marks its device id @Nullable, so an
 * implementer must check for null before unboxing the Long.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ExecutionGroupBean;
import com.veldevel.neteasevisualization.bean.PickMateriaDetailBean;
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean;
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.bean.WorkerBean;

import java.util.List;

import javax.annotation.Nullable;

//任务详情返回接口
public interface IProductDetailView {
    //任务详情返回
    void resultPlanDetailInfo(boolean ischeck, ProductPlanDetailBean productPlanDetailBean, String message);
    //任务添加巡检
    void resultAddInspection(boolean ischeck, String message);
    //任务进度
    void resultPlanDetailStatus(boolean ischeck, ProductDetailStatusBean productDetailStatusBean, String message);

    //生产明细提交
    void resultProductPlanSubmit(boolean ischeck, String message);

    //领料明细返回
    void resultPickMateriaDetailInfo(boolean ischeck, PickMateriaDetailBean pickMateriaDetailBean, String message);

    //已报工数量
    void resultAlreadyReportCount(boolean ischeck, String countStr, String message);

    //执行组
    void resultExecutionGroup(boolean ischeck, List<ExecutionGroupBean> executionGroupBeans, String message);

    //执行组用户
    void resultExecutionGroupUser(boolean ischeck, List<UserInfoBean> userInfoBeans, String message);

    /**
     * This method takes WorkerBean items even though the parameter is named userInfoBeans, whereas
     * execution-group users arrive as UserInfoBean.
     */
    void resultDepartmentMemberList(boolean ischeck, List<WorkerBean> userInfoBeans,String message);

    //派工
    void resultAssign(boolean ischeck, String message);
    //派工
    void resultAssignNew(boolean ischeck, String message);

    //独立绑定  返回绑定设备的id
    void resultIndependentBindDevice(boolean ischeck, @Nullable Long deviceId,String message);
}
