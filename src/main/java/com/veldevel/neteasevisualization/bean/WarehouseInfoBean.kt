package com.veldevel.neteasevisualization.bean

/**
 * A stock-in or stock-out record (stockType 0 in, 1 out; auditStatus 0 pending, 1 passed,
 * 2 refused) with one detail entry per material; the warehouse picker reads id and warehouseName.
 */
data class WarehouseInfoBean(
    val id: Int?,
    val stockCode: String?,
    val stockType: Int?,
    val auditStatus: Int?,
    val applicantName: String?,//申请人
    val auditUserName: String?,//经办人
    val logInUserName: String?,//制单人
    val gmtCreate: Long?,
    val gmtAudit: Long?,
    val remark: String?,
    val auditRemark: String?,
    val warehouseName: String?,
    val stockInOutDetailReturnVOList: List<StockInOutDetailReturnVO>?
) {
    /** One material of the record; option holds its stock lines. */
    data class StockInOutDetailReturnVO(
        val materialCode: String?,
        val option: List<MaterielInfoBean>
    )
}
