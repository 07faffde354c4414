/*
 * Hosts three mould maintenance work-order lists in swipeable tabs, with one search box shared by
 * all of them. Typing only records the keyword. Pressing Enter hides the keyboard and posts a
 * RefreshMouldMaintenanceList event carrying that keyword through the default EventBus, so the
 * search reaches the list fragments without direct references to them. The title bar's extra
 * button opens CreateRepairWorkOrderActivity.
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
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.fragment.MouldMaintenanceListFragement
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

//模具维保主页面
class MouldMaintenanceMainActivity : BaseActivity() {
    private lateinit var searchText: EditText
    /**
     * Updated on every text change, so the Enter handler always posts the current text, including
     * an empty string after the box is cleared.
     */
    private var keyword: String = ""
    var fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_detail)
        //标题设置
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "模具维保工单"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }
        //new模块的添加按钮
        val createDone = findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.create_done)
        createDone.visibility = View.VISIBLE
        createDone.setImageResource(R.mipmap.dialog_close_icon)
        createDone.setOnClickListener {
            val intent = Intent()
            // The target class is taken from a newly constructed instance of the activity.
            intent.setClass(this, CreateRepairWorkOrderActivity().javaClass)
            startActivity(intent)
        }

        //各个Fragment使用同一个事件监听
        searchText = findViewById(R.id.tab_item1) //输入框
        //输入框文本改变时的事件监听
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //输入框回车操作时的事件监听
        searchText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //已处理事件
                //操作
                ToolUtils.hideInputMethod(this@MouldMaintenanceMainActivity)
                //调用fragement的方法
                EventBus.getDefault()
                    .post(MouldMaintenanceListFragement.RefreshMouldMaintenanceList(keyword))
                return@setOnKeyListener true
            }
            //未处理事情
            false
        }

        // Each fragment gets its loop index 0, 1 or 2 as "taskType", in the same order as the tab
        // titles below.
        for (i in 0..2) {
            val fragement = MouldMaintenanceListFragement()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragement.setArguments(bundle)
            fragments.add(fragement)
        }

        val slidingTabLayout = findViewById<SlidingTabLayout>(R.id.loading_view)
        val viewPager = findViewById<ViewPager>(R.id.login_logo)

        val titles = arrayOf<String>("未开始", "执行中", "已完成")
        viewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)

        // 设置ViewPager保存界面的数量为2个，这样fragement就不会被销毁
        viewPager.offscreenPageLimit = 2;
        // The same titles array is given to both the adapter and the tab strip, so the tab labels
        // match the pages.
        slidingTabLayout.setViewPager(viewPager, titles)
    }
}
