/*
 * Holds one supplier name as an immutable value object.
 */
package com.veldevel.neteasevisualization.bean

data class SupplierBean(
        val supplier:String
)
