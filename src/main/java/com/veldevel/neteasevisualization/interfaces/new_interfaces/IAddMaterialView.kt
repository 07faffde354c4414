/*
 * Declares five result methods, each taking a success flag and a message; three also carry a
 * material payload that may be null.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.MaterialInfoBean

interface IAddMaterialView {
    /**
     * The type lets data be null whatever isSuccess says, so an implementer must check both
     * values.
     */
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    //待收物料列表接口
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String)
    //获取物料详情
    fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    //提交收货
    fun resultSubmit(isSuccess: Boolean, message: String)
    //验证生产批次号
    fun resultVerify(isSuccess: Boolean, message: String)
}
