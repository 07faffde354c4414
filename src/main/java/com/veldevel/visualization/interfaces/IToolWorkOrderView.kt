/*
 * Callbacks for tool work orders: the order list and detail, lookup lists of support staff,
 * departments, department workers, first workers and selectable tools, and the outcomes of order
 * actions. Every callback starts with a success flag and ends with a message, and list and detail
 * payloads may be null.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolWorkOrderDetailBean
import com.veldevel.visualization.bean.ToolWorkOrderListBean
import com.veldevel.visualization.bean.WorkerBean

interface IToolWorkOrderView {
    fun resultToolWorkOrder(isSuccess: Boolean, list: List<ToolWorkOrderListBean>?, message: String)
    fun resultCreateOrder(isSuccess: Boolean, message: String)
    fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
    fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String)
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
    fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
    fun resultToolSelectList(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)
    fun resultToolWOrkOrderDetail(isSuccess: Boolean, detail: ToolWorkOrderDetailBean?, message: String)
    /**
     * These action outcomes, like resultCreateOrder, return no order data, only the success flag
     * and the message.
     */
    fun resultExecuteOrder(isSuccess: Boolean, message: String)
    fun resultCloseOrder(isSuccess: Boolean, message: String)
    fun resultUpdateOrder(isSuccess: Boolean, message: String)
    fun resultAssignOrder(isSuccess: Boolean, message: String)
    fun resultPauseOrder(isSuccess: Boolean, message: String)
    fun resultStartOrder(isSuccess: Boolean, message: String)
}
