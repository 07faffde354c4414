/*
 * Builds the requisition screen as three tabbed list fragments in a ViewPager, each given its
 * taskType index (0, 1 or 2) through its arguments. Text typed in the search box is mirrored into
 * keyword. Pressing Enter hides the keyboard and posts a
 * StoresRequisitionListFragment.StoresRequisitionList event carrying keyword on the default
 * EventBus, so the search reaches the fragments without the activity holding references to their
 * state.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.fragment.StoresRequisitionListFragment
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class StoresRequisitionMainActivity : BaseActivity() {
    private var fragments = ArrayList<Fragment>()
    private lateinit var searchText: EditText
    /**
     * Updated on every text change, with null text becoming the empty string, so the Enter handler
     * reads the latest text without querying the view.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores_requisition_main)
        findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title).text = "领料单"
        findViewById<View>(R.id.main_bar).findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }
        searchText = findViewById(R.id.task_search_text)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Only the key-up of Enter posts a search, so one press sends one event; that key-up is
        // consumed by returning true, and every other key event falls through.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                EventBus.getDefault().post(StoresRequisitionListFragment.StoresRequisitionList(keyword))
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // The inclusive range 0..2 creates three fragments whose taskType values line up by index
        // with the three titles in ss.
        for (i in 0..2) {
            val fragment = StoresRequisitionListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val tabLayout = findViewById<SlidingTabLayout>(R.id.main_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.main_viewpager)
        val ss = arrayOf("待办任务", "执行任务", "办结任务")
        val adapter = CommonFragmentAdapter(supportFragmentManager, fragments, ss)
        viewPager.adapter = adapter
        // A limit of 2 keeps both other pages alive from any tab, so all three fragments stay
        // created while the screen is open.
        viewPager.offscreenPageLimit = 2
        tabLayout.setViewPager(viewPager, ss)
    }
}
