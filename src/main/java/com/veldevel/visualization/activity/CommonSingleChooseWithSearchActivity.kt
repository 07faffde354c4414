/*
 * Lets the user pick one entry from a list passed in by the caller, with live search, and sends
 * the choice back over EventBus. The list arrives as a parcelable array extra, and the first
 * item's tag selects the title and search hint. filterData holds the rows currently shown, and
 * item taps index into it. Each text change refilters it from the untouched data list by substring
 * match. A tap posts the chosen item to the default EventBus and closes the screen, so the caller
 * must be subscribed for SingleNameWithId to receive it.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonSingleTextAdapter
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class CommonSingleChooseWithSearchActivity : BaseActivity() {

    /**
     * 要传递过来的参数
     */
    private var data: ArrayList<SingleNameWithId>? = null
    /**
     * Read from the first item's tag. For an empty list it stays null, no branch in initView
     * matches, and the generic title and hint remain.
     */
    private var currentChooseType : Int? = null

    /**
     * Tag values an item may carry. initView compares the first item's tag with these to pick the
     * title and hint, and any other value leaves the generic ones.
     */
    companion object{
        /**
         * 维修人
         */
        const val SC_REPAIR_PERSON = 274
        /**
         * 任务详情人员
         */
        const val SC_TASK_DETAIL_PERSON = 273
        /**
         * 报修设备编码
         */
        const val SC_REPAIR_DEVICE_CODE = 275
        /**
         * 报修设备型号
         */
        const val SC_REPAIR_DEVICE_MODEL = 276
        /**
         * 报修设备名称
         */
        const val SC_REPAIR_DEVICE_NAME = 277
        /**
         * 维修部门
         */
        const val SC_REPAIR_DEPARTMENT = 278
        /**
         * 维修模板
         */
        const val SC_REPAIR_TEMPLATE = 279
        /**
         * 问题描述模板
         */
        const val SC_REPAIR_PROBLEM_TEMPLATE = 280
        /**
         * 报修工具编码
         */
        const val SC_REPAIR_TOOL_CODE = 288
        /**
         * 报修工具型号
         */
        const val SC_REPAIR_TOOL_MODEL = 289
        /**
         * 报修工具名称
         */
        const val SC_REPAIR_TOOL_NAME = 290
    }

    /**
     * 搜索过滤后的数据
     */
    private var filterData = arrayListOf<SingleNameWithId>()
    /**
     * Row positions in this adapter line up with filterData, which the click listener indexes.
     */
    private var adapter: CommonSingleTextAdapter? = null
    /**
     * Written by the TextWatcher on each change and read by filterData(). It starts empty, which
     * means no filter.
     */
    private var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView (R.layout.activity_add_material)

        // The "data" extra is required: if it is absent this is null and the next line throws, so
        // onCreate never completes.
        data = intent.getParcelableArrayListExtra("data")
        // A separate list, so filtering can clear and refill filterData without touching data.
        filterData = ArrayList(data ?: throw NullPointerException())

        // This must run before initView, which reads currentChooseType to choose the title.
        if (!data.isNullOrEmpty()){
            currentChooseType = data!![0].tag
        }
        initView()

        // The adapter starts on data itself. filterData is a copy in the same order, so positions
        // match until the first filter gives the adapter filterData.
        adapter = CommonSingleTextAdapter(data)
        // 设置适配器
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        // 设置布局管理器
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = layoutManager
        val emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)

        adapter?.setEmptyView(emptyView)
        // The posted item is the one at the tapped position in filterData, which is the list the
        // adapter shows after any search.
        adapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post (filterData[position])
            finish()
        }
    }

    /**
     * 关于搜索的初始化操作
     */
    private fun initView(){
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        // Defaults, overwritten below when the tag matches one of the companion constants.
        findViewById<TextView>(R.id.common_title).text = "请选择"

        findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入信息进行搜索"

        /*设置当前界面的标题 */
        when (currentChooseType) {
            CommonSingleChooseWithSearchActivity.SC_TASK_DETAIL_PERSON -> {
                findViewById<TextView>(R.id.common_title).text = "选择员工"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入员工信息进行搜索"

            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_PERSON -> {
                findViewById<TextView>(R.id.common_title).text = "选择维修人"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入员工信息进行搜索"

            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_DEVICE_CODE -> {
                findViewById<TextView>(R.id.common_title).text = "选择设备编码"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入设备编码进行搜索"

            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_DEVICE_MODEL -> {
                findViewById<TextView>(R.id.common_title).text = "选择设备型号"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入设备型号进行搜索"

            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_DEVICE_NAME -> {
                findViewById<TextView>(R.id.common_title).text = "选择设备名称"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入设备名称进行搜索"

            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_DEPARTMENT -> {
                findViewById<TextView>(R.id.common_title).text = "选择维修部门"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入部门进行搜索"
            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_TEMPLATE -> {
                findViewById<TextView>(R.id.common_title).text = "选择维修模板"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入模板信息进行搜索"
            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_PROBLEM_TEMPLATE -> {
                findViewById<TextView>(R.id.common_title).text = "选择问题描述模板"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入模板信息进行搜索"
            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_TOOL_CODE -> {
                findViewById<TextView>(R.id.common_title).text = "选择工具编码"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具编码进行搜索"
            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_TOOL_MODEL -> {
                findViewById<TextView>(R.id.common_title).text = "选择工具型号"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具型号进行搜索"
            }
            CommonSingleChooseWithSearchActivity.SC_REPAIR_TOOL_NAME -> {
                findViewById<TextView>(R.id.common_title).text = "选择工具名称"
                findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具名称进行搜索"
            }
        }

        // Filtering runs on every text change, so the list narrows as the user types.
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher{
            /**
             * 内容改变的时候
             */
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = text?.toString() ?: ""

                this@CommonSingleChooseWithSearchActivity.filterData()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })

        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener(object : View.OnKeyListener{
            // Only the release of Enter is handled here: it refilters, hides the keyboard and
            // returns true to consume the key. All other keys return false and pass through to the
            // field.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

                // 当enter按下时开始搜索并隐藏键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    this@CommonSingleChooseWithSearchActivity.filterData()
                    ToolUtils.hideInputMethod(this@CommonSingleChooseWithSearchActivity)
                    return true
                }
                return false
            }
        })
    }

    private fun filterData(){
        // isBlank treats whitespace-only text as empty, so e.g. "  " restores the full list.
        val empty = searchText.isBlank()

        if (empty) {
            filterData.clear()
            // A fresh copy of data is taken. data cannot be null here because onCreate already
            // threw in that case.
            filterData = ArrayList(data ?: throw NullPointerException())
            adapter?.setNewInstance(filterData)
        } else {
            filterData.clear()
            // An item matches when name, allName or initialName contains searchText,
            // case-sensitively, with null fields treated as "". For example, "ab" matches a name
            // "cab" but not "AB".
            data?.forEach { data ->
                if ((data.name ?: "").contains(searchText) ||
                    (data.allName ?: "").contains(searchText) ||
                    (data.initialName ?: "").contains(searchText)){
                    // Matches are added in data's order as new SingleNameWithId objects built from
                    // the same five fields.
                    filterData.add(SingleNameWithId(
                        data.id,
                        data.name,
                        data.tag,
                        data.allName,
                        data.initialName
                    ))
                }
            }
            // With no match the adapter gets null so its empty view shows, and filterData stays
            // empty, so there is no position to tap.
            if (filterData.isEmpty()){
                adapter?.setNewInstance(null)
            }else{
                adapter?.setNewInstance(filterData)
            }
        }
    }
}
