/*
 * Hosts the rework-task screen: a search box, a scan button and two tabbed ReworkTaskListFragment
 * pages. A search keyword can come from typing, from a QR scan result or from a material lookup
 * result. Each source ends by posting a RefreshReworkTaskList event carrying the keyword on the
 * default EventBus. Typed text is mirrored into keyword by a TextWatcher. Because of that, any
 * later setText call on the search box also rewrites keyword.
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
import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.fragment.ReworkTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

/**
 * Implements IScanInfoView. Of its callbacks, only the material result feeds the search.
 */
class ReworkTaskMainActivity : BaseActivity(), IScanInfoView {
    var fragments = arrayListOf<Fragment>()
    /**
     * Holds the current search term. onTextChanged overwrites it on every edit, including
     * programmatic setText calls.
     */
    private var keyword = ""
    private lateinit var searchText: EditText
    private lateinit var scanPresenter: GetScanInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_under_execution_group)
        scanPresenter = GetScanInfoPresenter(this, this)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view)
            .setText("返工任务")
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name)
            .setOnClickListener { v -> finish() }

        // The search box must be assigned here before onActivityResult or resultMaterialData touch
        // it. Otherwise the lateinit access throws.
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

        // Matches only ACTION_UP, so each Enter press posts one refresh. The DOWN event falls
        // through and returns false.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // 按下回车建的操作
                ToolUtils.hideInputMethod(this)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
                // Returning true consumes the Enter key, so the box's default Enter handling does
                // not run.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        findViewById<ImageView>(R.id.scan_content_search).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Request code 1 is the value onActivityResult checks to recognise this scan.
            startActivityForResult(intent, 1)
        }
        // Builds two pages whose "taskType" argument is 0 and 1. These follow the order of titles
        // below, so tab i shows taskType i.
        for (i in 0..1) {
            val fragment = ReworkTaskListFragment()
            val bundle = Bundle()
            bundle.putInt("taskType", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val tabLayout = findViewById<SlidingTabLayout>(R.id.loading_view)
        val viewPager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.login_logo)
        val titles = arrayOf("执行任务", "办结任务")
        val adapter = CommonFragmentAdapter(this.supportFragmentManager, fragments, titles)
        viewPager.setAdapter(adapter)
        // With two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(1)
        tabLayout.setViewPager(viewPager, titles)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty scan returns no Intent and is ignored.
        if (data == null)
            return
        if (requestCode == 1) {
            val bundle = data.getBundleExtra("data")
            // The scan payload is the "content" string inside the "data" bundle. If either is
            // missing, the method stops here.
            val content = bundle?.getString("content") ?: return
            val contentMap: HashMap<String, String> = QRCodeType.isReworkCode(content)
            // isReworkCode reports rejection with isCorrect "0". The user then sees its message
            // and no search is sent.
            if (contentMap["isCorrect"] == "0") {
                CustomToast.showToast(this, contentMap["message"])
                return
            }
            // For example, an accepted code whose "content" is "A1" sets keyword to "A1". The
            // following setText then fires onTextChanged, so keyword finally holds whatever text
            // kotlinEditTextEvaluate put in the box.
            keyword = contentMap["content"] ?: ""
            searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
            ToolUtils.hideInputMethod(this)
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
            return
        }
        return
    }


    /**
     * A failed lookup changes nothing. On success, a null data or a null batch code leads to an
     * empty keyword being searched.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        if (isSuccess) {
            keyword = data?.productionBatchCode ?: ""
            searchText.setText(ToolUtils.kotlinEditTextEvaluate(keyword))
            ToolUtils.hideInputMethod(this)
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(ReworkTaskListFragment.RefreshReworkTaskList(keyword))
        }
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }


}
