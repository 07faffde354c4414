/*
 * Handles a successful task list page by bumping the view model's page counter, deriving the list
 * flags from the page's records and publishing one state through taskListResult.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.DianJianListBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskBean

internal class RequestDianJianViewModelTaskListSuccessHandler(
    private val model: RequestDianJianViewModel,
    private val isRefresh: Boolean
) : (DianJianListBean) -> Unit {
    /**
     * Runs on success; a null records list is treated like an empty one throughout.
     */
    override fun invoke(it: DianJianListBean) {
        // Copying records into a local val lets the null checks below smart-cast it, which a
        // direct property read might not allow.
        val records = it.records
        // Page advances even when records are empty, so the next request asks for the following
        // page.
        model.pageNum += 1
        // hasMore assumes a page size of 10: 10 records means more may follow, 9 or null means the
        // end.
        val listDataUiState = ListDataUiState<DianJianTaskBean>(
            isSuccess = true,
            isRefresh = isRefresh,
            isEmpty = records == null || records.isEmpty(),
            hasMore = (records?.size
                ?: 0) >= 10,
            isFirstEmpty = isRefresh && (records == null || records.isEmpty()),
            listData = records ?: ArrayList()
        )
        // Example: a load-more with 4 records publishes isEmpty false, hasMore false, isFirstEmpty
        // false and those 4 records.
        model.taskListResult.value = listDataUiState
    }
}
