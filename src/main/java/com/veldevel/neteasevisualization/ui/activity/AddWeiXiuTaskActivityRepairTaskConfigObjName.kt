/*
 * Holds no state and takes only the config object, so one shared instance can serve as the
 * transform wherever a list is joined.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.bean.RepairTaskConfigObj

/**
 * Renders a config object as its objName for joining into display text.
 */
internal object AddWeiXiuTaskActivityRepairTaskConfigObjName : (RepairTaskConfigObj) -> CharSequence {
    override fun invoke(it: RepairTaskConfigObj): CharSequence = it.objName
}
