/*
 * Declares four callbacks; both list callbacks also receive an int pageIndex after the message,
 * alongside a WarehouseInfoBean detail and a warehouse check outcome.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.WarehouseInfoBean;
import com.veldevel.visualization.bean.WorkOrderBean;

import java.util.List;

public interface IWorkOrderView {

    void resultWorkOrderList(boolean isSuccess, List<WorkOrderBean> workOrderList, String message, int pageIndex);

    void resultWarehouseInfo(boolean isSuccess, WarehouseInfoBean warehouseInfoBean, String message);

    void resultWarehouseCheck(boolean isSuccess, String message);

    /**
     * pageIndex comes last here, whereas in ITaskView the paging values follow the list.
     */
    void resultWarehouseList(boolean isSuccess, List<WarehouseInfoBean> warehouseInfoBeans, String message, int pageIndex);

}
