/*
 * Reports loaded production info, which is non-null, and a support worker list, which may be null,
 * each with status.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.MyOutputMainBean
import com.veldevel.visualization.bean.WorkerBean

interface IMyOutputMainView {
    fun resultProductionInfo(isSuccess: Boolean, info: MyOutputMainBean, message: String)
    fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
}
