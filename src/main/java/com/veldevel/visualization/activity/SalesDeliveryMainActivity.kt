/*
 * Hosts the sales-delivery screen: a search box over three tabbed SalesDeliveryListFragment pages.
 * A TextWatcher copies every edit into keyword. Pressing Enter hides the keyboard and posts a
 * SalesDeliveryList event carrying keyword on the default EventBus. The screen offers no scan
 * entry, so typing is the only way to set the search term.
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
import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.fragment.SalesDeliveryListFragment
import com.veldevel.visualization.util.ToolUtils

class SalesDeliveryMainActivity: BaseActivity() {
    var fragments = arrayListOf<Fragment>()
    /**
     * Always equals the search box's current text, because onTextChanged replaces it on each
     * change.
     */
    private var keyword = ""
    private lateinit var searchText: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_produce_process)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view)
            .setText("销售出库")
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name)
            .setOnClickListener { v -> finish() }

        searchText = findViewById(R.id.tab_item1)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Reacts only to ACTION_UP of Enter, so one key press posts one event. Returning true
        // consumes that press.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // 按下回车建的操作
                ToolUtils.hideInputMethod(this)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(SalesDeliveryListFragment.SalesDeliveryList(keyword))
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Creates three pages with "taskType" 0, 1 and 2, in the same order as titles below.
        for (i in 0..2) {
            val fragment = SalesDeliveryListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val tabLayout = findViewById<SlidingTabLayout>(R.id.loading_view)
        val viewPager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.login_logo)
        val titles = arrayOf("待办任务", "执行任务", "办结任务")
        val adapter = CommonFragmentAdapter(this.supportFragmentManager, fragments, titles)
        viewPager.setAdapter(adapter)
        // A limit of 2 keeps every one of the three pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2)
        tabLayout.setViewPager(viewPager, titles)
    }
}
