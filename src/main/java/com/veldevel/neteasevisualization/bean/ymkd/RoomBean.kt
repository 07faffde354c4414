/*
 * Pairs a room's id and name with its gwCode and cityName.
 */
package com.veldevel.neteasevisualization.bean.ymkd

data class RoomBean(
    val gwCode: String,
    val roomName: String,
    val roomId: Long,
    val cityName: String
)
