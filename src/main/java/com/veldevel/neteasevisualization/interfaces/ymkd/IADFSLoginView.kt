package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean

/**
 * desc   : 联合登录 接口
 */
interface IADFSLoginView {
    /**
     * token登录 结果
     *
     * @param isSuccess 是否 请求成功
     * @param loginBean 用户信息
     * @param messages 提示信息
     */
    fun resultTokenLogin(isSuccess: Boolean, loginBean: LoginOrTokenLoginBean?, messages: String?)
}
