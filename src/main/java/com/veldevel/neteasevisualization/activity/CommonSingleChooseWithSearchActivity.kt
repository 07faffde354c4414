/*
 * Lets the user pick one SingleNameWithId from a list passed in the intent under "data", with a
 * search box that narrows the list. The tag of the first item chooses the title and search hint; a
 * tag not covered by initView keeps the generic texts. Typing, or pressing Enter, calls
 * filterData. It rebuilds filterData from data by substring match on name, allName or initialName,
 * then gives the result to the adapter. Tapping a row posts the matching filterData entry on the
 * default EventBus and closes the screen, so the caller gets the choice as an event, not as an
 * activity result.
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
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonSingleTextAdapter
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class CommonSingleChooseWithSearchActivity : BaseActivity() {


    /**
     * Updated on every text change; a blank value restores the full list in filterData().
     */
    private var searchText: String = ""

    /**
     * Type codes carried in each item's tag; initView compares the first item's tag against these
     * to set the title and hint.
     */
    companion object {
        const val SC_TASK_DETAIL_PERSON = 273
        const val SC_REPAIR_PERSON = 274 // 返修任务详情下单的员工信息
        const val SC_REPAIR_DEVICE_CODE = 275 // 返修任务详情设备编码
        const val SC_REPAIR_DEVICE_MODEL = 276 // 返修任务详情设备型号
        const val SC_REPAIR_DEVICE_NAME = 277 // 返修任务详情设备名称
        const val SC_REPAIR_DEPARTMENT = 278 // 返修任务详情维修部门
        const val SC_REPAIR_TEMPLATE = 279 // 返修维修模板
        const val SC_REPAIR_PROBLEM_TEMPLATE = 280 // 返修问题描述模板
        const val SC_REPAIR_TOOL_CODE = 288 // 返修模局工装编码
        const val SC_REPAIR_TOOL_MODEL = 289 // 返修模局工装型号
        const val SC_REPAIR_TOOL_NAME = 290 // 返修模局工装名称
    }

    private var adapter: CommonSingleTextAdapter? = null
    /**
     * The list that row taps index into; it starts as a copy of data so positions line up before
     * any search.
     */
    private var filterData: ArrayList<SingleNameWithId> = arrayListOf()
    /**
     * Full list from the intent; searches always filter this, so deleting search text brings every
     * item back.
     */
    private var data: ArrayList<SingleNameWithId>? = null
    /**
     * Stays null when data is empty or absent, and initView then keeps the generic title and hint.
     */
    private var currentChooseType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)

        data = intent.getParcelableArrayListExtra("data")
        // A cloned list, so clearing filterData later empties the copy and leaves data intact; the
        // items themselves are shared with data.
        filterData = (data?.clone() as ArrayList<SingleNameWithId>?)!!

        if (!data.isNullOrEmpty()) {
            // Only the first item's tag is read, so one screen serves a single type of choice.
            currentChooseType = data!![0].tag
        }

        initView()

        // The adapter starts on data itself; filterData holds the same items in the same order, so
        // tap positions still match.
        adapter = CommonSingleTextAdapter(data)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        adapter?.run {
            val view = LayoutInflater.from(this@CommonSingleChooseWithSearchActivity)
                .inflate(R.layout.common_no_data, null)
            setEmptyView(view)
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(filterData[position])
            finish()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.common_title).text = "请选择"
        findViewById<EditText>(R.id.choose_search_edit_text).hint =
            "输入信息进行搜索"

        currentChooseType?.run {
            // No else branch: for a tag not listed, the texts set just above stay in place.
            when (this) {
                SC_TASK_DETAIL_PERSON -> {
                    // 任务详情-选择员工
                    findViewById<TextView>(R.id.common_title).text = "选择员工"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入员工信息进行搜索"
                }
                SC_REPAIR_DEVICE_CODE -> {
                    // 返修任务下单设备编码
                    findViewById<TextView>(R.id.common_title).text = "选择设备编码"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入设备编码进行搜索"
                }
                SC_REPAIR_DEVICE_MODEL -> {
                    // 返修任务下单设备型号
                    findViewById<TextView>(R.id.common_title).text = "选择设备型号"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入设备型号进行搜索"
                }
                SC_REPAIR_DEVICE_NAME -> {
                    // 返修任务下单设备名称
                    findViewById<TextView>(R.id.common_title).text = "选择设备名称"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入设备名称进行搜索"
                }
                SC_REPAIR_PERSON -> {
                    // 返修任务下单员工信息
                    findViewById<TextView>(R.id.common_title).text = "选择维修人"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入员工信息进行搜索"
                }
                SC_REPAIR_DEPARTMENT -> {
                    // 返修任务下单部门
                    findViewById<TextView>(R.id.common_title).text = "选择维修部门"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入部门进行搜索"
                }
                SC_REPAIR_TEMPLATE -> {
                    // 返修任务下单维修模板
                    findViewById<TextView>(R.id.common_title).text = "选择维修模板"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入模板信息进行搜索"
                }
                SC_REPAIR_PROBLEM_TEMPLATE -> {
                    // 返修任务下单-选择问题描述模板
                    findViewById<TextView>(R.id.common_title).text = "选择问题描述模板"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入模板信息进行搜索"
                }
                SC_REPAIR_TOOL_CODE -> {
                    // 返修任务模具工装编码
                    findViewById<TextView>(R.id.common_title).text = "选择工具编码"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入工具编码进行搜索"
                }
                SC_REPAIR_TOOL_MODEL -> {
                    // 返修任务模具工装型号
                    findViewById<TextView>(R.id.common_title).text = "选择工具型号"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入工具型号进行搜索"
                }
                SC_REPAIR_TOOL_NAME -> {
                    // 返修任务模具工装名称
                    findViewById<TextView>(R.id.common_title).text = "选择工具名称"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint =
                        "输入工具名称进行搜索"
                }
            }
        }

        // Filters on every keystroke, so the list tracks the box without pressing Enter.
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s?.toString() ?: ""
                filterData()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Only Enter on key-up is consumed by returning true, which filters again and hides the
        // keyboard; every other key returns false and is handled normally.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                filterData()
                ToolUtils.hideInputMethod(this)
                return@setOnKeyListener true
            }
            false
        }
    }


    /* ********************************************支持中文和拼音搜索 start************************************************ */
    private fun filterData() {
        // A blank or whitespace-only search restores a fresh copy of data. For example, typing
        // "ab" and then deleting both letters shows the full list again.
        if (searchText.isBlank()) {
            filterData.clear()
            filterData = (data?.clone() as ArrayList<SingleNameWithId>?)!!
            adapter?.setNewInstance(filterData)
        } else {
            // A new list for each search, so the list the adapter currently holds is replaced, not
            // edited in place.
            filterData = arrayListOf()

            data?.apply {
                this.forEach {
                    // Case-sensitive substring match on any of the three fields, with null fields
                    // skipped. For example, the search "Pu" keeps an item named "Pump A" but drops
                    // one named "pump".
                    if ((it.name?.contains(searchText) == true) ||
                        (it.allName?.contains(searchText) == true) ||
                        (it.initialName?.contains(searchText) == true)
                    ) {
                        // Each match is copied with all five fields, so the object posted on tap
                        // is a copy, not the instance from data.
                        filterData.add(
                            SingleNameWithId(
                                it.id,
                                it.name,
                                it.tag,
                                it.allName,
                                it.initialName
                            )
                        )
                    }
                }
            }

            // An empty result is passed as null so the adapter shows the no-data view.
            if (filterData.isEmpty()) {
                adapter?.setNewInstance(null)
            } else {
                adapter?.setNewInstance(filterData)
            }
        }
    }

    /* ********************************************支持中文和拼音搜索 end************************************************ */
}
