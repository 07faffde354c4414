/*
 * Lets the user pick one worker from a server-supplied list and broadcasts the chosen worker
 * through EventBus before closing. The request is narrowed by device, by an excluded user and by a
 * typed search term. onCreate reads the intent extras and asks RepairOrderPresenter for the list,
 * and the presenter answers through the IRepairOrderView callback resultFirstWorkerList; every
 * other callback of that interface is left empty here. That callback drops workers already present
 * in the supportWorkers extra, rebuilds workerAdapterData and hands it to the adapter. A new
 * request is sent only when Enter is released in the search field, using the text captured on each
 * change.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonSingleTextAdapter
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.RepairProblemTemplateBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class RepairFirstChooseWorkerActivity : BaseActivity(), IRepairOrderView {

    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairOrderPresenter: RepairOrderPresenter
    /**
     * Workers passed in as a parcelable list; their ids are removed from every fetched result.
     * When the extra is missing this stays null and nothing is filtered.
     */
    private var supportWorkers: java.util.ArrayList<SingleNameWithIdWithMulti>? = null
    private var deviceId: Long? = -1
    private var excludeUserId: Long? = -1L

    private var workerData: MutableList<WorkerBean>? = null

    /**
     * Backing list whose order matches the adapter rows, so a clicked position indexes straight
     * into it.
     */
    private val workerAdapterData: MutableList<SingleNameWithId> = mutableListOf()

    private var adapter: CommonSingleTextAdapter? = null

    /**
     * Updated on every keystroke but sent to the presenter only on Enter; it starts empty, so the
     * first request goes out with an empty term.
     */
    private var searchText = ""
    private var groupId: Long? = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)
        // Missing extras fall back to -1 for both ids, and that -1 is passed on to the presenter
        // unchanged.
        deviceId = intent.getLongExtra("deviceId", -1)
        excludeUserId = intent.getLongExtra("excludeUserId", -1L)
        // The listeners registered in initView touch progressHUD and the presenter only when Enter
        // is released, by which time both have been assigned below.
        initView()
        supportWorkers = intent.getParcelableArrayListExtra("supportWorkers")
        progressHUD = ToolUtils.initProgressHUD(this)
        repairOrderPresenter = RepairOrderPresenter(this, this)
        progressHUD.show()
        groupId = intent.getLongExtra("groupId", -1L)
        repairOrderPresenter.requestFirstWorkers(searchText, deviceId, excludeUserId)
        adapter = CommonSingleTextAdapter(null)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter?.setEmptyView(
            LayoutInflater.from(this@RepairFirstChooseWorkerActivity).inflate(
                R.layout.adapter_image,
                null
            )
        )
        // Posts the SingleNameWithId at the tapped position to EventBus subscribers and then
        // closes; nothing is returned through setResult.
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
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Only the latest text is stored here; no request is made.
                searchText = p0?.toString() ?: ""
            }

        })
        // Matching only the key-up event sends one request per Enter press; the key-down event
        // returns false and is left to the field.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.action == KeyEvent.ACTION_UP) {
                progressHUD.show()
                repairOrderPresenter.requestFirstWorkers(searchText, deviceId, excludeUserId)
                ToolUtils.hideInputMethod(this@RepairFirstChooseWorkerActivity)
                true
            } else {
                false
            }
        }
    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String?) {

    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: List<DepartmentBean>?,
        message: String?
    ) {

    }

    override fun resultDepartmentMemberList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String?
    ) {

    }

    override fun resultDeviceList(
        isSuccess: Boolean,
        list: List<ROrderDeviceBean>?,
        message: String?
    ) {
    }

    override fun resultProblemTemplateList(
        isSuccess: Boolean,
        list: List<RepairProblemTemplateBean>?,
        message: String?
    ) {

    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {
        // Previous rows are cleared first, so a failed response, or one with nothing left after
        // filtering, leaves the list empty and shows the empty view.
        progressHUD.dismiss()
        workerData?.clear()
        workerAdapterData.clear()
        if (isSuccess) {
            // workerData keeps the raw list, support workers included, while only the filtered
            // copy reaches the adapter.
            workerData = list
            val realData = mutableListOf<WorkerBean>()
            list?.forEach { bean ->
                var isExist = false
                // return@fitler leaves only the current lambda call, so the scan over
                // supportWorkers continues, but isExist stays true once set. Example: fetched
                // values 1, 2 and 3 with one support worker of id 2 give rows for 1 and 3.
                supportWorkers?.forEach fitler@{
                    if (it.id == bean.value) {
                        isExist = true
                        return@fitler
                    }
                }
                if (!isExist) {
                    realData.add(bean)
                }
            }
            if (realData.isEmpty()) {
                // Passing null clears the adapter so that its empty view appears.
                adapter?.setNewInstance(null)
            } else {
                realData.forEach {
                    // Each row takes the worker's value as its id and its label as its name; the
                    // remaining constructor arguments are the same for every row.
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
                adapter?.setList(workerAdapterData)
            }
        } else {
            adapter?.setNewInstance(null)
        }
    }

    override fun resultSupportWorkerList(
        isSuccess: Boolean,
        list: ArrayList<WorkerBean>?,
        message: String?
    ) {

    }

    override fun resultOrderDetail(
        isSuccess: Boolean,
        detail: WorkOrderBean?,
        message: String?
    ) {
    }

    override fun resultTemplateList(
        isSuccess: Boolean,
        list: List<ROrderTemplateBean>?,
        message: String?
    ) {
    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String?) {

    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String?) {

    }

    override fun resultCommitOrder(isSuccess: Boolean, message: String?) {

    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String?) {

    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String?) {
    }
}
