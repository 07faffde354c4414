/*
 * Wraps a request outcome: success flag, message, and optional payload.
 */
package com.veldevel.neteasevisualization.presenter

data class CommonDataResult<T>(
    val isSuccess: Boolean,
    val msg: String,
    val data: T?
)
