/*
 * Shows production task lists in three tabs and filters them by a keyword that is typed into the
 * search field or taken from a scanned code. Typing only updates keyword. The filter is sent when
 * Enter is released or after a scan, as a RefreshProductionTaskList event posted on the default
 * EventBus. A scan comes back through onActivityResult. A flow-card code is looked up through the
 * scan presenter, whose resultMaterialData callback passes the batch code to requestSearch, while
 * a dispatch code is searched directly.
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
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.fragment.ProductionTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class ProductionTaskMainActivity : BaseActivity(), IScanInfoView {
    /**
     * Current search text. The text watcher keeps it in step with the field, requestSearch
     * overwrites it, and it is then sent as the filter.
     */
    private var keyword = ""
    /**
     * Created in onCreate before any scan can return; since it is lateinit, any use before then
     * throws.
     */
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var searchText: EditText
    /**
     * Filled once in onCreate with the three list fragments in tab order; the pager adapter is
     * given this list.
     */
    var fragments = ArrayList<Fragment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_performance)
        scanPresenter = GetScanInfoPresenter(this, this)
        findViewById<View>(R.id.ll_error)
            .findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "生产任务"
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
                // Null text becomes an empty string, so keyword is never null.
                keyword = s?.toString() ?: ""
            }
        })
        // Acts only on key release, so one Enter press posts one event; returning true consumes
        // that key, and all other keys pass through.
        searchText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                val event = ProductionTaskListFragment.RefreshProductionTaskList(keyword)
                EventBus.getDefault().post(event)
                true
            } else
                false
        }
        findViewById<ImageView>(R.id.scan_content_search).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(intent, 1)
        }
        // Builds one fragment per tab, each getting its index 0, 1 or 2 as taskType, in the same
        // order as the three tab titles below.
        for (i in 0..2) {
            val fragment = ProductionTaskListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        findViewById<SlidingTabLayout>(R.id.loading_view).let {
            val pager = findViewById<ViewPager>(R.id.login_logo)
            val menu = arrayOf("待办任务", "执行任务", "办结任务")
            pager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, menu)
            // A limit of 2 keeps all three pages alive next to the current one, so no tab's
            // fragment is torn down when scrolled away.
            pager.offscreenPageLimit = 2
            it.setViewPager(pager, menu)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored; resultCode itself is never checked.
        if (data == null) return
        when (requestCode) {
            1 ->{
                val bundle = data.getBundleExtra("data")
                // The scanned text is read from key content inside the bundle extra data; if the
                // bundle or the string is missing, handling stops silently.
                val content = bundle?.getString("content") ?: return
                //扫描后，判断是流转卡还是派工码
                val isFlowCardResult = QRCodeType.isFlowCard(content)
                // Both checks return string maps, and an isCorrect of "0" is treated as no match
                // for that code type.
                val isFlowCard = isFlowCardResult["isCorrect"]
                val isDispatchCodeResult = QRCodeType.isDispatchCode(content)
                val isDispatchCode = isDispatchCodeResult["isCorrect"]
                // A message is shown only when neither type matches, and it is taken from the
                // flow-card check; if both match, the flow-card branch wins.
                if (isFlowCard == "0" && isDispatchCode == "0") {
                    CustomToast.showToast(this, isFlowCardResult["message"])
                } else {
                    if (isFlowCard != "0") {
                        // The flow-card content is parsed to an Int, so a non-numeric value
                        // throws; the search itself happens later in resultMaterialData.
                        scanPresenter.requestMaterialInfo(isFlowCardResult["content"]!!.toInt())
                    } else {
                        // The dispatch code's content becomes the search keyword unchanged.
                        requestSearch(isDispatchCodeResult["content"].toString())
                    }
                }
            }
        }
    }

    /**
     * Shared end step for both scan paths. It posts the same refresh event as the Enter key, after
     * showing the keyword in the field and hiding the keyboard.
     */
    private fun requestSearch(content: String) {
        keyword = content
        // setText fires onTextChanged, so keyword is reassigned from the field's new text before
        // the event below is built.
        searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
        ToolUtils.hideInputMethod(this@ProductionTaskMainActivity)
        val event = ProductionTaskListFragment.RefreshProductionTaskList(keyword)
        EventBus.getDefault().post(event)
    }

    /**
     * On failure nothing happens and message is not shown; on success, a missing batch code
     * searches with an empty keyword.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        if (isSuccess) {
            val batchCode = data?.productionBatchCode ?: ""
            requestSearch(batchCode)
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
