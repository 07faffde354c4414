/*
 * Shows rework tasks in two tabbed list pages and turns typed or scanned search input into a
 * refresh event that it posts on the EventBus. The keyword field is the shared state: the
 * TextWatcher keeps it in step with the search box, and three paths post it in a
 * ReworkTaskListFragment.RefreshReworkTaskList. Those paths are the Enter key, a scan result
 * returned from QrCodeScanActivity, and a successful material lookup. Scan results are checked by
 * QRCodeType.isReworkCode before anything is posted.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.fragment.ReworkTaskListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

/**
 * 返工任务界面
 * */
class ReworkTaskMainActivity : BaseActivity() , IScanInfoView{
    /**
     * Latest search text; starts empty and is rewritten on every edit of searchText, so each post
     * below reads whatever the box currently shows.
     */
    private var keyword = ""
    private lateinit var scanPresenter : GetScanInfoPresenter
    private lateinit var searchText : EditText

    /**
     * Position in this list equals the taskType argument its fragment receives, and it lines up
     * with the tab titles.
     */
    var fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rework_task_main)
        scanPresenter = GetScanInfoPresenter(this, this)
        val topToolBar = findViewById<View>(R.id.main_bar)
        topToolBar.findViewById<TextView>(R.id.common_title).text = "返工任务"
        topToolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        searchText = findViewById(R.id.task_search_text)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is stored as an empty keyword rather than the text "null".
                keyword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Only the key-up of Enter is consumed. Every other key event returns false, so the
        // EditText still handles normal typing.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //隐藏键盘
                ToolUtils.hideInputMethod(this)
                EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        findViewById<ImageView>(R.id.scan_content_search).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Request code 1 is the value onActivityResult checks for before reading the scanned
            // content.
            startActivityForResult(intent, 1)
        }
        // Builds the two list pages, with taskType 0 and 1, in the same order as the titles array
        // below.
        for (index in 0 until 2) {
            val taskFragment = ReworkTaskListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType",index)
            taskFragment.setArguments(bundle)
            fragments.add(taskFragment)
        }
        val tabLayout = findViewById<SlidingTabLayout>(R.id.main_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.main_viewpager)
        val titles = arrayOf("执行任务","办结任务")
        viewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        // With only two pages, a limit of 1 keeps both fragments attached while the user is on
        // either tab.
        viewPager.offscreenPageLimit = 1
        tabLayout.setViewPager(viewPager, titles)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scan that returns no Intent, such as a cancelled one, ends here with no message.
        if (data == null) {
            return
        }
        if (requestCode == 1) {
            val bundle = data.getBundleExtra("data")
            if (bundle != null) {
                val content = bundle.getString("content")
                if (content != null) {
                    // The returned map carries isCorrect, message and content. An isCorrect of "0"
                    // means the code was rejected, so its message is toasted and nothing is
                    // posted.
                    val pair = QRCodeType.isReworkCode(content)
                    if (pair["isCorrect"] == "0") {
                        CustomToast.showToast(this, pair["message"])
                        return
                    }
                    keyword = pair["content"] ?: ""
                    // setText fires the TextWatcher, which overwrites keyword with the displayed
                    // text before the post below reads it.
                    searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
                    ToolUtils.hideInputMethod(this)
                    EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
                }
            }
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        if (isSuccess) {
            // A null bean or a null batch code leaves the keyword empty, and the refresh is still
            // posted with "".
            keyword = data?.productionBatchCode ?: ""
            searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
            ToolUtils.hideInputMethod(this)
            EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
        }
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }
}
