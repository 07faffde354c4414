/*
 * Declares one result that hands over an OSSToken, which is non-null even when isSuccess is false.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.db.OSSToken

interface OSSTokenResult {
        fun getToken(isSuccess : Boolean, ossToken:OSSToken)
}
