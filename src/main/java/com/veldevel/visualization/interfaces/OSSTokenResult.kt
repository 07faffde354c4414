/*
 * Delivers an OSSToken with a success flag but no message; the token parameter is non-nullable.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.db.OSSToken

interface OSSTokenResult {
    fun getToken(isSuccess: Boolean, ossToken: OSSToken)
}
