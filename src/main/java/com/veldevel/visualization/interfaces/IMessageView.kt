/*
 * Callbacks for marking one message or all messages read, and for a nullable message list with a
 * count.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.MessageBean

interface IMessageView {
    fun resultHasRead(isSuccess: Boolean, message: String)
    fun resultHasAllRead(isSuccess: Boolean, message: String)
    fun resultMessageList(isSuccess: Boolean, list: List<MessageBean>?, count: Int, message: String)
}
