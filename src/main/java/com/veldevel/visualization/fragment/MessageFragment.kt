/*
 * Shows one type of the user's messages in a pull-to-refresh list that loads more pages as it
 * scrolls, and opens a related screen when a message is tapped. Setup runs once, on the first
 * onResume: it wires the refresh gesture, the adapter's load-more hook and item clicks, creates
 * the presenter and requests page 1. The presenter answers through resultMessageList, which fills
 * the shared messageData list, advances currentPage and posts the unread count over EventBus.
 * Tapping an unread message marks it read locally, posts the reduced count and asks the presenter
 * to record the read. Scroll callbacks from RVScrollListener show or hide a back-to-top button.
 */
package com.veldevel.visualization.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.ErrorDetailActivity
import com.veldevel.visualization.activity.MaintainOrderOperationActivity
import com.veldevel.visualization.activity.MessageActivity
import com.veldevel.visualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.visualization.activity.NewMainPageActivity
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity
import com.veldevel.visualization.activity.QCTaskDetailNewActivity
import com.veldevel.visualization.activity.RepairOrderDetailActivity
import com.veldevel.visualization.activity.ReportProcessActivity
import com.veldevel.visualization.activity.ToolRepairOrderDetailActivity
import com.veldevel.visualization.adapter.MessageAdapter
import com.veldevel.visualization.bean.MessageBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IMessageView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.MessagePresenter
import com.veldevel.visualization.util.CustomToast
import org.greenrobot.eventbus.EventBus

