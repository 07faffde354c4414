/*
 * Builds the requisition screen: a titled header with a back button, a search field, and a tab
 * strip over a ViewPager holding three list fragments. Each fragment gets a "taskType" argument of
 * 0, 1 or 2, matching the three tab titles in order. Typing only stores the text in keyword.
 * Pressing Enter hides the keyboard and posts a StoresRequisitionList event with that keyword on
 * the default EventBus.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.fragment.StoresRequisitionListFragment
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class StoresRequisitionMainActivity : BaseActivity() {

    private lateinit var searchText: EditText
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds the field's latest text, so a search always uses whatever is typed when Enter is
     * released.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_process_record)

        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "领料单"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }

        searchText = findViewById(R.id.tab_item1)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes "", so the posted keyword is never null.
                keyword = s?.toString() ?: ""
            }
        })
        // Only the key-up of Enter starts a search, so one press posts a single event; other keys
        // return false and the field handles them normally.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //隐藏键盘
                ToolUtils.hideInputMethod(this)
                EventBus.getDefault().post(StoresRequisitionListFragment.StoresRequisitionList(keyword))
                true
            } else false
        }

        // The inclusive range 0..2 makes three fragments, so taskType i lines up with titles[i].
        for (i in 0..2) {
            val fragment = StoresRequisitionListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        val tabLayout = findViewById<SlidingTabLayout>(R.id.loading_view)
        val viewPager = findViewById<ViewPager>(R.id.login_logo)
        val titles = arrayOf("待办任务", "执行任务", "办结任务")
        viewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        // With three pages, a limit of 2 keeps every fragment attached while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 2
        tabLayout.setViewPager(viewPager, titles)
    }
}
