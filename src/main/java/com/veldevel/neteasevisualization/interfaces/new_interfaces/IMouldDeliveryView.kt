/*
 * Declares one result method taking a success flag, a nullable string payload and a message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

interface IMouldDeliveryView {
    //模具交付接口--模具保养提交
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String)
}
