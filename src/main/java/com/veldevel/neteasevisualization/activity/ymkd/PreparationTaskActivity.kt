/*
 * Shows a tabbed task list with one PreparationTaskFragment per status name, each built with its
 * position index. The same class also defines the event types and event payloads that screens
 * exchange over EventBus. For example, the detail screen posts PreparationTaskEvent to share
 * freshly loaded task data.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.fragment.ymkd.PreparationTaskFragment

/**
 * @Description: 备料/准备任务清单
 */
class PreparationTaskActivity : YMKDBaseActivity() {

    var fragments: ArrayList<Fragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        initNav()
        initTabView()
    }

    private fun initTabView() {
        // Fragment i is created with index i, so it lines up with STATUS_NAME[i]; for example,
        // index 2 belongs to the third tab title.
        var index = 0
        for (title in STATUS_NAME) {
            fragments.add(PreparationTaskFragment.newInstance(index))
            index++
        }
        val tabLayout = findViewById<SlidingTabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // A limit of 3 on each side with four pages keeps every page attached, so switching tabs
        // does not rebuild any fragment.
        viewPager.offscreenPageLimit = 3
        // getItem returns the instance already built above instead of creating a new one, so the
        // adapter depends on the fragments list being filled first.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]
        }
        // The tab titles come from STATUS_NAME in the same order the fragments were added, which
        // keeps each title paired with its page.
        tabLayout.setViewPager(viewPager, STATUS_NAME.toTypedArray())
    }

    private fun initNav() {
        val topView = findViewById<View>(R.id.main_bar)
        val rightView = topView.findViewById<ImageView>(R.id.common_left)
        rightView.setOnClickListener { finish() }
        val titleView = topView.findViewById<TextView>(R.id.common_title)
        titleView.text = "任务清单"
    }

    enum class PreparationTaskEventType {
        //撤销任务
        Revoke,

        //确认执行
        ConfirmExecution,

        //最后一头动物确认执行
        LastAnimalConfirmExecution,

        //确认更换动物信息
        ReplaceAnimal,

        //刷新详情数据用
        ReloadDetailData,

        //刷新执行详情数据用
        ReloadExecutionDetailData,

        //分拨
        Split,

        Node,
        Address
    }

    /**
     * The bean may be null for events that only signal an action and carry no task.
     */
    data class PreparationTaskEvent(var type: PreparationTaskEventType, var bean: PreparationTaskBean?)
    /**
     * Carries a node number and an address string along with the event type.
     */
    data class PreparationTaskFilterEvent(var type: PreparationTaskEventType, var node: Int, var address: String)

    companion object {
        val STATUS_NAME: ArrayList<String> = arrayListOf("未执行", "执行中", "执行完成", "已撤销")
    }
}
