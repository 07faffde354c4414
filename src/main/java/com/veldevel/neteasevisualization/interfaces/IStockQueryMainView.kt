/*
 * Declares stock query results: a paged StockInfoBean list with totalPages, an unpaged
 * StockInfoBean list for stock detail, and one material's MaterialInfoBean.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean

interface IStockQueryMainView {
    fun resultList(isSuccess: Boolean, data: List<StockInfoBean>?, message: String, totalPages: Int)
    fun resultStockDetail(isSuccess: Boolean, data: List<StockInfoBean>?, message: String)
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String)

}
