/*
 * Procedure record holding its id, code, name and a list of QCTaskDeviceBean devices.
 */
package com.veldevel.neteasevisualization.bean

data class QCTaskWorkProcedureBean(
    val procedureId: Long,
    val procedureCode: String,
    val procedureName: String,
    val deviceList: List<QCTaskDeviceBean>
)
