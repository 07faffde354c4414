/*
 * Declares one paged result of stock in/out records, with totalPages alongside the nullable list.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.StockInOutRecordBean

interface IStockInOutRecordView {
    fun resultList(isSuccess: Boolean, data: List<StockInOutRecordBean>?, message: String, totalPages: Int)

}
