/*
 * Runs after a successful rework submission: it shows a confirmation toast and closes
 * ReworkActivity.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.util.CustomToast

internal class ReworkActivitySubmitSuccessHandler(private val activity: ReworkActivity) : (String) -> Unit {

    override fun invoke(it: String) {

        // Any success response closes the screen; the returned string itself is not used.
        CustomToast.showToast(activity, "提交成功")
        // No result is set before finishing, so the caller receives only the default result.
        activity.finish()

    }

}
