/*
 * Declares message results: a MessageBean list with a count, plus resultHasRead and
 * resultHasAllRead, which carry only a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.MessageBean

interface IMessageView {
    fun resultMessageList(isSuccess: Boolean, list: List<MessageBean>?, count: Int, message: String)
    fun resultHasRead(
        isSuccess: Boolean,
        message: String
    )
    fun resultHasAllRead(
        isSuccess: Boolean,
        message: String
    )
}