class MessageFragment : Fragment(), IMessageView, ScrollListener {
    /**
     * Guards onResume so setup runs once per fragment instance; later resumes return early and
     * keep the existing list, listeners and presenter.
     */
    private var hasInit = false
    /**
     * Null only when the fragment has no arguments at all, and every request sends -1 in that
     * case; a Bundle without the "messageType" key yields 0 from getInt.
     */
    private var messageType: Int? = null
    /**
     * Unread count for this type. It is overwritten by the server's count on each successful
     * non-empty page and decremented locally for each message read in between.
     */
    private var messageNewCount: Int = 0
    var presenter: MessagePresenter? = null
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, and is only incremented
     * after a successful non-empty page, so after pages 1 and 2 load it is 3.
     */
    private var currentPage = 1
    private var messageData = mutableListOf<MessageBean>()
    /**
     * Read once when the fragment is constructed, so every request made by this instance uses that
     * user's id.
     */
    val userId = UserDataHelper.getInstance().lastUser.userId
    var adapter: MessageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returned with attachToRoot false; the fragment manager adds the view to the container
        // itself.
        return LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_header_style_3, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Setup lives here rather than in onCreateView, and requireView is valid because onResume
        // always follows view creation.
        if (hasInit) {
            return
        }
        hasInit = true
        this.messageType = this.arguments?.getInt("messageType")
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.colorPrimary
            )
        )
        // Resetting to page 1 makes the result clear messageData before adding, so a refresh
        // replaces the list instead of appending to it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setOnRefreshListener {
            currentPage = 1
            presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
        }
        adapter = MessageAdapter(messageData)
        // Shown by the adapter whenever it is given null data, which resultMessageList does when
        // messageData is empty.
        val empty = LayoutInflater.from(requireActivity()).inflate(R.layout.agentweb_error_page, null)
        adapter?.setEmptyView(empty)
        // currentPage already points one past the last loaded page, because resultMessageList
        // increments it after each successful non-empty result.
        adapter?.loadMoreModule?.setOnLoadMoreListener {// 上拉加载
            presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
        }
        // The position i is used to index messageData directly, so this relies on the adapter rows
        // being in the same order as messageData.
        adapter?.setOnItemClickListener { _, _, i ->
            Log.v("TEST", messageData[i].redirectFlag.toString())
            // redirectFlag selects the target screen. For example, flag 4 opens
            // RepairOrderDetailActivity with orderPurpose 20 and flag 7 opens it with 21. Flags
            // that are not listed reach the empty else, so the tap only marks the message read.
            when (messageData[i].redirectFlag) {
                0, 1, 17 -> {//生产看板详情
                    val intent = Intent()
                    intent.setClass(requireActivity(), ProductionTaskListDetailActivity().javaClass)
                    intent.putExtra("id", messageData[i].redirectId)
                    startActivity(intent)
                }
                2 -> {//质检
                    val intent = Intent()
                    intent.setClass(requireActivity(), QCTaskDetailNewActivity::class.java)
                    intent.putExtra("id", messageData[i].redirectId)
                    startActivity(intent)
                }
                3, 12 -> {//保养
                    val intent = Intent()
                    intent.setClass(requireActivity(), MaintainOrderOperationActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderStatus", 0)//待执行
                    intent.putExtra("needCheckUserId", true)
                    startActivity(intent)
                }
                4, 13 -> {// 销售
                    val intent = Intent()
                    intent.setClass(requireActivity(), RepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 20)
                    startActivity(intent)
                }
                5 -> {//已建单的销售保养工单
                    val intent = Intent()
                    intent.setClass(requireActivity(), RepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 32)
                    startActivity(intent)
                }
                6 -> {//已接单
                    val intent = Intent()
                    intent.setClass(requireActivity(), RepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 22)
                    startActivity(intent)
                }
                7 -> {//待建单
                    val intent = Intent()
                    intent.setClass(requireActivity(), RepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 21)
                    startActivity(intent)
                }
                8, 18 -> {//机台报故
                    val intent = Intent()
                    intent.setClass(requireActivity(), ErrorDetailActivity().javaClass)
                    // The flag itself is forwarded so the error screen can tell 8 from 18.
                    intent.putExtra("flag", messageData[i].redirectFlag)
                    intent.putExtra("id", messageData[i].redirectId)
                    startActivity(intent)
                }
                9, 14 -> {//停台
                    val intent = Intent()
                    // With CLEAR_TOP and SINGLE_TOP, an existing main page in the back stack has
                    // the activities above it removed and receives this intent, instead of a new
                    // copy being stacked.
                    intent.setClass(requireActivity(), NewMainPageActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                10, 11, 15 -> { //排产
                    val intent = Intent()
                    intent.setClass(requireActivity(), NewMainPageActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                16 -> {//重排
                    val intent = Intent()
                    intent.setClass(requireActivity(), NewMainPageActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                23 -> {//提交了申请消息
                    val intent = Intent()
                    intent.setClass(requireActivity(), ReportProcessActivity::class.java)
                    startActivity(intent)
                }
                25 -> {//报价单
                    val intent = Intent()
                    intent.setClass(requireActivity(), RepairOrderDetailActivity::class.java)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 19)
                    // This is the only branch that adds FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                26 -> {//模具维修 操作审核
                    val intent = Intent()
                    intent.setClass(requireContext(), MouldMaintenanceDetailActivity().javaClass)
                    // The mould screen is given the id as an Int, while the other branches pass
                    // redirectId unchanged.
                    intent.putExtra("id", messageData[i].redirectId.toInt())
                    // workOrderType 0 is used by flags 26 and 31, and 1 by flag 27.
                    intent.putExtra("workOrderType", 0)
                    startActivity(intent)
                }
                27 -> {//模具维修 运营审核
                    val intent = Intent()
                    intent.setClass(requireContext(), MouldMaintenanceDetailActivity().javaClass)
                    intent.putExtra("id", messageData[i].redirectId.toInt())
                    intent.putExtra("workOrderType", 1)
                    startActivity(intent)
                }
                28 -> {//工具维修已建单
                    val intent = Intent()
                    intent.setClass(requireActivity(), ToolRepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 32)
                    startActivity(intent)
                }
                29 -> {//工具维修报价单
                    val intent = Intent()
                    intent.setClass(requireActivity(), ToolRepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 19)
                    startActivity(intent)
                }
                30 -> {//工具维修待建单
                    val intent = Intent()
                    intent.setClass(requireActivity(), ToolRepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 21)
                    startActivity(intent)
                }
                31 -> {//模具维修详情 操作审核
                    val intent = Intent()
                    intent.setClass(requireActivity(), MouldMaintenanceDetailActivity().javaClass)
                    intent.putExtra("id", messageData[i].redirectId.toInt())
                    intent.putExtra("workOrderType", 0)
                    startActivity(intent)
                }
                32 -> {//工具保养待建单
                    val intent = Intent()
                    intent.setClass(requireActivity(), ToolRepairOrderDetailActivity().javaClass)
                    intent.putExtra("orderId", messageData[i].redirectId)//任务id
                    intent.putExtra("orderPurpose", 32)
                    startActivity(intent)
                }
                33, 34 -> {// 模具
                    val intent = Intent()
                    intent.setClass(requireActivity(), NewMainPageActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                35 -> {//浙江生产看板
                    val intent = Intent()
                    intent.setClass(
                        requireActivity(),
                        ProductionTaskListDetailActivity().javaClass
                    )
                    intent.putExtra("id", messageData[i].redirectId)
                    startActivity(intent)
                }
                else -> {
                }
            }
            // This runs after any navigation, and only on the first tap of an unread message; read
            // messages skip it, so the count is never decremented twice for the same item.
            if (!messageData[i].hasRead) {
                messageData[i].hasRead = true
                adapter?.setList(messageData)
                val messageCount = MessageActivity.MessageCount()
                messageCount.messageType = messageType
                // This is a pre-decrement, so the stored and posted values match: with a server
                // count of 5, the first read stores and posts 4, the next one 3.
                messageCount.count = --messageNewCount
                EventBus.getDefault().post(messageCount)
                // resultHasRead does nothing, so the local read flag stays set even if the server
                // call fails, until a page-1 reload replaces the list.
                presenter?.requestReadMessage(messageData[i].id)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view)
            .layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // RVScrollListener reports back through onScroll2TopButtonShow and onScroll2TopButtonHide
        // below.
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))

        val back2top = requireView().findViewById<ImageView>(R.id.list_back2top_button)
        back2top.setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }

        // The presenter is given the application context rather than the activity.
        presenter = MessagePresenter(requireActivity().applicationContext, this)
        // The spinner is switched on by hand for the first load, since no swipe started it;
        // resultMessageList turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = true
        presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
    }

    /**
     * Same effect as a swipe refresh. It needs the view to exist, and before the first onResume
     * the presenter is null, so only the spinner turns on and no request is sent.
     */
    fun refreshList() {
        currentPage = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = true
        presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
    }

    override fun resultMessageList(
        isSuccess: Boolean,
        list: List<MessageBean>?,
        count: Int,
        message: String
    ) {// 消息列表
        // The spinner is cleared for every result, including load-more pages and failures.
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = false
        // Any page-1 result, even a failed one, empties the list first, so a failed refresh leaves
        // the empty view rather than the old rows.
        if (currentPage == 1) {
            messageData.clear()
        }
        // When a successful call returns a null or empty list, load-more is ended and the method
        // returns. In that case currentPage stays put and the unread count is not posted, but a
        // cleared list is still handed to the adapter. A failed call goes on to the toast below.
        if (isSuccess && list.isNullOrEmpty()) {
            if (messageData.isEmpty())
                adapter?.setNewInstance(null)
            adapter?.loadMoreModule?.loadMoreEnd(false)
            return
        }
        // Only reached with a non-empty list, so the increment here moves to the next page. The
        // server's count then replaces messageNewCount, discarding local decrements made since the
        // last page.
        if (isSuccess) {
            ++currentPage
            val messageCount = MessageActivity.MessageCount()
            messageCount.messageType = messageType
            messageCount.count = count
            messageNewCount = count
            EventBus.getDefault().post(messageCount)
            if (list.isNullOrEmpty()) {
                adapter?.loadMoreModule?.loadMoreEnd(false)
                return
            } else {
                messageData.addAll(list)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        } else {
            // On failure, currentPage is unchanged, so the next load-more asks for the same page
            // again.
            CustomToast.showToast(requireActivity(), message)
            adapter?.loadMoreModule?.loadMoreFail()
        }
        // An empty list is handed over as null so the adapter shows the empty view set in
        // onResume.
        if (messageData.isEmpty())
            adapter?.setNewInstance(null)
        else
            adapter?.setList(messageData)
    }

    override fun resultHasRead(isSuccess: Boolean, message: String) {//消息已读
    }

    override fun resultHasAllRead(isSuccess: Boolean, message: String) {//消息全部已读
    }

    override fun onScroll2TopButtonHide() {
        // GONE removes the button from layout, and onScroll2TopButtonShow below brings it back.
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }
}
