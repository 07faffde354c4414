/*
 * Holds one entry of a device list, which may be a header or a device row; its var fields let
 * selection, header and grouping state change in place.
 */
package com.veldevel.neteasevisualization.bean

/**
 * As a data class, equals and hashCode cover every field, including isSelected and the mutable
 * lists, so changing one changes equality; deviceList nests entries of this same type.
 */
data class CommonMapDeviceBean(
    var name: String?,               //就是显示的文字
    val type: Int,                  //item不同类型
    var deviceList: MutableList<CommonMapDeviceBean>,   //设备列表
    val deviceId: Long,            //deviceId
    val deviceCode: String,         //deviceCode
    val deviceName: String,         //deviceName
    val deviceTypeName: String,        //deviceTypeName
    val workShopName: String,        //workShopName
    val workCenterName: String,      //workCenterName
    var isSelected: Boolean,        //是否选中
    var isHeader: Boolean,          //是否标题
    var indexArrayItem: MutableList<String>,  //拼音相同部门挨着存储
    var indexArray: MutableList<Int>,  //大分组下单独分组件索引
    var isSort: Boolean  //表示分组标题相邻
)
