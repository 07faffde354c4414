/*
 * Declares two results: a nullable MyOutputMainBean of production info and a nullable mutable
 * WorkerBean list for resultSupportList.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.MyOutputMainBean
import com.veldevel.neteasevisualization.bean.WorkerBean

interface IMyOutputMainView {
    fun resultProductionInfo(isSuccess: Boolean, info: MyOutputMainBean?, message: String)

    fun resultSupportList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String)
}
