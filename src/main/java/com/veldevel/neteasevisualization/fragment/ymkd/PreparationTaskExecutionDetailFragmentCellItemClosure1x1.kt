package com.veldevel.neteasevisualization.fragment.ymkd

internal class PreparationTaskExecutionDetailFragmentCellItemClosure1x1(private val fragment: PreparationTaskExecutionDetailFragment, private val which: Int): (() -> Unit) {
    override fun invoke() {
        // Node info is updated first, then the warning flag is set so the same node confirmation
        // is not shown again.
        fragment.updatePerformNodeInfo(which)
        fragment.isConfirmExecutionNodeWarning = true
    }
}
