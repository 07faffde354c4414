/*
 * Shows the tools already bound to a device and lets the user unbind them one at a time. The list
 * arrives as the "toolsData" parcelable extra, loses its first entry, and feeds
 * DeviceBoundToolAdapter. Tapping a row's textMultiLine view asks for confirmation, then calls
 * ToolPresenter.deviceToolUnbind. When resultUnbind reports success, it removes that row locally
 * and posts a DeviceInfoByScanBean event.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.DeviceBoundToolAdapter
import com.veldevel.visualization.bean.DeviceBoundToolBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class DeviceBoundToolActivity: BaseActivity(), IToolView {

    private var deviceId: Long? = null

    private var toolsList: ArrayList<DeviceBoundToolBean>? = null
    private lateinit var adapter: DeviceBoundToolAdapter
    private lateinit var presenter: ToolPresenter
    private lateinit var progressHUD: KProgressHUD
    /**
     * Row index of the pending unbind, written on confirmation and read when resultUnbind arrives.
     */
    private var unboundPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multitask)
        val title: TextView = findViewById(R.id.common_title)
        title.text = "已绑定工具"

        val back: ImageView = findViewById(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        presenter = ToolPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        deviceId = intent.getLongExtra("deviceId",0)
        // May be null when the extra is absent; the size check below treats null as empty.
        toolsList = intent.getParcelableArrayListExtra("toolsData")

        if ((toolsList?.size?:0) > 0){
            // The first element is not shown: three received entries leave two rows, and the
            // original index 1 becomes row 0.
            toolsList?.removeAt(0)
        }
        adapter = DeviceBoundToolAdapter(toolsList)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        adapter.addChildClickViewIds(R.id.textMultiLine)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val alertDialog = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("content","确定解绑该工具?")
            alertDialog.arguments = bundle
            alertDialog.setListener {
                progressHUD.show()
                // Stored only after confirmation, so dismissing the dialog leaves any earlier
                // value untouched.
                unboundPosition = position
                // position indexes toolsList after the removal in onCreate, which is the list
                // given to the adapter.
                presenter.deviceToolUnbind(toolsList!![position].toolId,deviceId!!)
            }
            alertDialog.show(supportFragmentManager,"")
        }
        val recyclerView: RecyclerView = findViewById(R.id.common_recycler_view)
        recyclerView.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        // Same view as the lookup above; it receives its layout manager after the adapter is set.
        val recycler: RecyclerView = findViewById(R.id.common_recycler_view)
        recycler.layoutManager = linearLayoutManager

    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess){
            // Removes the row recorded at confirmation, for example unbinding row 1 of three
            // leaves the former rows 0 and 2, then passes the updated list back to the adapter.
            toolsList?.removeAt(unboundPosition!!)
            adapter.setList(toolsList)
            EventBus.getDefault().post(DeviceInfoByScanActivity.DeviceInfoByScanBean())
        }
        // Shown for both outcomes; on failure the list stays as it was.
        CustomToast.showToast(this,message)
    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: MutableList<DeviceToolBindBean>?, message: String) {

    }
    override fun resultToolTypeList(isSuccess: Boolean, list: MutableList<ToolTypeBean>?, message: String) {

    }


    override fun resultToolList(isSuccess: Boolean, list: MutableList<ToolBean>?, message: String) {

    }


    override fun resultToolListSelect(isSuccess: Boolean, list: MutableList<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {

    }

}
