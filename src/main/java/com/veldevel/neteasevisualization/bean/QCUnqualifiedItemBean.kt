/*
 * One unqualified-item record; every field defaults to null and only id is read-only.
 */
package com.veldevel.neteasevisualization.bean

data class QCUnqualifiedItemBean(
    val id: Long? = null,
    var qcErrorDefineId: Long? = null,
    var reason: String? = null,
    var amount: String? = null,
    var remark: String? = null,
)
