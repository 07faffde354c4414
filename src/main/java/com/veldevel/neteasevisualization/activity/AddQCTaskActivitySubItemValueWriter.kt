/*
 * Each instance is bound to one QCItemSubItemBean and overwrites its itemValue on every call.
 */
package com.veldevel.neteasevisualization.activity

/**
 * Callback that writes the edited text into the sub-item's itemValue.
 */
internal class AddQCTaskActivitySubItemValueWriter(
        private val item: AddQCTaskActivity.QCItemSubItemBean
) : (String) -> Unit {
    override fun invoke(it: String) {
        item.itemValue = it
    }
}
