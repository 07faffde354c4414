/*
 * Runs after the user confirms the execution-node warning. It marks the warning as confirmed,
 * shows the progress HUD, and submits the prepared body through the fragment's presenter, which
 * must be non-null.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

// 调用接口提交
internal class PreparationTaskExecutionDetailFragmentConfirmedExecutionSubmit(private val fragment: PreparationTaskExecutionDetailFragment, private val body: HashMap<String, Any>): (() -> Unit) {
    override fun invoke() {
        // The flag is set before submitting so a later callback sees the warning as already
        // confirmed.
        fragment.isConfirmExecutionNodeWarning = true
        fragment.hud.show()
        fragment.presenter!!.requestExecution(body)
    }
}
