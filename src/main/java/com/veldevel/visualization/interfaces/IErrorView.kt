/*
 * Receives the outcome of marking an error handled, plus error list and detail rows, which may be
 * null.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.ErrorBean

interface IErrorView {
    fun resultErrorHandled(isSuccess: Boolean,message: String)
    fun resultErrorList(isSuccess: Boolean, list: List<ErrorBean>?,message: String)
    fun resultErrorDetail(isSuccess: Boolean, list: List<ErrorBean>?,message: String)
}
