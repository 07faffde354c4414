/*
 * Declares four result methods that share one shape: a success flag, a nullable payload and a
 * message. Two deliver lists of material or warehouse beans, one delivers a single warehouse bean
 * and one a string.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean

interface IFastInAndOutView {
    //根据物料编码扫码
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String)
    //查询工厂库位
    fun resultListFactoryModelData(isSuccess: Boolean, data: List<NewWarehouseInfoBean>?, message: String)
    //入库/出库 总接口
    fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String)
    //判断扫描的二维码是什么类型--库区or库位
    fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
}
