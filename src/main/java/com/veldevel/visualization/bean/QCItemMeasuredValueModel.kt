/*
 * Wraps one measured value as a mutable string that starts as null.
 */
package com.veldevel.visualization.bean

class QCItemMeasuredValueModel {
    var measuredValue:String?=null
}
