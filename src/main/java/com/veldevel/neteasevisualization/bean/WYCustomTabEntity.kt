package com.veldevel.neteasevisualization.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab: both icon getters return 0.
 */
class WYCustomTabEntity(val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    /**
     * 0 is never a valid resource id, so no icon is loaded in either state.
     */
    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
