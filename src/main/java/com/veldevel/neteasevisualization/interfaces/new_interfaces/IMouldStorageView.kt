/*
 * Declares one result method with a success flag, a nullable string payload and a message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

interface IMouldStorageView {
    //模具入库提交
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String)
}
