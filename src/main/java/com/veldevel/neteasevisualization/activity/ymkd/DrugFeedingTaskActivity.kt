/*
 * Shows the drug-feeding task list as a tab pager. onCreate sets the shared tab-pager layout and
 * wires the navigation bar. It then creates one DrugFeedingTaskFragment per entry in STATUS_NAME
 * and binds them to a SlidingTabLayout over a ViewPager. The nested event class and its type enum
 * describe messages that screens pass over EventBus, such as the detail screen's reload request.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean
import com.veldevel.neteasevisualization.fragment.ymkd.DrugFeedingTaskFragment

/**
 * 开药——喂药 任务清单
 */
class DrugFeedingTaskActivity : YMKDBaseActivity() {

    companion object{
        /**
         * Tab order, tab titles and each fragment's argument all come from this list, so adding a
         * status here adds a tab.
         */
        val STATUS_NAME:ArrayList<String> = arrayListOf("待给药","给药中","给药完成","已撤销")
    }
    var fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        this.initNav()
        initTabView()
    }

    private fun initTabView() {
        STATUS_NAME.forEach {
            fragments.add(DrugFeedingTaskFragment.newInstance(it))
        }
        val slidingTabLayout:SlidingTabLayout = findViewById(R.id.tab_layout)
        val viewPager:ViewPager = findViewById(R.id.view_pager)
        // Titles and fragments are paired by index, so STATUS_NAME and fragments must keep the
        // same size and order.
        slidingTabLayout.setViewPager(viewPager,STATUS_NAME.toTypedArray(),this, fragments)
    }

    //初始化导航栏
    private fun initNav(){
        val nav: View = findViewById(R.id.main_bar)
        nav.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        nav.findViewById<TextView>(R.id.common_title).text="任务清单"
        val rightScan: ImageView = nav.findViewById(R.id.common_right_image_func)
        rightScan.visibility = View.VISIBLE
        rightScan.setImageResource(R.mipmap.icon_main_3)
        rightScan.setOnClickListener {
        }
    }

    /**
     * EventBus payload where type selects the action and bean carries the task it concerns, which
     * may be null.
     */
    data class DrugFeedingTaskEvent(
        var type: DrugFeedingTaskEventType,
        var bean: DrugFeedingTaskBean?
    )
    enum class DrugFeedingTaskEventType{
        SpareAnimal,Revoke,Execution,Confirm,Inventory,ReloadDetailData
    }
}
