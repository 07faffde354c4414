/*
 * Holds two integer counts, waitNum and executeNum, as an immutable data class value.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class WeiXiuTaskCount(val waitNum: Int, val executeNum: Int)
