package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.MaterialInfoBean

/*
* MVP 接口（物料新增）：“获取物料信息”和“标签解码”等业务的结果反馈
* */
interface IAddMaterialView {
    // 获取物料基础信息的结果反馈
    fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    // 标签解码的结果反馈
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    //获取物料列表的结果反馈
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String?)
    //物料重复性
    fun resultVerify(isSuccess: Boolean, message: String?)
    //提交物料的结果反馈
    fun resultSubmit(isSuccess: Boolean, message: String?)
}
