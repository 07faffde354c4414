/*
 * Declares three result methods that carry MouldMaintenanceDetailBean lists, single details and a
 * string outcome. The list method also passes a nullable total page count.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean

interface IMouldMaintenanceView {
    //获取列表数据
    fun resultData(isSuccess: Boolean, data: List<MouldMaintenanceDetailBean>?, message: String, totalPages: Int?)
    //获取详情数据
    fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String)
    fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String)
}
