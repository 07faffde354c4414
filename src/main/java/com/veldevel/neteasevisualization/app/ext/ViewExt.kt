package com.veldevel.neteasevisualization.app.ext

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.app.weight.loadCallback.EmptyCallback
import com.veldevel.neteasevisualization.app.weight.loadCallback.ErrorCallback
import com.veldevel.neteasevisualization.app.weight.loadCallback.LoadingCallback
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/** Puts this view under a LoadService with the app's states; tapping the error or empty state calls reload. */
fun View.loadServiceInit(reload: () -> Unit): LoadService<Any> = LoadSir.getDefault().register(this) { reload() }

/**
 * Covers the view with the layout from LoadingCallback until another state is shown.
 */
fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

/** Shows the error state with message (or its own text when message is empty). */
fun LoadService<*>.showError(message: String) {
    // The error layout's root must be a TextView, or this cast throws when the message is set.
    if (message.isNotEmpty()) setCallBack(ErrorCallback::class.java) { _, view -> (view as TextView).text = message }
    showCallback(ErrorCallback::class.java)
}

/**
 * Returns the same view so that calls can be chained.
 */
fun SwipeRecyclerView.init(manager: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): SwipeRecyclerView {
    layoutManager = manager
    adapter = bindAdapter
    return this
}

/** Shows the footer that asks for the next page when the list is scrolled to its end. */
fun SwipeRecyclerView.initFooter(loadMore: () -> Unit) {
    useDefaultLoadMore()
    setLoadMoreListener { loadMore() }
}

fun SwipeRefreshLayout.init(onRefresh: () -> Unit) = setOnRefreshListener { onRefresh() }

/** Runs search with the typed text when the search or Enter key is pressed. */
fun EditText.setOnKeyListener(search: (String) -> Unit) = setOnSearchKeyListener { search(text.toString()) }

/**
 * A null activity does nothing.
 */
fun hideSoftKeyboard(activity: Activity?) {
    activity?.let { KeyboardUtils.hideSoftInput(it) }
}

/**
 * Shows one page of a list: a refresh replaces the adapter's rows (or shows the empty or error
 * state), a further page is appended, and the footer learns whether more pages follow.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) {
    // The spinner is stopped on every outcome, including a failure.
    swipeRefreshLayout.isRefreshing = false
    // The footer is told before branching, so it is updated even when the page failed.
    recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    when {
        // A failed first page covers the list with the error state. A failed later page only flags
        // the footer and keeps the rows already shown.
        !data.isSuccess -> if (data.isRefresh) loadService.showError(data.errMessage)
            else recyclerView.loadMoreError(0, data.errMessage)
        // This is checked before isRefresh so that an empty first page shows the empty state
        // instead of an empty list.
        data.isFirstEmpty -> loadService.showCallback(EmptyCallback::class.java)
        data.isRefresh -> {
            adapter.setList(data.listData)
            loadService.showSuccess()
        }
        else -> {
            // A further page is appended after the rows already shown.
            adapter.addData(data.listData)
            loadService.showSuccess()
        }
    }
}
