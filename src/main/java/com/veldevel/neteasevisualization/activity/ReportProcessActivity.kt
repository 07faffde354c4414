/*
 * Creates one ReportProcessFragment per code in states, passed as the "type" argument, shows them
 * under tabs, and sends each search to every fragment. Separately it asks ReportProcessPresenter
 * for per-state counts and sets or clears each tab's badge from the reply. requestReportNumber is
 * public, so the counts can be requested again after creation.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle

import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.ReportProcessBean
import com.veldevel.neteasevisualization.databinding.ActivityOrderProcessBinding
import com.veldevel.neteasevisualization.fragment.ReportProcessFragment
import com.veldevel.neteasevisualization.interfaces.IReportProcessView
import com.veldevel.neteasevisualization.presenter.ReportProcessPresenter
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

import org.json.JSONObject

/**
 * 订单进度: the orders of each state under sliding tabs (a ReportProcessFragment a state). The
 * search box reloads every tab with its text; each tab's badge shows the count of its state.
 */
class ReportProcessActivity : BaseActivity(), IReportProcessView {

    /**
     * Tab order follows this array, not the numeric code: tab 0 is state 0, tab 1 is state 2 and
     * tab 2 is state 1. The titles and the badge lookup both rely on this order.
     */
    private val states = intArrayOf(0, 2, 1)
    private lateinit var binding: ActivityOrderProcessBinding
    private lateinit var presenter: ReportProcessPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.orderProcessToolBar.commonTitle.text = "订单进度"
        binding.orderProcessToolBar.commonLeft.setOnClickListener { finish() }
        presenter = ReportProcessPresenter(this, this)

        val titles = arrayOf("生产中", "部分完成", "已完成")
        // Each fragment gets its state as the Int argument "type". The list is kept so the search
        // listener reaches these same instances.
        val fragments = states.map { state ->
            ReportProcessFragment().apply { arguments = Bundle().apply { putInt("type", state) } }
        }
        binding.statViewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.statViewPager.offscreenPageLimit = fragments.size - 1
        binding.statTabLayout.setViewPager(binding.statViewPager, titles)
        binding.statSearchEditText.setOnSearchKeyListener {
            // Every tab reloads with the same keyword, and an empty box sends an empty string.
            fragments.forEach { it.reloadDataWithKeyWord(binding.statSearchEditText.text.toString()) }
            ToolUtils.hideInputMethod(this)
        }
        requestReportNumber()
    }

    fun requestReportNumber() {
        presenter.requestReportNumbers()
    }

    /**
     * The counts come keyed by state code; a state without a count has no badge.
     */
    override fun resultReportNumbers(ischeck: Boolean, `object`: JSONObject?, message: String?) {
        // For a reply of {"0":5,"2":0}, tab 0 shows 5 and tab 1 (state 2) is hidden. Tab 2 (state
        // 1) is absent, so optInt gives 0 and its badge is hidden too. A null object hides every
        // badge, and ischeck and message are never read.
        states.forEachIndexed { index, state ->
            val count = `object`?.optInt(state.toString()) ?: 0
            if (count > 0) binding.statTabLayout.showMsg(index, count) else binding.statTabLayout.hideMsg(index)
        }
    }

    /**
     * Not used by this screen.
     */
    override fun resultReportProcess(ischeck: Boolean, reportProcessBeans: MutableList<ReportProcessBean>?, message: String?) {
    }
}
