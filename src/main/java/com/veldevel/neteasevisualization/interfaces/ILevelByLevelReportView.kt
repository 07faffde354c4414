/*
 * Declares results for messages: a mutable MessageBean list with a count, and a read result that
 * carries no data.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.MessageBean

interface ILevelByLevelReportView {
    fun resultMessageList(isSuccess: Boolean, list: MutableList<MessageBean>?, count: Int, message: String)

    fun resultHasRead(
        isSuccess: Boolean,
        message: String
    )
}
