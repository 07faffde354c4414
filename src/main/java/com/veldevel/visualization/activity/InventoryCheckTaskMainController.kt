/*
 * Hosts three InventoryCheckTaskListFragment pages in a ViewPager with a sliding tab strip. Each
 * page receives a "taskType" argument of 0, 1 or 2, in tab order. The search box keeps its current
 * text in keyword. Pressing Enter hides the keyboard and posts a RefreshInventoryCheckTaskList
 * event carrying that keyword on EventBus. A scan icon opens QrCodeScanActivity with request code
 * 10010.
 */
package com.veldevel.visualization.activity

import android.content.Intent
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
import com.huawei.hms.base.ui.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.fragment.InventoryCheckTaskListFragment
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

/**
 * 盘点任务主控界面
 * */
class InventoryCheckTaskMainController : BaseActivity() {
    private lateinit var searchText: EditText
    /**
     * Starts empty, so pressing Enter before typing posts an empty keyword.
     */
    private var keyword = ""
    var fragments = arrayListOf<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_endisable_service)
        findViewById<View>(com.veldevel.neteasevisualization.R.id.ll_error)
            .findViewById<TextView>(com.veldevel.neteasevisualization.R.id.common_single_string_text_recycler_view)
            .setText("盘点任务")
        findViewById<View>(com.veldevel.neteasevisualization.R.id.ll_error)
            .findViewById<ImageView>(com.veldevel.neteasevisualization.R.id.common_filter_item_name)
            .setOnClickListener(View.OnClickListener {
                finish()
            })
        val ivScanSearch = findViewById<ImageView>(com.veldevel.neteasevisualization.R.id.tag_scan_search)
        ivScanSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent()
                intent.setClass(this@InventoryCheckTaskMainController, QrCodeScanActivity::class.java)
                // 10010 is the code that onActivityResult matches for the scanner's reply.
                startActivityForResult(intent, 10010)
            }

        })


        searchText = findViewById<EditText>(com.veldevel.neteasevisualization.R.id.tab_item1)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is stored as an empty string, so keyword is never null when
                // posted.
                keyword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        searchText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on ACTION_UP posts one event per key press instead of one for the
                // down and one for the up. Returning true consumes Enter, while returning false
                // leaves every other key to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    ToolUtils.hideInputMethod(this@InventoryCheckTaskMainController)
                    EventBus.getDefault().post(
                        InventoryCheckTaskListFragment.RefreshInventoryCheckTaskList(
                            keyword
                        )
                    )
                    return true
                }
                return false
            }
        })


        //add page
        for (i in 0 until 3) {
            // The loop index doubles as the page's taskType, so page 0 gets 0, page 1 gets 1 and
            // page 2 gets 2.
            val fragment = InventoryCheckTaskListFragment()
            var bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val tabLayout = findViewById<SlidingTabLayout>(com.veldevel.neteasevisualization.R.id.loading_view)
        val viewPager = findViewById<ViewPager>(com.veldevel.neteasevisualization.R.id.login_logo)
        // The order must match the fragments list, because the adapter and the tab strip pair
        // titles with pages by position.
        val mTitles = arrayOf(
            "待办任务", "执行任务", "办结任务"

        )
        viewPager.adapter = CommonFragmentAdapter(
            supportFragmentManager, fragments, mTitles
        )
        // With three pages, a limit of 2 keeps every page alive from any tab, so no fragment is
        // rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(2)
        tabLayout.setViewPager(viewPager, mTitles)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            10010 -> {
                // The scanner can return without an intent, for example when cancelled, and then
                // nothing is read.
                if (data == null) {
                    return
                }
                val bundle: Bundle? = data.getBundleExtra("data")
                bundle?.getString("content")
            }

        }

    }

}
