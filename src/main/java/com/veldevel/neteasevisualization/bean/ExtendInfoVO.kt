/*
 * Groups remark, customer and trademark text with a split count and a mutable SOP file list.
 */
package com.veldevel.neteasevisualization.bean

data class ExtendInfoVO(
        val remark:String,
        val customerName:String,
        val trademark:String,
        val splitCount:Int,
        val sopList:MutableList<SOPFileInfoBean>
)
