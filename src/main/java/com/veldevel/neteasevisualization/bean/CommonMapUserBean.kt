package com.veldevel.neteasevisualization.bean

/**
 * Unlike the device bean, userList is nullable, so callers must handle null before reading nested
 * users; equality also covers the mutable isSelected and index fields.
 */
data class CommonMapUserBean(
    var name: String?,               //就是显示的文字
    val type: Int,                  //item不同类型
    var userList: MutableList<CommonMapUserBean>?,  //用户列表
    val userId: Long,             //用户ID
    val userName: String,          //用户名称
    var isSelected: Boolean,        //是否选中
    var isHeader: Boolean,          //是否标题
    var indexArrayItem: MutableList<String>,  //拼音相同部门挨着存储
    var indexArray: MutableList<Int>,  //大分组下单独分组件索引
    var isSort: Boolean  //表示分组标题相邻
)
