/*
 * Mutable request holder nesting QCItemModel entries and summary beans, with scalars defaulting to
 * null and counts kept as strings.
 */
package com.veldevel.neteasevisualization.bean

import java.util.ArrayList

class QCRequestModel {
    var id: String? = null
    var planId: String? = null
    var qcType: String? = null
    var qcSchemeId: String? = null
    var spotCheckCount: String? = null
    var unQualifiedCount: String? = null
    var notQualificationCount: String? = null
    var submitType: String? = null
    var result: String? = null
    var isSubmit: Boolean? = null
    /**
     * Starts empty rather than null, so callers can append without a null check.
     */
    var qcItemsList: ArrayList<QCItemModel> = arrayListOf()
    var extensiveFormList: ArrayList<QualityRequestSummaryBean> = arrayListOf()

}
