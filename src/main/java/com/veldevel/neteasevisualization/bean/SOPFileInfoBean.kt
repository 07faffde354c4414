package com.veldevel.neteasevisualization.bean

/**
 * 关联SOP的BEAN
 * @property id SOP文档ID
 * @property fileName SOP文档名
 * @property url SOP链接
 * @property gmtModified 最后修改时间
 */
data class SOPFileInfoBean(
    val id:Int,
    val fileId:Int,
    val url:String?,
    val fileName:String,
    val gmtModified:Long
)
