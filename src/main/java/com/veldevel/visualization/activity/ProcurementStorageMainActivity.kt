/*
 * Hosts three ProcurementStorageListFragment tabs, for task types 0, 1 and 2, in a ViewPager under
 * a sliding tab bar, with one search box above them. Typing only records the keyword. Pressing
 * Enter hides the keyboard and posts a RefreshProcurementStorageList event over EventBus that
 * carries the keyword. Which fragments react depends on their own subscriptions.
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
import com.veldevel.visualization.fragment.ProcurementStorageListFragment
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class ProcurementStorageMainActivity : BaseActivity() {
    var fragments = ArrayList<Fragment>()
    private lateinit var searchText: EditText
    /**
     * Mirrors the search box text and falls back to an empty string when the text is null, so a
     * posted event never carries null.
     */
    private var keyword = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_detail)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "采购入库"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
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
        // An Enter press produces both a down and an up event. Matching only ACTION_UP posts one
        // refresh per press. Returning true consumes the key, and any other key returns false so
        // the EditText still handles it.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                EventBus.getDefault().post(ProcurementStorageListFragment.RefreshProcurementStorageList(keyword))
                true
            } else {
                false
            }
        }

        // repeat passes it = 0, 1 and 2, so the fragments get taskType 0, 1 and 2 in the same
        // order as titleList.
        repeat(3) {
            val fragment = ProcurementStorageListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", it)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        val tabLayout = findViewById<SlidingTabLayout>(R.id.loading_view)
        val viewPager = findViewById<ViewPager>(R.id.login_logo)
        val titleList = arrayOf("待办任务", "执行任务", "办结任务")
        viewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titleList)
        // With three pages, a limit of 2 keeps every fragment attached, so none is destroyed when
        // the user switches tabs.
        viewPager.offscreenPageLimit = 2
        tabLayout.setViewPager(viewPager, titleList)
    }
}
