/*
 * Declares a single result method taking a success flag, a nullable string and a message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

interface IMouldGetView {
    //模具领用接口
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String)
}
