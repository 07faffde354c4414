/*
 * Shows quality-check tasks of one check type, passed in as the type extra, in two tabs and
 * filters them by a keyword from the search field or from a scanned code. Enter or a successful
 * scan lookup posts a RefreshQcTaskList event with the keyword on the default EventBus. A scanned
 * code is split on hyphens; if its second field is accepted, its third field is sent as an id to
 * the scan presenter. resultMaterialData then turns the returned batch code into the keyword. A
 * floating button opens QCTaskAddMainActivity and is hidden when the last user's qualityUpdate is
 * false.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.QCTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 * 质检任务
 */
class QCTaskMainActivity : BaseActivity(), IScanInfoView {

    /**
     * Current search text, kept in step with the field by the watcher and replaced by the batch
     * code after a scan.
     */
    private var keyword = ""
    /**
     * Overwritten in onCreate from the type extra, so this initial value is never used after
     * creation.
     */
    private var qcType = 1
    private lateinit var searchText: EditText
    private lateinit var scanPresenter: GetScanInfoPresenter

    var fragments = ArrayList<Fragment>()
    /**
     * Read once when the activity object is built, so a later change to the stored user's
     * permission shows only in a new instance.
     */
    private val qualityUpdate = UserDataHelper.getInstance().lastUser.qualityUpdate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_qc_task_detail)
        // Without a type extra, qcType is -1, which matches no title branch below and is still
        // passed to both fragments.
        qcType = intent.getIntExtra("type", -1)
        scanPresenter = GetScanInfoPresenter(this, this)
        findViewById<View>(R.id.ll_error)
            .findViewById<TextView>(R.id.common_single_string_text_recycler_view).apply {
                text = "质检任务"
                // The generic title set just above stays only when qcType is outside 1 to 5; each
                // value from 1 to 5 replaces it with its own label.
                when (qcType) {
                    1 -> text = "首检"
                    2 -> text = "终检"
                    3 -> text = "巡检"
                    4 -> text = "自检"
                    5 -> text = "其它"
                }
            }
        findViewById<View>(R.id.ll_error)
            .findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
                finish()
            }
        searchText = findViewById(R.id.tab_item1)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
            }
        })
        // Acts only on key release, so one Enter press posts one event; returning true consumes
        // that key and all other keys pass through.
        searchText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                val event = QCTaskListFragment.RefreshQcTaskList(keyword)
                EventBus.getDefault().post(event)
                true
            } else
                false
        }
        findViewById<ImageView>(R.id.scan_content_search).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Request code 10010 must match the branch in onActivityResult, or the scan result is
            // dropped.
            startActivityForResult(intent, 10010)
        }
        // Only visibility changes; the click listener below is still attached to the hidden
        // button.
        if (!qualityUpdate) {  //无添加任务权限，不显示添加按钮
            findViewById<FloatingActionButton>(R.id.float_button).visibility = View.GONE
        }
        findViewById<FloatingActionButton>(R.id.float_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QCTaskAddMainActivity::class.java)
            startActivity(intent)
        }
        // Both fragments get the same qcType and differ only in status: the first tab gets 4 and
        // the second gets 3, matching the order of the two tab titles.
        for (i in 0..1) {
            val fragment = QCTaskListFragment()
            val bundle = Bundle()
            bundle.putInt("qcType", qcType)
            bundle.putInt("status", if (i == 0) 4 else 3)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        findViewById<SlidingTabLayout>(R.id.loading_view).let {
            val pager = findViewById<ViewPager>(R.id.login_logo)
            val menu = arrayOf("执行任务", "办结任务")
            pager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, menu)
            // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
            pager.offscreenPageLimit = 1
            it.setViewPager(pager, menu)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored; resultCode itself is never checked.
        if (data == null) return
        when (requestCode) {
            10010 -> {
                val bundle = data.getBundleExtra("data")
                val content = bundle?.getString("content") ?: return
                // Example: "a-5-123-x" splits into four fields, passes both checks below and
                // requests material id 123, while "a-5-123" has three fields and gets the format
                // toast.
                val contentArr = content.split("-".toRegex()).toTypedArray()
                if (contentArr.size < 4) {
                    CustomToast.showToast(this, "请扫描正确的二维码", 2000)
                    return
                }
                // A second field of 4 gets the same toast as any other value except 5, so only 5
                // reaches the request.
                if (contentArr[1] == "4") {
                    CustomToast.showToast(this, "不支持该二维码", 2000)
                    return
                }
                if (contentArr[1] != "5") {
                    CustomToast.showToast(this, "不支持该二维码", 2000)
                    return
                }
                // A non-numeric third field throws NumberFormatException here.
                val qrId = contentArr[2].toInt()
                scanPresenter.requestMaterialInfo(qrId)
            }
        }
    }

    /**
     * On failure nothing is shown. On success the field is set, which fires the watcher and
     * reassigns keyword from the field's text before the event is built.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        if (isSuccess) {
            val batchCode = data?.productionBatchCode ?: ""
            keyword = batchCode
            searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
            ToolUtils.hideInputMethod(this@QCTaskMainActivity)
            val event = QCTaskListFragment.RefreshQcTaskList(keyword)
            EventBus.getDefault().post(event)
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
}
