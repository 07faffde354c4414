/*
 * Callbacks for tool detail, bind and unbind outcomes, tool type and tool lists, and two selection
 * lists of device-tool bindings. Each carries a success flag and a message, and every payload may
 * be null, so implementations need null checks.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean

interface IToolView {
    fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String)
    fun resultBind(isSuccess: Boolean, message: String)
    fun resultUnbind(isSuccess: Boolean, message: String)
    fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String)
    fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String)
    fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)
    fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)
}
