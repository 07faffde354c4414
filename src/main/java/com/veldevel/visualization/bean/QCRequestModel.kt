/*
 * Mutable request model filled in field by field; each scalar stays null until assigned.
 */
package com.veldevel.visualization.bean

class QCRequestModel {
    var id: String? = null
    var planId: String? = null
    var result: String? = null
    var notQualificationCount: String? = null
    var unQualifiedCount: String? = null
    var spotCheckCount: String? = null
    var isSubmit: Boolean? = null
    var qcType: String? = null
    var qcSchemeId: String? = null
    var submitType: String? = null
    /**
     * Both lists start empty, not null, so entries can be appended directly.
     */
    var qcItemsList: ArrayList<QCItemModel> = arrayListOf()
    var extensiveFormList: ArrayList<QualityRequestSummaryBean> = arrayListOf()
}
