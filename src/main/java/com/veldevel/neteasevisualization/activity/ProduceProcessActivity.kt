/*
 * Shows production progress as two tabbed pages, each a ProduceProcessFragment whose "type"
 * argument selects unfinished (1) or finished (2) items. Pressing Enter in the search box sends
 * the text to both fragments. The activity itself only asks the presenter for status counts and
 * shows the unfinished count as a badge on the first tab. It asks again whenever a
 * ProduceProcessRefresh event is posted on the default EventBus. It registers with the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.ProduceProcessBean
import com.veldevel.neteasevisualization.fragment.ProduceProcessFragment
import com.veldevel.neteasevisualization.interfaces.IProduceProcessView
import com.veldevel.neteasevisualization.presenter.ProduceProcessPresenter
import com.veldevel.neteasevisualization.presenter.ProduceProcessPresenter.ProduceProcessStatusBean
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProduceProcessActivity : BaseActivity(), IProduceProcessView {

    /**
     * Fragments are held in tab order, so index 0 pairs with the first tab title and index 1 with
     * the second.
     */
    private var produceProcessList: MutableList<Fragment> = ArrayList()
    private lateinit var presenter: ProduceProcessPresenter
    private lateinit var progressHUD: KProgressHUD

    /**
     * These values are what each fragment receives under the "type" argument key.
     */
    companion object {
        const val PRODUCE_PROCESS_TYPE_UN_FINISH = 1
        const val PRODUCE_PROCESS_TYPE_FINISHED = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_produce_process)
        // Registering here lets refreshStatus receive events from creation until onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.common_title).text = "生产进度"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        progressHUD = ToolUtils.initProgressHUD(this)
        presenter = ProduceProcessPresenter(this, this)
        val tabText = arrayOf("未完成", "已完成")
        val fragmentUnFinish = ProduceProcessFragment()
        val bundleUnFinish = Bundle()
        bundleUnFinish.putInt("type", PRODUCE_PROCESS_TYPE_UN_FINISH)
        fragmentUnFinish.arguments = bundleUnFinish
        produceProcessList.add(fragmentUnFinish)

        val fragmentFinished = ProduceProcessFragment()
        val bundleFinished = Bundle()
        bundleFinished.putInt("type", PRODUCE_PROCESS_TYPE_FINISHED)
        fragmentFinished.arguments = bundleFinished
        produceProcessList.add(fragmentFinished)


        findViewById<ViewPager>(R.id.produce_process_viewpager).adapter =
            CommonFragmentAdapter(supportFragmentManager, produceProcessList, tabText)
        // With two pages, size - 1 is 1, so the page not on screen is kept alongside the visible
        // one.
        findViewById<ViewPager>(R.id.produce_process_viewpager).offscreenPageLimit = produceProcessList.size - 1
        findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).setViewPager(
            findViewById(R.id.produce_process_viewpager),
            tabText
        )
        // Only the key-up of Enter is handled. Every other event, including the key-down of Enter,
        // returns false and goes on to the EditText's default handling.
        findViewById<EditText>(R.id.produce_process_edit_text).setOnKeyListener { _, keyCode, event ->
            when {
                (event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER) -> {
                    // Both fragments get the same text, so the two tabs always filter by the same
                    // search.
                    fragmentUnFinish.refreshList(findViewById<EditText>(R.id.produce_process_edit_text).text.toString())
                    fragmentFinished.refreshList(findViewById<EditText>(R.id.produce_process_edit_text).text.toString())
                    ToolUtils.hideInputMethod(this)
                    return@setOnKeyListener true
                }
                else -> return@setOnKeyListener false
            }
        }
        presenter.requestProduceProcessStatus()
    }

    override fun resultProduceProcessList(
        isSuccess: Boolean,
        list: MutableList<ProduceProcessBean>?,
        message: String
    ) {

    }

    override fun resultProduceProcessStatus(
        isSuccess: Boolean,
        data: ProduceProcessStatusBean?,
        message: String
    ) {
        if(isSuccess){
            // A null response or a null count counts as 0, which hides the badge.
            val unFinishSize = data?.noFinishedAmount?: 0
            if(unFinishSize > 0){
                // The count is non-null here, because a positive unFinishSize could only come from
                // it. For example, a count of 5 shows 5 on the first tab.
                findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).showMsg(0,data?.noFinishedAmount!!)
            } else {
                findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(0)
            }
        } else {
            // A failed request clears the badges on both tabs.
            findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(0)
            findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(1)
        }
    }

    /**
     * Any ProduceProcessRefresh posted to the default bus re-fetches the counts; the event itself
     * carries no data.
     */
    @Subscribe
    fun refreshStatus(p: ProduceProcessRefresh){
        presenter.requestProduceProcessStatus()
    }

    /**
     * An empty marker class, posted only to trigger refreshStatus.
     */
    class ProduceProcessRefresh

    override fun onDestroy() {
        // This balances the register call in onCreate, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
