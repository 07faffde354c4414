/*
 * Declares tool results: the tool list, the tool types, one tool's detail, two DeviceToolBindBean
 * lists for device and tool selection, and bind and unbind outcomes that carry no data. Data
 * arguments are nullable; messages are not.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean

interface IToolView {
    fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String)

    fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String)

    fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String)

    fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)

    fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String)

    fun resultBind(
        isSuccess: Boolean,
        message: String
    )

    fun resultUnbind(
        isSuccess: Boolean,
        message: String
    )
}
