/*
 * Builds a linked-machine task: the user picks a device from a list or a scanned QR code, scans
 * one or more flow-card work orders, chooses a procedure, and submits it all in one request. Scan
 * and list screens report back through onActivityResult, which asks CommonDataPresenter for device
 * or order details. Observers in initDataObserve check each result and add accepted orders to the
 * adapter, whose first row sets the material and specification. Each accepted order reloads the
 * procedure list and clears the previous choice, and picking a procedure fetches the counts
 * already submitted for each row. The start button sends device, material, procedure info and the
 * ordered split ids to MultitaskPresenter, and a successful reply closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.DeviceListStyle1Activity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

/**
 * 添加机联任务
 */
class AddMultitaskActivity : BaseActivity() {

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter
    lateinit var mPresenter: MultitaskPresenter
    /**
     * Selected device, set from the device list (request 10) or a device QR lookup (request 11);
     * start is refused while it is null.
     */
    private var mDeviceBean: DeviceBean? = null
    lateinit var kProgressHUD: KProgressHUD
    lateinit var commonDataPresenter: CommonDataPresenter
    lateinit var deviceInfo: TextView
    lateinit var materialInfo: TextView
    lateinit var specification: TextView
    lateinit var procedure: TextView
    /**
     * Material id of the first order, set by firstItemChange; later orders must match it, and it
     * is sent with the start request.
     */
    private var materialId: Long? = null
    /**
     * procedureInfo of the chosen procedure; it is reset whenever the procedure list is reloaded
     * or the last order is deleted.
     */
    private var mProcedureInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multitask)
        // The HUD is shown before each lookup or list request, and every observer dismisses it
        // first.
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)
        initView()
        initDataObserve()
    }

    fun initView() {
        val mainBar = findViewById<View>(R.id.main_bar)
        val title: TextView = mainBar.findViewById(R.id.common_title)
        title.text = "新增机联任务"
        val back: ImageView = mainBar.findViewById(R.id.common_left)
        back.setOnClickListener { finish() }
        // One shared handler serves both order-scan buttons, the device scan, the device list, the
        // procedure picker and the start button.
        for (id in intArrayOf(R.id.add, R.id.add2, R.id.device_scan, R.id.device_info, R.id.procedure, R.id.start_btn)) {
            findViewById<View>(id).setOnClickListener(::onClick)
        }
        deviceInfo = findViewById(R.id.device_info)
        materialInfo = findViewById(R.id.material_info)
        specification = findViewById(R.id.specification)
        procedure = findViewById(R.id.procedure)

        mAdapter = ListAdapter()
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(0, 20, false))
        mRecyclerView.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.delete)
        // Only deleting row 0 changes which order sets the material, so the header is refreshed
        // from the new first row, or cleared together with the procedure when no rows remain.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.delete -> {
                    adapter.removeAt(position)

                    if (position == 0) {
                        if (mAdapter.data.size >= 1) {
                            firstItemChange(mAdapter.data.first())
                        } else {
                            firstItemChange(null)
                        }
                    }
                }
            }
        }
    }

    private fun initDataObserve() {
        commonDataPresenter.deviceBeanData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mDeviceBean = it.data
                // Copies id into deviceId, the field the start request sends.
                mDeviceBean?.deviceId = mDeviceBean?.id.toString()
                setDeviceInfo()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        commonDataPresenter.orderInfoData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                //判断工单是否重复
                if (it.data == null) return@observe

                val data = mAdapter.data
                // Duplicate check by splitId against every row already in the list.
                val res = data.any { s ->
                    s.splitId == it.data?.splitId
                }
                if (res) {
                    CustomToast.showToast(this, "工单已添加，请勿重复操作")
                    return@observe
                }

                //判断按序生产的流转单不允许添加
                if (it.data?.showPlan == true) {
                    CustomToast.showToast(this, "按序的生产任务不允许扫入")
                    return@observe
                }

                // Orders whose splitStatus is 4 or 5 are rejected as finished.
                if (it.data?.splitStatus  == 4 || it.data?.splitStatus == 5) {
                    CustomToast.showToast(this, "工单(已完成|已完毕)，请扫其他流转卡")
                    return@observe
                }

                // The first row sets the material, so each later order must have the same
                // materialId.
                if (mAdapter.data.size > 0) {
                    if (mAdapter.data.first().materialId != it.data?.materialId) {
                        CustomToast.showToast(this, "物料信息不一致，请扫入相同的物料")
                        return@observe
                    }
                }

                // A JSON round trip converts the order-info object into MultitaskOrderBean by
                // matching field names.
                val dataStr = GsonUtils.toJson(it.data)
                mAdapter.addData(GsonUtils.fromJson(dataStr, MultitaskOrderBean::class.java))
                // Only the first order added to an empty list updates the material and
                // specification header.
                if (mAdapter.data.size == 1) {
                    val firstItem = mAdapter.data.first()
                    firstItemChange(firstItem)
                }
                // The procedure request carries every split id in the list, so each new order
                // reloads it and clears the earlier choice.
                getProcedureData()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        mPresenter.procedureListData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                if (it.data.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可选择的工序")
                    return@observe
                }

                val names = it.data.map {
                    listOf(it.procedureName, it.procedureRemark).infoJointBeautify()
                }

                XPopup.Builder(this)
                    .asCenterList("选择工序", names.toTypedArray()) { position, text ->
                        procedure.text = text
                        // position indexes it.data directly because names was mapped from the same
                        // list in the same order.
                        mProcedureInfo = it.data[position].procedureInfo
                        getAlreadySubmitQuantityData()
                    }.show()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        mPresenter.alreadySubmitQuantityData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                // Each returned count is matched to its row by split id and stored in
                // alreadyCount; one full refresh then redraws the plan/already column.
                it.data?.forEach { item ->
                    val x = mAdapter.data.first {
                        it.splitId == item.businessOrderSplitId
                    }

                    x.alreadyCount = item.alreadyCount
                }

                mAdapter.notifyDataSetChanged()
            }
        }

        // Result of addOrUpdateMultitask, sent from the start button.
        mPresenter.commonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "开始生产")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * Updates the header from the order that sets the material; a null item clears material,
     * specification and the procedure choice.
     */
    private fun firstItemChange(item: MultitaskOrderBean?) {
        materialId = item?.materialId
        materialInfo.text = listOf(item?.materialCode, item?.materialName).infoJointBeautify()
        specification.text = item?.specification

        if (item == null) {
            procedure.text = null
            mProcedureInfo = null
        }
    }

    /**
     * Clears the current procedure before asking for procedures that fit all split ids currently
     * listed.
     */
    private fun getProcedureData() {
        procedure.text = null
        mProcedureInfo = null

        val list = mAdapter.data.map { it.splitId }
        kProgressHUD.show()
        mPresenter.getMachineTaskProcedureList(mutableMapOf<String, Any>().apply {
            put("splitList", list)
        })
    }

    /**
     * Sends the chosen procedureInfo with one entry per row, so the reply can be matched back by
     * businessOrderSplitId.
     */
    private fun getAlreadySubmitQuantityData() {
        val list = mAdapter.data.map {
            mutableMapOf<String, Any?>().apply {
                put("businessOrderSplitId", it.splitId)
            }
        }

        val map = mutableMapOf<String, Any>().apply {
            put("procedureInfo", mProcedureInfo.toStr(""))
            put("machineSplitTaskDTOList", list)
        }

        kProgressHUD.show()
        mPresenter.requestAlreadySubmitQuantity(map)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.add,
            R.id.add2,
            R.id.device_scan -> {
                // The same scanner is used with request code 11 for a device code or 12 for an
                // order flow card, and onActivityResult tells them apart by that code.
                startActivityForResult(Intent(this, QrCodeScanActivity::class.java), if (view.id == R.id.device_scan) 11 else 12)
            }

            R.id.device_info -> { //设备
                startActivityForResult(Intent(this, DeviceListStyle1Activity::class.java), 10)
            }

            R.id.procedure -> {
                // Procedures depend on the listed orders, so the picker needs at least one order.
                if (mAdapter.data.isEmpty()) {
                    CustomToast.showToast(this, "请先添加工单")
                    return
                }
                getProcedureData()
            }

            R.id.start_btn -> {
                if (mDeviceBean == null) {
                    CustomToast.showToast(this, "请选择设备")
                    return
                }
                // The procedure is checked through its label text, which is set only by the picker
                // and cleared on each reload.
                if (procedure.text.toString().isEmpty()) {
                    CustomToast.showToast(this, "请选择工序")
                    return
                }

                if (mAdapter.data.isEmpty()) {
                    CustomToast.showToast(this, "请添加工单")
                    return
                }

                // index records each order's list position, so three rows are sent as 0, 1 and 2;
                // correlateState is always the string "0".
                val list = mAdapter.data.mapIndexed { index, d  ->
                    mutableMapOf<String, Any?>().apply {
                        put("businessOrderSplitId", d.splitId)
                        put("index", index)
                        put("correlateState", "0")
                    }
                }

                val map = mutableMapOf<String, Any>().apply {
                    put("deviceId", mDeviceBean!!.deviceId)
                    put("materialId", materialId!!)
                    put("procedureInfo", mProcedureInfo.toStr(""))
                    put("machineSplitTaskDTOList", list)
                }
                mPresenter.addOrUpdateMultitask(map)
            }

            else -> {}
        }
    }

    private fun setDeviceInfo() {
        deviceInfo.text = listOf(mDeviceBean?.deviceCode, mDeviceBean?.deviceName).infoJointBeautify()
    }

    /**
     * Renders each scanned order as a row whose delete button is hooked up in initView.
     */
    inner class ListAdapter: BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(R.layout.item_add_multitask_task_info_layout) {

        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {

            // status shows the 1-based row number, so the second row shows 2; qty1 shows
            // plan/already, each defaulting to "0".
            holder
                .setText(R.id.status, (holder.layoutPosition+1).toString())
                .setText(R.id.order_code, item.productionBatchCode.toStr())
                .setGone(R.id.delete, false)
                .setText(R.id.customer_name, item.extendInfoVO?.customerName.toStr())
                .setText(R.id.qty1, "${item.planAmount.toStr("0")}/${item.alreadyCount.toStr("0")}")
        }
    }

    /**
     * Results are handled whatever the resultCode is; only a missing intent stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return

        // The scanner returns its text under content inside a bundle named data, while the device
        // list returns JSON in the string extra data.
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content")

        when (requestCode) {
            10 -> {
                val beanMe = GsonUtils.fromJson(data.getStringExtra("data"), DeviceBean::class.java)
                mDeviceBean = beanMe
                setDeviceInfo()
            }

            11 -> {  //设备二维码
                // content ?: return stops when the scan carried no text; a map with isCorrect "0"
                // marks a rejected code and carries the message to show.
                val map = QRCodeType.isDevice(content ?: return)

                if (map["isCorrect"] == "0") {
                    CustomToast.showToast(this, map["message"])
                    return
                }

                kProgressHUD.show()
                commonDataPresenter.getDeviceInfoByQrCode(map["content"] as String)
            }

            12 -> {  //工单二维码
                // Same check as the device branch, but for a flow-card code; the accepted content
                // goes to the order lookup.
                val map = QRCodeType.isFlowCard(content ?: return)

                if (map["isCorrect"] == "0") {
                    CustomToast.showToast(this, map["message"])
                    return
                }

                kProgressHUD.show()
                commonDataPresenter.requestOrderInfoByQrCode(map["content"] as String)
            }
        }
    }
}
