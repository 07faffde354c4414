/*
 * Shows a searchable single-choice list for picking either a tool or a repair worker, then posts
 * the picked item on the default EventBus and closes. onCreate reads showType from the intent,
 * sets the title and hint, and asks ToolWorkOrderPresenter for the first list with an empty
 * keyword. The presenter answers through resultToolSelectList or resultFirstWorkerList, which turn
 * the beans into SingleNameWithId rows for CommonSingleTextAdapter. Typing only stores the
 * keyword, and the query reruns when Enter is released. Rows are built in the order of the bean
 * lists, so a clicked adapter position indexes the source list directly.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.CommonSingleTextAdapter
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderDetailBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderListBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IToolWorkOrderView
import com.veldevel.neteasevisualization.presenter.ToolWorkOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class ToolWorkOrderChooseToolAndFirstWorkerActivity : BaseActivity(), IToolWorkOrderView {
    private lateinit var presenter: ToolWorkOrderPresenter
    private lateinit var progressHUD: KProgressHUD
    private lateinit var adapter: CommonSingleTextAdapter
    /**
     * Filled from the intent with a default of -1, so after onCreate it holds an int even when the
     * extra is missing.
     */
    private var showType: Int? = null  // 516-维修  513-选择工具编号
    private var groupId: Long = 0
    /**
     * Rows built for the worker list, kept because the click handler posts the clicked row itself
     * rather than a WorkerBean.
     */
    private var workers: MutableList<SingleNameWithId>? = null
    private var workersData: List<WorkerBean>? = null
    /**
     * Raw beans from the last successful tool query; the click handler posts the bean at the
     * clicked position, so it must stay in step with the adapter rows.
     */
    private var toolsData: List<DeviceToolBindBean>? = null // 选择工具列表
    /**
     * Updated on every text change but only sent to the presenter on Enter, so the list can lag
     * behind the typed text until Enter is pressed.
     */
    private var keyword: String = ""

    /**
     * 513 to 515 choose which DeviceToolBindBean field labels a tool row: toolCode, specification
     * or toolName; 516 selects the worker list.
     */
    companion object {
        const val TOOL_CODE = 513
        const val TOOL_MODEL = 514
        const val TOOL_NAME = 515
        const val WORKER = 516
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)
        showType = intent.getIntExtra("showType", -1)
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        presenter = ToolWorkOrderPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        adapter = CommonSingleTextAdapter(null)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Tool modes post a DeviceToolBindBean while WORKER posts a SingleNameWithId, so
        // subscribers tell the two apart by event type.
        adapter.setOnItemClickListener { _, _, position ->
            when (showType!!) {
                TOOL_CODE, TOOL_MODEL, TOOL_NAME -> EventBus.getDefault()
                    .post(toolsData!![position])

                WORKER -> EventBus.getDefault().post(workers!![position])
            }
            // The screen closes right after posting, so each visit yields at most one selection.
            finish()
        }
        // Shown once for the first load and dismissed in the result callbacks; later Enter
        // searches do not show it again.
        progressHUD.show()
        // Any showType other than WORKER, including the -1 default, takes the tool branch.
        if (showType == null || showType != WORKER) {
            findViewById<TextView>(R.id.common_title).text = "选择工具"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具信息进行查询"
            presenter.getToolListSelect(keyword)
            findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    keyword = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            // Acting only on ACTION_UP runs the search once per Enter press instead of on both the
            // down and up events.
            findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    ToolUtils.hideInputMethod(this)
                    presenter.getToolListSelect(keyword)
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                false
            }
        } else {
            findViewById<TextView>(R.id.common_title).text = "选择维修人"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入维修人信息进行查询"
            // Defaults to 0 when absent, and that 0 later decides which WorkerBean fields are
            // read.
            groupId = intent.getLongExtra("groupId", 0)
            presenter.getFirstWorkerList(keyword, groupId)
            findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    keyword = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    ToolUtils.hideInputMethod(this)
                    presenter.getFirstWorkerList(keyword, groupId)
                }
                false
            }
        }
    }

    /**
     * This screen acts only on the tool-select and first-worker results; the remaining
     * IToolWorkOrderView callbacks have empty bodies.
     */
    override fun resultToolWorkOrder(
        isSuccess: Boolean,
        list: List<ToolWorkOrderListBean>?,
        message: String
    ) {
    }

    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean,
        detail: ToolWorkOrderDetailBean?,
        message: String
    ) {
    }

    override fun resultToolSelectList(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
        // Dismissed before checking success so the HUD closes on failure too.
        progressHUD.dismiss()
        if (isSuccess) {
            // Replaced only on success, so after a failure the click handler would still index the
            // previous beans, though the adapter is emptied.
            toolsData = list
            val tools = mutableListOf<SingleNameWithId>()
            toolsData?.forEach {
                // If showType matches none of 513 to 515, such as -1, no row is added and the list
                // shows the empty view.
                when (showType!!) {
                    TOOL_CODE -> {
                        // toolId!! throws if the presenter returns a tool without an id.
                        tools.add(
                            SingleNameWithId(
                                it.toolId!!,
                                it.toolCode,
                                showType!!,
                                "",
                                ""
                            )
                        )
                    }

                    TOOL_MODEL -> {
                        tools.add(
                            SingleNameWithId(
                                it.toolId!!,
                                it.specification,
                                showType!!,
                                "",
                                ""
                            )
                        )
                    }

                    TOOL_NAME -> {
                        tools.add(
                            SingleNameWithId(it.toolId!!, it.toolName, showType!!, "", "")
                        )
                    }
                }
            }
            // One row per bean in the same order, e.g. beans [A, B] become rows [A, B], so
            // clicking position 1 posts B.
            adapter.setList(tools)
        } else {
            // Clears the rows and shows the empty view without a toast, unlike the worker failure
            // path.
            adapter.setNewInstance(null)
        }
    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            workersData = list
            // Rebuilt from scratch on each successful answer so a new keyword replaces rather than
            // appends to the old rows.
            workers = mutableListOf()
            workersData?.forEach {
                // With groupId 0 the row takes its id and text from value and label; with any
                // other groupId it uses id and name.
                if (groupId == 0L) {
                    workers?.add(
                        SingleNameWithId(
                            it.value,
                            it.label,
                            WORKER,
                            "",
                            ""
                        )
                    )
                } else {
                    workers?.add(
                        SingleNameWithId(
                            it.id,
                            it.name,
                            WORKER,
                            "",
                            ""
                        )
                    )
                }
            }
            // Same order as workersData, so the position the click handler receives indexes
            // workers directly.
            adapter.setList(workers)
        } else {
            // On failure the list is emptied and the presenter's message is shown as a toast.
            adapter.setNewInstance(null)
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSupportList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultStartOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultPauseOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultExecuteOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: List<DepartmentBean>?,
        message: String
    ) {
    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
    }
}
