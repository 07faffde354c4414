/*
 * Holds three cage counts: allCageNo, bind and noBind.
 */
package com.veldevel.neteasevisualization.bean.ymkd

data class RoomCageBindInfoBean(
    val allCageNo: Int,
    val noBind: Int,
    val bind: Int
)
