/*
 * Mutable holder for one measured-value string, null until a caller assigns it.
 */
package com.veldevel.neteasevisualization.bean

class QCItemMeasuredValueModel {
    //关键实测参数值：;分隔
    var measuredValue: String? = null
}
