/*
 * Mutable holder for one item's check result, with every scalar field defaulting to null.
 */
package com.veldevel.neteasevisualization.bean

import java.util.ArrayList

class QCItemModel {
    var id: String? = null
    var itemId: String? = null
    var qcSchemeItemId: String? = null
    var isPass: Boolean? = null
    /**
     * Non-null type that starts empty.
     */
    var qcItemsDetailFormVOS: ArrayList<QCItemMeasuredValueModel> = arrayListOf()
    var unqualifiedCount: String? = null
}
