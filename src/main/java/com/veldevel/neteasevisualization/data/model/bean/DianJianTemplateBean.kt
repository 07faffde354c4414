/*
 * Holds a template record; list nests records of this same type, forming a tree, while itemList
 * may be null.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class DianJianTemplateBean(
    val createID: Long,
    val createName: String,
    val createTime: String,
    val deviceTypeId: Long,
    val id: Long,
    val list: List<DianJianTemplateBean>,
    val itemList: List<CheckTemplateItemVOList>?,
    val checkLevel: Long,
    val checkLevelName: String,
    val templateName: String,
    val typeName: String,
)
