/*
 * Lists the tools already bound to a device and lets the user unbind them one at a time. The
 * device id and a parcelable list of DeviceBoundToolBean come from the launching intent. The list,
 * minus its first entry, backs a DeviceBoundToolAdapter that has an empty-state view. Tapping a
 * row's unbind view opens a confirmation dialog, and its listener records the row position, shows
 * the HUD and calls ToolPresenter.deviceToolUnbind. resultUnbind then hides the HUD and shows the
 * server message. On success it first drops that row from the shared list, refreshes the adapter
 * and posts a DeviceInfoByScanBean event.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.DeviceBoundToolAdapter
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 * 已绑定工具
 */
class DeviceBoundToolActivity : BaseActivity(), IToolView {

    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: ToolPresenter
    /**
     * Defaults to 0 from the intent, so the deviceId!! in the dialog listener holds.
     */
    private var deviceId:Long?=null
    /**
     * The same list instance is given to the adapter and edited on unbind. It is null if the
     * intent carried no toolsData.
     */
    private var toolsList: ArrayList<DeviceBoundToolBean>?=null
    private lateinit var adapter: DeviceBoundToolAdapter
    /**
     * Position of the row whose unbind is in flight. It is set just before the request, so
     * resultUnbind knows which entry to remove.
     */
    private var unboundPosition:Int?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_recycler_view)
        findViewById<TextView>(R.id.common_title).text = "已绑定工具"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        presenter = ToolPresenter(this,this)
        progressHUD = ToolUtils.initProgressHUD(this)
        deviceId = intent.getLongExtra("deviceId",0)
        toolsList = intent.getParcelableArrayListExtra("toolsData")
        // 传入列表的第一项不在此页展示，先移除
        if (toolsList?.size?:0>0){
            toolsList?.removeAt(0)
        }
        adapter = DeviceBoundToolAdapter(toolsList)
        val inflate = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        // Shown in place of rows when the adapter has no data.
        adapter.setEmptyView(inflate)
        // Only taps on tool_detail_unbind_device inside a row reach the child-click listener
        // below.
        adapter.addChildClickViewIds(R.id.tool_detail_unbind_device)
        adapter.setOnItemChildClickListener { _, _, position ->
            val commonSingleAlertDialogFragment = CommonSingleAlertDialogFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("content","确定解绑该工具?")
            commonSingleAlertDialogFragment.arguments = bundle
            commonSingleAlertDialogFragment.setListener {
                progressHUD.show()
                // Stored when the dialog's listener fires rather than when the row is tapped.
                unboundPosition = position
                // position indexes toolsList directly. This matches the adapter rows because both
                // use the same list after its first item was removed.
                presenter.deviceToolUnbind(toolsList!![position].toolId,deviceId!!)
            }
            commonSingleAlertDialogFragment.show(supportFragmentManager,"")
        }
        findViewById<RecyclerView>(R.id.common_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.common_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)

    }

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess){
            // Removes the row at the stored position. For example, unbinding row 1 of [A,B,C]
            // leaves [A,C], and setList redraws the list with that.
            toolsList?.removeAt(unboundPosition!!)
            adapter.setList(toolsList)
            // Posted only after a successful unbind.
            EventBus.getDefault().post(DeviceInfoByScanActivity.DeviceInfoByScanBean())
        }
        // The message is shown for both outcomes, after any list update.
        CustomToast.showToast(this,message)
    }
}
