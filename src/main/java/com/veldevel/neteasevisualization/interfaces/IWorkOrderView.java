/*
 * Declares methods that receive work-order and warehouse results. The two list methods also pass
 * an int totalCount; warehouse info and the warehouse check do not.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;

import java.util.List;

//工单视图接口
public interface IWorkOrderView {
    void resultWorkOrderList(boolean ischeck, List<WorkOrderBean> workOrderBeans,String message,int totalCount);//工单列表
    void resultWarehouseInfo(boolean ischeck, WarehouseInfoBean warehouseInfoBean,String message);//仓库信息
    /**
     * Warehouse lists here carry a totalCount, unlike resultListWarehouse in the warehouse input
     * and output views.
     */
    void resultWarehouseList(boolean ischeck, List<WarehouseInfoBean> warehouseInfoBeans,String message,int totalCount);//仓库列表
    void resultWarehouseCheck(boolean ischeck,String message);//仓库验证
}
