/*
 * Shows one type of message in a paged, pull-to-refresh list, opens the screen each message points
 * to and keeps an unread count that it posts on EventBus as MessageActivity.MessageCount. Setup
 * runs only on the first onResume, guarded by hasInit, and reads messageType from the arguments.
 * Refresh, load-more, refreshList and the first load all call the presenter with currentPage,
 * userId and messageType, or -1 when none is set. resultMessageList owns messageData and paging,
 * and each tap on an unread message updates the local list and count before asking the presenter
 * to mark it read.
 */
package com.veldevel.neteasevisualization.fragment

import android.annotation.SuppressLint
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
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity
import com.veldevel.neteasevisualization.activity.MaintainOrderOperationActivity
import com.veldevel.neteasevisualization.activity.MessageActivity
import com.veldevel.neteasevisualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.neteasevisualization.activity.NewMainPageActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity
import com.veldevel.neteasevisualization.activity.ReportProcessActivity
import com.veldevel.neteasevisualization.activity.ToolRepairOrderDetailActivity
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity
import com.veldevel.neteasevisualization.adapter.MessageAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IMessageView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.MessagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import org.greenrobot.eventbus.EventBus

class MessageFragment : Fragment(), IMessageView, ScrollListener {

    /**
     * Next page to request; refresh resets it to 1 and only a non-empty answer advances it.
     */
    private var currentPage: Int = 1
    /**
     * Lets onResume set up the view only the first time it runs.
     */
    private var hasInit = false
    /**
     * The list the adapter was built with; resultMessageList clears and fills it and hands it to
     * the adapter, and item clicks index it by position.
     */
    private var messageData: MutableList<MessageBean> = ArrayList()
    /**
     * Null when the fragment has no arguments, in which case requests send -1.
     */
    private var messageType: Int? = null
    /**
     * Unread count from the last list answer, lowered by one for each message read here.
     */
    private var messageNewCount: Int = 0
    var adapter: MessageAdapter? = null
    /**
     * Read from UserDataHelper when the fragment is constructed and sent with every list request.
     */
    val userId: Long = UserDataHelper.getInstance().lastUser.userId
    /**
     * Created near the end of the first onResume; until then, calls through presenter?. do
     * nothing.
     */
    var presenter: MessagePresenter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.fragment_message,
            container, false
        )
        return view
    }

    /**
     * Setup happens here rather than in onViewCreated, so it runs when the fragment first resumes;
     * every later resume returns at once.
     */
    @SuppressLint("WrongConstant", "NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (hasInit) {
            return
        }
        hasInit = true
        // Bundle.getInt gives 0 for a missing key, so messageType is null only when there are no
        // arguments at all.
        this.messageType = this.arguments?.getInt("messageType")

        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.color_blue)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setOnRefreshListener{
            // Pull-to-refresh starts over from page 1.
            currentPage = 1
            presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
        }
        adapter = MessageAdapter(messageData)
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.common_no_message, null)
        adapter!!.setEmptyView(emptyView);

        // Asks for currentPage as it stands, which resultMessageList has already moved past the
        // last non-empty page.
        adapter?.loadMoreModule?.setOnLoadMoreListener{
            presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
        }

        adapter?.setOnItemClickListener { _, _, position ->

            Log.v("TEST", messageData[position].redirectFlag.toString())

            //跳转的消息类型
            val redirectFlag = messageData[position].redirectFlag.toInt()
            val redirectId = messageData[position].redirectId
            // The redirect flag decides which screen opens and which extras it gets; flags not
            // listed open nothing, but the message is still marked read below.
            val intent = Intent()
            when (redirectFlag) {
                0, 1, 17, 35 -> {//生产看板详情
                    intent.setClass(requireActivity(), ProductionTaskListDetailActivity::class.java)
                    intent.putExtra("id", redirectId)
                }
                2 -> {//质检
                    intent.setClass(requireActivity(), NewQcTaskDetailActivity::class.java)
                    intent.putExtra("id", redirectId)
                }
                3, 12 -> {//保养
                    intent.setClass(requireActivity(), MaintainOrderOperationActivity::class.java)
                    intent.putExtra("orderId", redirectId)//任务id
                    intent.putExtra("orderStatus", 0)//待执行
                    intent.putExtra("needCheckUserId", true)
                }
                4, 13, 5, 6, 7, 25 -> {// 问修工单
                    intent.setClass(requireActivity(), RepairOrderDetailActivity::class.java)
                    intent.putExtra("orderId", redirectId)//任务id
                    // Example: flag 6 sends orderPurpose 22, while flags 4 and 13 fall to else and
                    // send 20.
                    intent.putExtra("orderPurpose", when (redirectFlag) { 5 -> 32; 6 -> 22; 7 -> 21; 25 -> 19; else -> 20 })
                }
                8, 18 -> {//机台报故
                    intent.setClass(requireActivity(), ErrorDetailActivity::class.java)
                    // The detail screen receives the flag itself, so it can tell 8 from 18.
                    intent.putExtra("flag", redirectFlag)
                    intent.putExtra("id", redirectId)
                }
                9, 10, 11, 14, 15, 16, 33, 34 -> {//停台、排产、重排、模具
                    // CLEAR_TOP together with SINGLE_TOP returns to the existing main page.
                    intent.setClass(requireActivity(), NewMainPageActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                23 -> {//提交了申请消息
                    intent.setClass(requireActivity(), ReportProcessActivity::class.java)
                }
                26, 27, 31 -> {//模具维修 操作审核 / 运营审核
                    intent.setClass(requireActivity(), MouldMaintenanceDetailActivity::class.java)
                    // Passed as an Int through toInt(); workOrderType is 1 for flag 27 and 0 for
                    // flags 26 and 31.
                    intent.putExtra("id", redirectId.toInt())
                    intent.putExtra("workOrderType", if (redirectFlag == 27) 1 else 0)
                }
                28, 29, 30, 32 -> {//工具维修/保养
                    intent.setClass(requireActivity(), ToolRepairOrderDetailActivity::class.java)
                    intent.putExtra("orderId", redirectId)//任务id
                    // Example: flag 29 sends 19, flag 30 sends 21, and flags 28 and 32 send 32.
                    intent.putExtra("orderPurpose", when (redirectFlag) { 29 -> 19; 30 -> 21; else -> 32 })
                }
            }
            // An intent that no branch gave a class has no component, so nothing is started.
            if (intent.component != null) {
                startActivity(intent)
            }
            // Only the first tap on an unread message lowers the unread count by one, posts it and
            // asks the server to mark the message read.
            if (!messageData[position].hasRead) {
                messageData[position].hasRead = true
                // Hands the updated list back to the adapter so the row redraws as read.
                adapter?.setList(messageData)
                val messageCount = MessageActivity.MessageCount()
                messageCount.messageType = messageType
                // Example: a count of 5 from the last answer becomes 4 after one read, and 4 is
                // posted.
                messageCount.count = --messageNewCount
                EventBus.getDefault().post(messageCount)
                presenter?.requestReadMessage(messageData[position].messageNotificationId)
            }
        }

        //列表设置
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addItemDecoration(SpaceItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))


        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }

        // Created before the first request below; the listeners set up above reach it only through
        // presenter?.
        presenter = MessagePresenter(requireActivity().applicationContext, this)

        // Shows the spinner during the first load; resultMessageList hides it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = true
        presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(){
        currentPage = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = true
        presenter?.requestMessageList(currentPage, userId, messageType ?: -1)
    }

    /**
     * Here currentPage is still the page that was requested, which decides between replacing and
     * appending.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun resultMessageList(isSuccess: Boolean, list: List<MessageBean>?, count: Int, message: String) {
        // An answer that arrives after the screen is gone has nothing to show.
        if (view == null) return
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = false
        if (!isSuccess) {
            CustomToast.showToast(activity, message)
            // currentPage is left unchanged, so a retry asks for the same page.
            adapter?.loadMoreModule?.loadMoreFail()
            return
        }
        // A first page replaces the list, so an empty first page empties it.
        if (currentPage == 1) {
            messageData.clear()
        }
        val msgCount = MessageActivity.MessageCount()
        msgCount.messageType = messageType
        msgCount.count = count
        // Every successful answer, whatever its page, resets the unread count to the answer's
        // count and posts it.
        messageNewCount = count
        EventBus.getDefault().post(msgCount)
        if (list.isNullOrEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd(false)
            // A later page adds nothing; handing the list on again would undo the end and ask again.
            if (currentPage > 1) return
        } else {
            // Only a non-empty page advances paging; example: page 1 with items sets currentPage
            // to 2.
            currentPage++
            messageData.addAll(list)
            adapter?.loadMoreModule?.loadMoreComplete()
        }

        //设置数据
        if (messageData.isEmpty()) {
            // Passing null empties the adapter so that its empty view shows.
            adapter?.setNewInstance(null)
        } else {
            adapter?.setList(messageData)
        }
    }

    /**
     * Mark-read answers are not acted on; the row and count were already updated at the tap.
     */
    override fun resultHasRead(isSuccess: Boolean, message: String) {

    }

    /**
     * Called through RVScrollListener, which the first onResume registers on the list.
     */
    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }
    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    override fun resultHasAllRead(isSuccess: Boolean, message: String) {

    }
}
