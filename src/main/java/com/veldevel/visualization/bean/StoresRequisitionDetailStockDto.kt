/*
 * Holds one stock record's available and item amounts, keyed by stock id and factory id.
 */
package com.veldevel.visualization.bean

data class StoresRequisitionDetailStockDto(
        val availableAmount: Int,
        val factoryId: Int,
        val factoryType: Int,
        val itemAmount: Int,
        val stockId: Int

)
