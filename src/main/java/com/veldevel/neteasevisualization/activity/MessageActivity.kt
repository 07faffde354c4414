package com.veldevel.neteasevisualization.activity

import android.os.Bundle

import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.databinding.ActivityMessageCenterBinding
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.MessageFragment
import com.veldevel.neteasevisualization.interfaces.IMessageView
import com.veldevel.neteasevisualization.presenter.MessagePresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Message centre: the pushed messages (MessageFragment) under a tab that shows their unread count,
 * and "全部已读" in the toolbar.
 */
class MessageActivity : BaseActivity(), IMessageView {
    /**
     * The fragment is held here so refreshList can be called after "全部已读". It is the only page, so
     * its badge is always tab 0.
     */
    private val fragment = MessageFragment()
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var presenter: MessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = MessagePresenter(this, this)
        binding.messageCenterToolBar.commonTitle.text = "变更消息"
        binding.messageCenterToolBar.commonLeft.setOnClickListener { finish() }
        binding.messageCenterToolBar.commonRightFunc.text = "全部已读"
        binding.messageCenterToolBar.commonRightFunc.setOnClickListener {
            // Read-all goes out for the stored last user's id.
            presenter.requestReadAllMessage(UserDataHelper.getInstance().lastUser.userId)
        }
        binding.messageViewPager.adapter = CommonFragmentAdapter(supportFragmentManager, listOf(fragment), arrayOf("全部"))
        tabLayout = binding.messageTabLayout
        tabLayout.setViewPager(binding.messageViewPager)
        // Registration comes after tabLayout is set, because onMessageCount uses it. It is undone
        // in onDestroy, so a destroyed screen receives no events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The unread count a list page or a read message gives, shown on the tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCount(messageCount: MessageCount) {
        // A count of 0 or less hides the badge. messageType is not checked, so the last count
        // posted wins.
        if (messageCount.count > 0) tabLayout.showMsg(0, messageCount.count) else tabLayout.hideMsg(0)
    }

    override fun resultHasAllRead(isSuccess: Boolean, message: String) {
        CustomToast.showToast(this, message)
        if (isSuccess) {
            // The list reloads only when the server accepted read-all.
            fragment.refreshList()
        }
    }

    override fun resultMessageList(isSuccess: Boolean, list: List<MessageBean>?, count: Int, message: String) {
    }

    override fun resultHasRead(isSuccess: Boolean, message: String) {
    }

    /** Unread count of one message type, posted over EventBus by MessageFragment. */
    class MessageCount {
        /**
         * messageType stays null unless the sender sets it.
         */
        var messageType: Int? = null
        var count = 0
    }
}
