package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.RoomBean

/**
 * View callback for a paged room list; totalNum is the server-side total, not data size.
 */
interface ICommonSingleTextList {
    /**
     * 楼栋 列表 结果
     *
     * @param isSuccess 请求成功与否
     * @param data 解析后的数据 列表形式
     * @param message  反馈信息
     */
    fun roomListResult(isSuccess: Boolean,  data: List<RoomBean>?, message: String, totalNum: Int)
}
