/*
 * Shows a searchable list of candidate first repair workers and returns the tapped one to whoever
 * listens on EventBus. onCreate reads the intent extras and asks RepairOrderPresenter for workers.
 * Pressing Enter in the search box asks again with the text typed so far. The presenter answers
 * through resultFirstWorkerList, which drops anyone already passed in as a support worker and
 * fills workerAdapterData. The click listener reads that same list by position, so it must stay in
 * step with what the adapter shows.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonSingleTextAdapter
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class RepairFirstChooseWorkerActivity : BaseActivity(), IRepairOrderView {

    private var excludeUserId: Long? = null
    private var deviceId: Long? = null
    private lateinit var repairOrderPresenter: RepairOrderPresenter
    private var searchText: String = ""
    private lateinit var progressHUD: KProgressHUD
    private var adapter: CommonSingleTextAdapter? = null
    private var supportWorkers: ArrayList<SingleNameWithIdWithMulti>? = null
    private var workerData: MutableList<WorkerBean>? = null
    /**
     * Rows currently shown, in adapter order; the item click listener indexes into it by position.
     */
    private val workerAdapterData = mutableListOf<SingleNameWithId>()

    private var groupId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)
        // getLongExtra returns -1 when an extra is missing, so these fields hold -1 rather than
        // null and the presenter receives -1.
        deviceId = intent.getLongExtra("deviceId", -1)
        excludeUserId = intent.getLongExtra("excludeUserId", -1)
        initView()
        // May be null when no support workers were passed; the filter in resultFirstWorkerList
        // then keeps every worker.
        supportWorkers = intent.getParcelableArrayListExtra<SingleNameWithIdWithMulti>("supportWorkers")
        progressHUD = ToolUtils.initProgressHUD(this)
        repairOrderPresenter = RepairOrderPresenter(this, this)
        // The HUD stays up until resultFirstWorkerList dismisses it, on success or failure.
        progressHUD.show()
        groupId = intent.getLongExtra("groupId", -1)
        repairOrderPresenter.requestFirstWorkers(searchText, deviceId, excludeUserId)
        adapter = CommonSingleTextAdapter(null)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(workerAdapterData[position])
            finish()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.common_title).text = "选择维修人"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入员工信息进行搜索"
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only stores the text; no request is sent per keystroke, the search runs when
                // Enter is pressed.
                searchText = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == MotionEvent.ACTION_UP) {
                progressHUD.show()
                repairOrderPresenter.requestFirstWorkers(searchText, deviceId, excludeUserId)
                ToolUtils.hideInputMethod(this)
                // Returning true consumes the Enter key so the EditText does not handle it as
                // well.
                true
            } else {
                false
            }
        }
    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {
        progressHUD.dismiss()
        // Both lists are reset first, so a failed or empty response leaves no stale rows behind.
        workerData?.clear()
        workerAdapterData.clear()
        if (isSuccess) {
            workerData = list
            // Leave out workers already picked as support workers
            val realList = mutableListOf<WorkerBean>()
            list?.forEach {
                var isSupport = false
                // A worker is dropped when any support worker's id equals its value, e.g. values 5
                // and 7 with support id 7 shows only 5.
                supportWorkers?.forEach { bean ->
                    if (bean.id == it.value) {
                        isSupport = true
                    }
                }
                if (!isSupport) {
                    realList.add(it)
                }
            }
            if (realList.isEmpty()) {
                // Passing null clears the adapter so the empty view set in onCreate is shown.
                adapter?.setNewInstance(null)
            } else {
                realList.forEach {
                    // Each row takes the worker's value as its id and label as its name; the other
                    // arguments are fixed.
                    workerAdapterData.add(
                        SingleNameWithId(
                            it.value,
                            it.label,
                            274,
                            "",
                            ""
                        )
                    )
                }
                // The adapter gets the same list the click listener indexes, keeping positions
                // aligned.
                adapter?.setList(workerAdapterData)
            }
        } else {
            adapter?.setNewInstance(null)
        }

    }

    /**
     * This screen only calls requestFirstWorkers, so the remaining IRepairOrderView callbacks have
     * empty bodies.
     */
    override fun resultSupportWorkerList(
        isSuccess: Boolean,
        list: ArrayList<WorkerBean>?,
        message: String?
    ) {
    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: MutableList<DepartmentBean>?,
        message: String?
    ) {
    }

    override fun resultDepartmentMemberList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {
    }

    override fun resultDeviceList(
        isSuccess: Boolean,
        list: MutableList<ROrderDeviceBean>?,
        message: String?
    ) {
    }

    override fun resultProblemTemplateList(
        isSuccess: Boolean,
        list: MutableList<RepairProblemTemplateBean>?,
        message: String?
    ) {
    }

    override fun resultTemplateList(
        isSuccess: Boolean,
        list: List<ROrderTemplateBean>?,
        message: String?
    ) {
    }

    override fun resultCreateOrder(
        isSuccess: Boolean,
        message: String?
    ) {
    }

    override fun resultCommitOrder(isSuccess: Boolean, message: String?) {
    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String?) {
    }

    override fun resultOrderDetail(
        isSuccess: Boolean,
        detail: WorkOrderBean?,
        message: String?
    ) {
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String?) {
    }
}
