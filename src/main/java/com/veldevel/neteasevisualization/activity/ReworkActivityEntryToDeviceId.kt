/*
 * Singleton mapper that reads deviceId from one device entry map. A missing or null value becomes
 * the text null.
 */
package com.veldevel.neteasevisualization.activity

internal object ReworkActivityEntryToDeviceId : (Map<String, Any?>) -> CharSequence {

    override fun invoke(it: Map<String, Any?>): CharSequence {
        // Turns one entry's deviceId into text so the ids can be joined into one string.
        return it["deviceId"].toString()
    }

}
