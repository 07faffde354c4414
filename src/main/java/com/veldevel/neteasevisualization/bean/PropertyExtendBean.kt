package com.veldevel.neteasevisualization.bean

/**
 * One extra name and value pair; both are plain text and non-null.
 */
data class PropertyExtendBean(
    val propertyName: String,	// 	文本	属性名称
    val propertyValue: String	// 	文本	属性值
)
