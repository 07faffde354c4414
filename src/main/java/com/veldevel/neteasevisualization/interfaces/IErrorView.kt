/*
 * Declares error results: a detail list, an error list and the handled result, which carries only
 * a success flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.ErrorBean

interface IErrorView {
    fun resultErrorDetail(
        isSuccess: Boolean,
        list: List<ErrorBean>?,
        message: String
    )

    fun resultErrorHandled(
        isSuccess: Boolean,
        message: String
    )

    fun resultErrorList(
        isSuccess: Boolean,
        list: List<ErrorBean>?,
        message: String
    )
}
