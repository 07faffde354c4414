/*
 * Every element compared must be a ProcedureInfo, whatever T is declared as.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.ProcedureInfo

// Orders procedures by production amount, largest first.
class MyOutputMainActivityAmountDescendingComparator<T> : Comparator<T> {
    /**
     * Negating both amounts turns ascending order into descending, so 8 and 5 become -8 and -5,
     * and 8 sorts first.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(-((o1 as ProcedureInfo).productionAmount.toFloat()),-((o2 as ProcedureInfo).productionAmount.toFloat()))
}
