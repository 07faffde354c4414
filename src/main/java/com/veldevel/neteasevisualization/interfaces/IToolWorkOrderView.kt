/*
 * Declares results for tool work orders: department, department worker, first worker and support
 * worker lists, a tool selection list, the order list and one order's detail. The create, start,
 * pause, update, execute, close and assign results carry only a success flag and a message, so
 * none of these callbacks gives the implementer updated order data. List and detail arguments are
 * nullable, while every message is non-null.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderDetailBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderListBean
import com.veldevel.neteasevisualization.bean.WorkerBean

interface IToolWorkOrderView {
    fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String)

    fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)

    fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)

    fun resultCreateOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultToolSelectList(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)

    fun resultToolWorkOrder(isSuccess: Boolean, list: List<ToolWorkOrderListBean>?, message: String)

    fun resultToolWOrkOrderDetail(isSuccess: Boolean, detail: ToolWorkOrderDetailBean?, message: String)

    fun resultStartOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultPauseOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultUpdateOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultExecuteOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultCloseOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultAssignOrder(
        isSuccess: Boolean,
        message: String
    )

    fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
}
