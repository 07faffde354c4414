/*
 * Declares nine plan detail callbacks, mixing ones that carry a bean or a worker list with ones
 * that carry only a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.PickMateriaDetailBean;
import com.veldevel.visualization.bean.ProductDetailStatusBean;
import com.veldevel.visualization.bean.ProductPlanDetailBean;
import com.veldevel.visualization.bean.WorkerBean;

import java.util.List;

import javax.annotation.Nullable;

public interface IProductDetailView {

    void resultPlanDetailInfo(boolean isSuccess, ProductPlanDetailBean planDetailBean, String message);

    void resultPlanDetailStatus(boolean isSuccess, ProductDetailStatusBean planStatusBean, String message);

    /**
     * isNormalProcess is a boxed Long marked Nullable, so implementations must check for null
     * before unboxing it.
     */
    void resultProductPlanSubmit(boolean isSuccess, @Nullable Long isNormalProcess, String message);

    void resultDepartmentMemberList(boolean isSuccess, List<WorkerBean> workerBeans, String message);

    void resultAssign(boolean isSuccess, String message);

    void resultAssignNew(boolean isSuccess, String message);

    void resultPickMateriaDetailInfo(boolean isSuccess, PickMateriaDetailBean detailBean, String message);

    /**
     * deviceId is likewise a nullable Long; unboxing a null value throws NullPointerException.
     */
    void resultIndependentBindDevice(boolean isSuccess, @Nullable Long deviceId, String message);

    void resultAddInspection(boolean isSuccess, String message);

}
