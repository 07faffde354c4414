/*
 * Callbacks for stock queries: a paged stock list with its page count, data for one material, and
 * stock detail rows; every payload may be null.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.StockInfoBean

interface IStockQueryMainView {
    fun resultList(isSuccess: Boolean, data: List<StockInfoBean>?, message: String, totalPages: Int)

    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String)

    fun resultStockDetail(isSuccess: Boolean, data: List<StockInfoBean>?, message: String)
}
