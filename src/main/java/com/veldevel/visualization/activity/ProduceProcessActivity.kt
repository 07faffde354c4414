/*
 * Shows production progress in two ProduceProcessFragment tabs, unfinished and finished, with a
 * search box and a count badge on the unfinished tab. onCreate registers with EventBus, builds
 * both fragments with a "type" argument, connects them to the ViewPager and the tab bar, and asks
 * the presenter for the status counts. resultProduceProcessStatus then shows or hides the badge.
 * Any ProduceProcessRefresh event posted while the activity is registered requests the counts
 * again, and onDestroy unregisters the activity.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.bean.ProduceProcessBean
import com.veldevel.visualization.fragment.ProduceProcessFragment
import com.veldevel.visualization.interfaces.IProduceProcessView
import com.veldevel.visualization.presenter.ProduceProcessPresenter
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProduceProcessActivity : BaseActivity(), IProduceProcessView {

    /**
     * Passed to each fragment under the "type" argument key to choose which list it loads.
     */
    companion object {
        const val PRODUCE_PROCESS_TYPE_UN_FINISH = 1
        const val PRODUCE_PROCESS_TYPE_FINISHED = 2
    }

    private val produceProcessList = mutableListOf<Fragment>()
    private lateinit var progressHUD : KProgressHUD
    private lateinit var presenter: ProduceProcessPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_operation_record)
        // Registered before the first request so refreshStatus receives events for the whole life
        // of the activity. This is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)


        findViewById<TextView>(R.id.common_title).text = "生产进度"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }


        progressHUD = ToolUtils.initProgressHUD(this)


        presenter = ProduceProcessPresenter(this, this)


        val fragmentTitles = arrayOf("未完成", "已完成")


        val unFinishFragment = ProduceProcessFragment()
        val bundle = Bundle()
        bundle.putInt("type", PRODUCE_PROCESS_TYPE_UN_FINISH)
        unFinishFragment.arguments = bundle
        produceProcessList.add(unFinishFragment)


        val finishedFragment = ProduceProcessFragment()
        val finishedBundle = Bundle()
        finishedBundle.putInt("type", PRODUCE_PROCESS_TYPE_FINISHED)
        finishedFragment.arguments = finishedBundle
        produceProcessList.add(finishedFragment)


        val commonFragmentAdapter = CommonFragmentAdapter(supportFragmentManager, produceProcessList, fragmentTitles)
        findViewById<ViewPager>(R.id.produce_process_viewpager).adapter = commonFragmentAdapter
        // With two pages, size - 1 gives 1, so both fragments stay alive while switching tabs.
        findViewById<ViewPager>(R.id.produce_process_viewpager).offscreenPageLimit = produceProcessList.size - 1

        findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).setViewPager(
            findViewById<ViewPager>(R.id.produce_process_viewpager),
            fragmentTitles
        )


        // On Enter key-up, the current text goes straight to both fragments rather than through an
        // event, and then the keyboard is hidden. Other keys return false so the EditText still
        // handles them.
        findViewById<EditText>(R.id.produce_process_edit_text).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                unFinishFragment.refreshList(findViewById<EditText>(R.id.produce_process_edit_text).text.toString())
                finishedFragment.refreshList(findViewById<EditText>(R.id.produce_process_edit_text).text.toString())
                ToolUtils.hideInputMethod(this)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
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
        data: ProduceProcessPresenter.ProduceProcessStatusBean?,
        message: String
    ) {
        if (isSuccess) {
            // A null data or a null count counts as 0, so tab 0 gets a badge only for a positive
            // count. For example, 3 shows "3" and 0 hides the badge. The !! below cannot fail,
            // because this check has already proved the count is not null.
            if ((data?.noFinishedAmount?:0) > 0) {
                findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).showMsg(0, data?.noFinishedAmount!!)
            } else {
                findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(0)
            }
        } else {
            // On failure, both tab badges are cleared, although only tab 0 is ever shown here.
            findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(0)
            findViewById<SlidingTabLayout>(R.id.produce_process_tab_layout).hideMsg(1)
        }

    }

    /**
     * By default, EventBus calls this on the thread that posts the event. It only requests the
     * counts again, and the answer arrives through resultProduceProcessStatus.
     */
    @Subscribe
    fun refreshStatus(p: ProduceProcessRefresh) {
        presenter.requestProduceProcessStatus()
    }

    /**
     * A marker event with no fields. Posting any instance triggers refreshStatus.
     */
    class ProduceProcessRefresh

    /**
     * Balances the register call in onCreate. Without it, EventBus would keep a reference to the
     * destroyed activity and keep delivering refresh events to it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
