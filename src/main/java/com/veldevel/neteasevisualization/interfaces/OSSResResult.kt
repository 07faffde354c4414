/*
 * Declares one result that delivers a url and a compressUrl, both non-null, with a success flag
 * and a message.
 */
package com.veldevel.neteasevisualization.interfaces

interface OSSResResult {
        fun resUrlResult(isSuccess : Boolean, url:String, compressUrl:String, message: String)
}
