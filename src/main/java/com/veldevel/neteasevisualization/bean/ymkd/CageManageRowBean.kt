/*
 * Groups up to four optional cage items that share one row number.
 */
package com.veldevel.neteasevisualization.bean.ymkd

data class CageManageRowBean(
    val lineNumber: Int,//是第几行
    val zx: CageManageItemBean?,
    val zs: CageManageItemBean?,
    val yx: CageManageItemBean?,
    val ys: CageManageItemBean?
)
