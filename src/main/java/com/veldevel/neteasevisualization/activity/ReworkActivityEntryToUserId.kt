/*
 * Singleton mapper that reads userId from one worker entry map. A missing or null value becomes
 * the text null.
 */
package com.veldevel.neteasevisualization.activity

internal object ReworkActivityEntryToUserId : (Map<String, Any?>) -> CharSequence {

    override fun invoke(it: Map<String, Any?>): CharSequence {
        // Turns one entry's userId into text so the ids can be joined into one string.
        return it["userId"].toString()
    }

}
