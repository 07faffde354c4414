package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.AddressBean

/**
 * desc   : 选择楼栋
 */
interface ISelectRoom {
    /**
     * 地址信息 结果
     *
     * @param isSuccess 成功与否
     * @param data 地址信息
     * @param message 失败时提示
     */
    fun addressResult(isSuccess: Boolean,  data: List<AddressBean>?, message: String)
}
