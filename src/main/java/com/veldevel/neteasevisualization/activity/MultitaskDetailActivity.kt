/*
 * Shows one machine task with its split orders and lets the user add orders by scanning flow
 * cards, delete orders, and end or restart the task. onCreate sets up the presenters, views and
 * LiveData observers, then getData loads the detail; the taskDetailData observer stores it in
 * mMultitaskDetailBean and redraws the screen. A scan (request 12) is checked by
 * QRCodeType.isFlowCard and then looked up; the orderInfoData observer validates the order and
 * appends it to mAdapter. getParam turns mMultitaskDetailBean and the adapter rows into the
 * add/update payload, and the commonData observer reloads the detail after each such result.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.formatAsString
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MultitaskBean
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

//任务单-详情
class MultitaskDetailActivity : BaseActivity() {
    lateinit var kProgressHUD: KProgressHUD
    lateinit var mPresenter: MultitaskPresenter
    lateinit var commonDataPresenter: CommonDataPresenter
    /**
     * Null until the first successful detail load. getParam dereferences it with !!, so the add
     * and restart requests expect a detail to be loaded already.
     */
    private var mMultitaskDetailBean: MultitaskBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_detail)

        // The HUD and presenters must exist before initView, initDataObserve and getData, because
        // those calls use them.
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)

        initView()
        initDataObserve()

        getData()
    }


    /**
     * Task-level counts, filled in by setUIViewData.
     */
    lateinit var qty1: TextView
    lateinit var qty2: TextView
    lateinit var qty3: TextView
    lateinit var qty4: TextView
    lateinit var qty5: TextView

    lateinit var deviceInfo: TextView
    lateinit var materialInfo: TextView
    lateinit var specification: TextView
    lateinit var procedure: TextView

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter

    lateinit var mBottomBtn: TextView

    fun initView() {

        run {
            val mainLayout = findViewById<View>(R.id.main_bar)
            val title = mainLayout.findViewById<TextView>(R.id.common_title)
            title.text = "任务单"
            val back = mainLayout.findViewById<ImageView>(R.id.common_left)
            back.setOnClickListener { finish() }

            val otherBtn = mainLayout.findViewById<TextView>(R.id.common_right_func)
            otherBtn.visibility = View.VISIBLE
            otherBtn.text = "操作记录"
            otherBtn.setOnClickListener {
                startActivity(Intent(this, MultitaskOperationRecordActivity::class.java).also {
                    // Sends the detail as it is now stored; before the first load this is the
                    // serialized null field.
                    it.putExtra("data", GsonUtils.toJson(mMultitaskDetailBean))
                })
            }
        }

        qty1 = findViewById(R.id.qty1)
        qty2 = findViewById(R.id.qty2)
        qty3 = findViewById(R.id.qty3)
        qty4 = findViewById(R.id.qty4)
        qty5 = findViewById(R.id.qty5)

        deviceInfo = findViewById(R.id.device_info)

        materialInfo = findViewById(R.id.material_info)
        specification = findViewById(R.id.specification)
        procedure = findViewById(R.id.procedure)

        mBottomBtn = findViewById(R.id.bottom_btn)
        // The bottom button and the add button share onClick, which tells them apart by view id.
        mBottomBtn.setOnClickListener(::onClick)
        findViewById<View>(R.id.add).setOnClickListener(::onClick)

        mAdapter = ListAdapter()
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(0, 20, false))
        mRecyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.delete, R.id.other_device)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            when (view.id) {
                R.id.delete -> {
                    XPopup.Builder(this).asConfirm("是否删除？", null) {
                        // A row with no positive machineSplitTaskId exists only in the adapter (it
                        // was added by a scan and not yet saved), so it is just dropped locally;
                        // saved rows are deleted through the presenter.
                        if (bean.machineSplitTaskId <= 0) {
                            mAdapter.data.remove(bean)
                            mAdapter.notifyDataSetChanged()
                        } else {
                            requestDeleteItem(bean.machineSplitTaskId)
                        }
                    }.show()
                }

                R.id.other_device -> {
                    startActivity(Intent(this, MultitaskOtherDeviceActivity::class.java).also {
                        // Passes only this row's per-device detail list, as JSON.
                        it.putExtra("data",GsonUtils.toJson(bean.splitTaskDetailVOList))
                    })
                }

            }

        }
    }

    private fun initDataObserve() {
        mPresenter.taskDetailData.observe(this) {
            kProgressHUD.dismiss()
            // On failure the screen closes, since it has nothing to show without a detail.
            if (it.isSuccess) {
                mMultitaskDetailBean = it.data
                setUIViewData()
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }

        commonDataPresenter.orderInfoData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                if (it.data == null) return@observe

                // The checks run in order and stop at the first failure: duplicate split, ordered
                // plan, finished status 4 or 5, then material. The new row's businessOrderSplitId
                // is set from splitId below, so scanning the same card twice matches here.
                if (mAdapter.data.any { bean -> bean.businessOrderSplitId == it.data!!.splitId }) {
                    CustomToast.showToast(this, "工单已添加，请勿重复操作")
                    return@observe
                }
                if (it.data!!.showPlan) {
                    CustomToast.showToast(this, "按序的生产任务不允许扫入")
                    return@observe
                }

                if (it.data!!.splitStatus == 4 || it.data!!.splitStatus == 5) {
                    CustomToast.showToast(this, "工单(已完成|已完毕)，请扫其他流转卡")
                    return@observe
                }

                //有数据时需要校验物料
                if (mAdapter.data.size > 0) {
                    if (mMultitaskDetailBean == null || mMultitaskDetailBean!!.materialId != it.data!!.materialId) {
                        CustomToast.showToast(this, "物料信息不一致，请扫入相同的物料")
                        return@observe
                    }
                }

                // The JSON round trip copies the scanned order info into a MultitaskOrderBean by
                // matching field names.
                val result = GsonUtils.fromJson(
                    GsonUtils.toJson(it.data),
                    MultitaskOrderBean::class.java
                )
                result.businessOrderSplitId = result.splitId
                // State 0 marks an unlinked row: grey badge and a visible delete button.
                result.correlateState = 0
                mAdapter.addData(result)

                // With the task in state 1 the new row is sent to the server at once.
                if (mMultitaskDetailBean?.state == 1) {
                    requestAddItem()
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        // Success and failure both reload, so the list is rebuilt from the server's view of the
        // task.
        mPresenter.commonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                getData()
            } else {
                CustomToast.showToast(this, it.msg)
                getData()
            }
        }
    }

    private fun setUIViewData() {
        mMultitaskDetailBean?.run {
            qty1.text = startMachineCount.toStr()
            // Shows current minus changed count, then "+" and the changed count; for example 10
            // and 3 give 7 (as formatAsString renders it) followed by "+3".
            qty2.text = (currentMachineCount.wy_toDouble()-changeCount.wy_toDouble()).formatAsString()+"+"+changeCount.toStr("0")
            qty3.text = productionCount.toStr()
            qty4.text = machineAllotCount.toStr()
            qty5.text = unAllotCount.toStr()

            deviceInfo.text = listOf(deviceCode, deviceName).infoJointBeautify()

            procedure.text = listOf(procedureName, procedureRemark).infoJointBeautify()
            materialInfo.text = listOf(materialCode, materialName).infoJointBeautify()
            // The qualifier is needed because inside run the bare name refers to the bean's
            // specification.
            this@MultitaskDetailActivity.specification.text = specification

            // setList replaces all rows, so scanned rows that were never sent are gone after any
            // reload.
            mAdapter.setList(splitTaskList)


            // onClick decides what the button does by comparing this text, so changing these
            // labels changes its behaviour.
            mBottomBtn.text = when (state) {
                1 -> "结束"
                2 -> "开工"
                else -> "未知"
            }
        }
    }

    //按钮点击事件
    fun onClick(view: View) {
        when (view.id) {
            R.id.add -> {
                // Request code 12 marks a scan result in onActivityResult.
                startActivityForResult(Intent(this, QrCodeScanActivity::class.java), 12)
            }

            R.id.bottom_btn -> {
                //结束逻辑
                if (mBottomBtn.text == "结束") {
                    startActivityForResult(
                        Intent(this, MultitaskSubmitActivity::class.java).also {
                            it.putExtra("data", GsonUtils.toJson(mMultitaskDetailBean))
                        }, 13
                    )
                }

                //开工逻辑
                else {
                    // Reached for "开工" and also for "未知", so both send the full row list as a
                    // restart.
                    requestReStartTask()
                }
            }
        }
    }


    // scan result code is 12
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data only triggers a reload when it comes from the submit screen (13);
        // a scan with no data is ignored.
        if (data == null) {
            //来自结束界面需要更新数据
            if (requestCode == 13) getData()
            return
        }

        val content = data.getBundleExtra("data")?.getString("content")
        if (requestCode == 12) {
            // Null content is checked as an empty string. An "isCorrect" of "0" means the card is
            // rejected with the given message; otherwise the map's "content" value is used for the
            // lookup.
            val map = QRCodeType.isFlowCard(content ?: "")
            if (map["isCorrect"] == "0") {
                CustomToast.showToast(this, map["message"])
                return
            }
            kProgressHUD.show()
            commonDataPresenter.requestOrderInfoByQrCode(map["content"] as String)
        }
    }

    //======请求接口======================================================================

    /**
     * 获取数据
     */
    fun getData() {
        // Without the extra, -1 is sent as the id.
        val machineTaskId = intent.getLongExtra("machineTaskId", -1)
        kProgressHUD.show()
        mPresenter.getMachineTaskDetail(mutableMapOf("machineTaskId" to machineTaskId))
    }

    /**
     * 删除子订单
     */
    private fun requestDeleteItem(machineSplitTaskId: Long) {
        kProgressHUD.show()
        mPresenter.deleteMultitaskOrder(mutableMapOf("id" to machineSplitTaskId))
    }


    /**
     * 组装参数逻辑
     */
    private fun getParam(): MutableMap<String, Any> {
        // Each row is sent with its list position as "index". Unsaved rows send an empty string
        // for machineSplitTaskId; for example, a saved row with id 55 and then a new row give ids
        // 55 and "" at indices 0 and 1.
        val result = mAdapter.data.mapIndexed { index, bean ->
            mapOf(
                "businessOrderSplitId" to bean.businessOrderSplitId,
                "machineSplitTaskId" to (if (bean.machineSplitTaskId <= 0) "" else bean.machineSplitTaskId),
                "index" to index,
                "correlateState" to bean.correlateState
            )
        }
        return mutableMapOf(
            "machineTaskId" to mMultitaskDetailBean!!.machineTaskId,
            "deviceId" to mMultitaskDetailBean!!.deviceId,
            "materialId" to mMultitaskDetailBean!!.materialId,
            "procedureInfo" to mMultitaskDetailBean!!.procedureInfo,
            "machineSplitTaskDTOList" to result
        )
    }

    private fun requestReStartTask() {
        kProgressHUD.show()
        // Sends the whole current row list, including rows added by scanning.
        mPresenter.addOrUpdateMultitask(getParam())
    }

    private fun requestAddItem() {
        val param = getParam()
        // Same payload as a restart, plus inProductionFlag, for rows added while the task is in
        // state 1.
        param["inProductionFlag"] = true
        kProgressHUD.show()
        mPresenter.addOrUpdateMultitask(param)
    }

    // ListAdapter
    inner class ListAdapter :
        BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(R.layout.item_multitask_task_info_layout) {

        /**
         * Indexed by correlateState: 0 grey, 1 green, 2 blue.
         */
        private val statusColor =
            listOf(R.drawable.gray_corner_bg, R.drawable.btn_green_selector, R.drawable.blue_corner_bg)

        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {
            // Sum of this device's and other devices' counts as a string, reused for qty5, the
            // qty6 summary and the progress bar.
            val other = (item.currentDeviceCount.wy_toDouble() + item.otherDeviceCount.wy_toDouble()).formatAsString()
            // statusColor is indexed by correlateState (0, 1 or 2); another state shows grey. The
            // delete button shows only for state 0, the rows added by scanning that are not yet
            // linked.
            holder.setBackgroundResource(R.id.status, statusColor.getOrElse(item.correlateState) { statusColor[0] })
                .setText(R.id.status, (holder.layoutPosition + 1).toString())
                .setText(R.id.order_code, item.productionBatchCode.toStr())
                .setGone(R.id.delete, item.correlateState!=0)
                .setText(R.id.qty1, item.splitCount.toStr("-"))
                .setText(R.id.qty2, item.alreadyReportCount.toStr("-"))
                .setText(R.id.qty3, item.currentDeviceCount.toStr("-"))
                .setText(R.id.qty4, item.otherDeviceCount.toStr("-"))
                .setText(R.id.qty5, other)
                .setText(
                    R.id.qty6, listOf(
                            "已报工",
                            "总机联数",
                            "计划数",
                            item.alreadyReportCount.toStr("0"),
                            other.toStr("0"),
                            item.splitCount.toStr("0")
                        ).infoJointBeautify(" | ")
                )
                .setText(R.id.customer_name, item.customerName.toStr())

            // Percent done is (reported + other) / splitCount × 100, truncated; for example 30
            // reported, 20 other and a plan of 200 give 25. If splitCount converts to 0.0, the
            // double division gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0,
            // and ProgressBar clamps the value to its range.
            val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
            progressBar.progress =
                ((item.alreadyReportCount.wy_toDouble() + other.wy_toDouble()) / item.splitCount.wy_toDouble() * 100).toInt()
        }


    }
}
