/*
 * Carries output totals together with the per-record entries behind them.
 */
package com.veldevel.neteasevisualization.bean

data class MyOutputBean(
        val totalOutputCount:String,
        val totalOutput:String,
        val myOutputListVOList: List<MyOutputSubBean>
)
