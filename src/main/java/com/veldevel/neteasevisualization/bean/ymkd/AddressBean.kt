package com.veldevel.neteasevisualization.bean.ymkd

//项目选择Bean
data class AddressBean(
    val cityName:String?=null,
    val cityId:String?=null,
    val areaName:String?=null,
    val areaId:String?=null,
    val projectName:String?=null,
    val projectId:String?=null,
    val roomName:String?=null,
    val roomId:String?=null,
    val children:List<AddressBean>?=null,
    val bindCityId:String?=null,
    val bindAreaId:String?=null,
    val bindProjectId:String?=null,
    val label: String,//显示前端Item的label
    val id: String,//区域id
    val valueOne: String,//0 为城市 1为项目
)
