/*
 * Holds one item result whose fields start as null, plus its measured values.
 */
package com.veldevel.visualization.bean

import java.util.ArrayList

class QCItemModel {
    var id:String?=null
    /**
     * Nullable, so it has a third, unset state besides pass and fail.
     */
    var isPass:Boolean?=null
    var itemId:String?=null
    var qcSchemeItemId:String?=null
    var unqualifiedCount:String?=null
    /**
     * Starts as an empty list, not null, so values can be added without a null check.
     */
    var qcItemsDetailFormVOS:ArrayList<QCItemMeasuredValueModel> = ArrayList()
}
