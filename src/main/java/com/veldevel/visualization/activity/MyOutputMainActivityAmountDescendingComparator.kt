/*
 * Supplies the ordering used to rank procedures by output when a list is sorted.
 */
package com.veldevel.visualization.activity

import com.veldevel.visualization.bean.ProcedureInfo

/**
 * Sorts by productionAmount, largest first, by comparing negated values. For amounts 5 and 9, 9
 * comes first.
 */
class MyOutputMainActivityAmountDescendingComparator : Comparator<ProcedureInfo> {
    override fun compare(o1: ProcedureInfo, o2: ProcedureInfo): Int {
        // Amounts are compared as Float, so values that differ only beyond float precision tie.
        return compareValuesBy(o1, o2) { -it.productionAmount.toFloat() }
    }
}
