/*
 * Runs once the user confirms the node warning. It passes which to the fragment's
 * updatePerformNodeInfo and then records the warning as confirmed.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

internal class PreparationTaskExecutionDetailFragmentConfirmedNodeUpdate(private val fragment: PreparationTaskExecutionDetailFragment, private val which: Int): (() -> Unit) {
    override fun invoke() {
        // Node info is updated first, then the warning flag is set so the same node confirmation
        // is not shown again.
        fragment.updatePerformNodeInfo(which)
        fragment.isConfirmExecutionNodeWarning = true
    }
}
