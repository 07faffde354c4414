/*
 * Reports a resource request's outcome with a URL, a compressed URL and a message.
 */
package com.veldevel.visualization.interfaces

interface OSSResResult {
     fun resUrlResult(isSuccess: Boolean, url: String, compressUrl: String, message: String)
}
