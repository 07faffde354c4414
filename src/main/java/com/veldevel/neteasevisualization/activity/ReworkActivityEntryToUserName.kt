/*
 * Reads userName from one entry map as text. An absent or null value becomes the string null.
 */
package com.veldevel.neteasevisualization.activity

internal object ReworkActivityEntryToUserName : (Map<String, Any?>) -> CharSequence {

    override fun invoke(it: Map<String, Any?>): CharSequence {
        // Turns one entry's userName into text so the names can be joined into one string.
        return it["userName"].toString()
    }

}
