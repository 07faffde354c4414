/*
 * Shows the execution groups returned by the presenter in two lists: one header per key of the
 * returned map, and the groups under the selected key, sorted by pinyin initial and indexed by a
 * letter side bar. Every request sends the search text plus any extra parameters from the intent,
 * and the callback fills both lists. Tapping a header re-sorts that key's groups. Tapping a group
 * opens the member screen, and a pick made there is handed straight back to this screen's caller.
 * userDataAtoZSorted rebuilds sectionData and sectionIndex as it runs, so side bar titles must be
 * read only after it returns.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IPersonListGeneralView
import com.veldevel.neteasevisualization.presenter.PersonListGeneralPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.WaveSideBar
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * @description: 人员选择（二级）-执行组
 */
class ExecutionGroupActivity : BaseActivity(), IPersonListGeneralView {

    private lateinit var kProgressHUD: KProgressHUD
    private lateinit var presenter: PersonListGeneralPresenter

    private lateinit var searchView: EditText
    private lateinit var headerListAdapter: HeaderListAdapter
    private lateinit var headerRecyclerView: RecyclerView
    private lateinit var personGridAdapter: PersonGridAdapter
    private lateinit var personRecyclerView: RecyclerView
    private lateinit var sideBar: WaveSideBar

    /**
     * Groups keyed by header title. The position of a key in keys.toList() is what
     * currentSelectHeaderIndex points at. It stays null until the first successful callback.
     */
    private var mExecutionGroupData: Map<String, List<ExecutionGroupBean>>? = null
    /**
     * Position of the highlighted header. A search resets it to 0 so it cannot point past a
     * shorter key list.
     */
    private var currentSelectHeaderIndex = 0

    /**
     * One single-entry map per section title, in display order. It is read only to build the side
     * bar titles.
     */
    private val sectionData = mutableListOf<Map<String, List<ExecutionGroupBean>>>()
    /**
     * Maps each section title to the list position of its first group. For example, with two A
     * groups and three B groups it holds A->0 and B->2.
     */
    private val sectionIndex = linkedMapOf<String, Int>() //索引对应的分组，线性分组

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_execution_group)
        initView()
    }

    fun initView() {
        kProgressHUD = ToolUtils.initProgressHUD(this)
        presenter = PersonListGeneralPresenter(this, this)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title") ?: "选择执行组"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        searchView = findViewById(R.id.search_text)
        searchView.setOnSearchKeyListener { //处理搜索
            // The new result may have fewer keys than the old one, so selection goes back to the
            // first header before reloading.
            currentSelectHeaderIndex = 0
            ToolUtils.hideInputMethod(this)
            requestData()
        }

        headerListAdapter = HeaderListAdapter()
        headerRecyclerView = findViewById(R.id.header_recycler_view)
        headerRecyclerView.layoutManager = LinearLayoutManager(this)
        headerRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        headerRecyclerView.adapter = headerListAdapter
        headerListAdapter.setOnItemClickListener { _, _, position: Int ->
            currentSelectHeaderIndex = position
            // Redraws every header so each row re-checks the selected index and updates its
            // highlight colours.
            headerListAdapter.notifyDataSetChanged()
            // Sorting must come before sectionTitles is read, because it refills sectionData for
            // the tapped key. Headers exist only after data has arrived, so mExecutionGroupData is
            // set by the time this runs.
            val list =
                userDataAtoZSorted(mExecutionGroupData!![mExecutionGroupData!!.keys.toList()[currentSelectHeaderIndex]])
            val sectionTitles = sectionData.map { it.keys.first() }
            sideBar.setIndexItemsArray(sectionTitles.toTypedArray())
            personGridAdapter.setList(list)
        }

        personRecyclerView = findViewById(R.id.recycler_view)
        personRecyclerView.layoutManager = LinearLayoutManager(this)
        personRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        personGridAdapter = PersonGridAdapter()
        personGridAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null))
        personRecyclerView.adapter = personGridAdapter
        //列表条目点击跳转
        personGridAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ExecutionGroupBean
            // The tapped group is passed as JSON with request code 1. The result comes back in
            // onActivityResult.
            startActivityForResult(Intent(this, PersonUnderExecutionGroupActivity::class.java).apply {
                putExtra("ExecutionGroupBean", GsonUtils.toJson(item))
                putExtra(
                    "interfaceType",
                    PersonUnderExecutionGroupActivity.PersonSelectInterfaceType.TYPE2
                )
                putExtra("selectionMode", PersonUnderExecutionGroupActivity.PersonSelectMode.MULTIPLE)
            }, 1)
        }

        //准备拼音字母索引选择器
        sideBar = findViewById(R.id.side_bar)
        // A letter with no entry in sectionIndex scrolls to position 0. An offset of 0 puts the
        // section's first group at the top of the list.
        sideBar.setOnSelectIndexItemListener { str ->
            val index = sectionIndex[str] ?: 0
            (personRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }

        requestData()
    }

    private fun requestData() {
        //准备请求参数
        val params = mutableMapOf<String, Any>()
        // Sent with every request, and empty when nothing has been typed.
        params["workerName"] = searchView.text.toString()
        //补充其它请求参数
        val bundle = intent.getBundleExtra("requestParam")
        if (bundle != null) {
            // Extras are copied after workerName, so a bundle key with the same name replaces the
            // search text.
            bundle.keySet()?.forEach { key ->
                params[key] = bundle[key]!!
            }
        }

        // The progress indicator stays up until the first line of the execution group callback
        // dismisses it.
        kProgressHUD.show()
        presenter.requestExecutionGroupData(params)
    }

    override fun resultPersonListData(
        isSuccess: Boolean,
        data: Map<String, List<UserInfoBean>>,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * 请求执行组信息回调
     */
    override fun resultExecutionGroupListData(
        isSuccess: Boolean,
        data: Map<String, List<ExecutionGroupBean>>,
        message: String
    ) {
        kProgressHUD.dismiss()
        if (isSuccess) {
            // An empty map leaves nothing to choose, so the screen closes after the toast; after a
            // search that matched nothing the lists are cleared instead.
            if (data.isEmpty()) {
                CustomToast.showToast(this, "没有人员数据")
                if (searchView.text.isEmpty()) {
                    finish()
                    return
                }
                // Keeps the empty map so the header list and the person list are emptied together.
                mExecutionGroupData = data
                headerListAdapter.setList(data.keys)
                sideBar.setIndexItemsArray(arrayOf<String>())
                // Passing null clears sectionData and sectionIndex, so old letters can no longer
                // scroll anywhere.
                personGridAdapter.setList(userDataAtoZSorted(null))
                return
            }

            mExecutionGroupData = data
            headerListAdapter.setList(data.keys)
            // Picks the groups under the selected key, which is position 0 after a first load or a
            // search.
            val list = userDataAtoZSorted(data[data.keys.toList()[currentSelectHeaderIndex]])
            val sectionTitles =
                sectionData.map { it.keys.first() }
            // Titles come in insertion order: letters A to Z first, then # if any group fell
            // outside that range.
            sideBar.setIndexItemsArray(sectionTitles.toTypedArray())
            personGridAdapter.setList(list)
        } else {
            // A failed request shows the server message and closes the screen.
            CustomToast.showToast(this, message)
            finish()
        }
    }

    override fun resultExecutionGroupUser(
        isSuccess: Boolean,
        data: List<UserInfoBean>,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /*执行组数据按拼音排序*/
    private fun userDataAtoZSorted(data: List<ExecutionGroupBean>?): List<ExecutionGroupBean> {
        //整理字母索引的数据源
        sectionData.clear()
        sectionIndex.clear()
        // Builds the sorted list in two passes. First it takes each group's uppercased pinyin
        // initial, sorts the initials and removes duplicates. Then, for each title, it scans all
        // groups for that initial. For example, two A groups, one B group and one group with a
        // non-letter initial give positions A 0-1, B 2 and # 3. Null input returns an empty list.
        val distinctSectionTitles = data?.map {
            //提取拼音首字母并转为大写，作为分组标题
            PinyinUtils.getPinyinFirstLetter(it.groupName).uppercase()
        }?.sorted()?.distinct()

        val resultList = mutableListOf<ExecutionGroupBean>()
        val tempList = mutableListOf<ExecutionGroupBean>()
        //将A-Z 对应的名字整理到同一个map中，#号的暂存，最后处理
        distinctSectionTitles?.forEach {
            val names = mutableListOf<ExecutionGroupBean>()
            data!!.forEach { d: ExecutionGroupBean ->
                val firstChar = PinyinUtils.getPinyinFirstLetter(d.groupName).uppercase()
                if (firstChar == it) {
                    names.add(d)
                }
            }
            // String ranges compare lexicographically, so this holds for titles ordered between
            // "A" and "Z". Every other title is held back for the # section.
            if (it in "A".."Z") {
                resultList.addAll(names)
                sectionData.add(mapOf(it to names))
                // The section starts where the list ended before these names were added. For
                // example, a size of 5 after adding 3 names gives a start of 2.
                sectionIndex[it] = resultList.size - names.size
            } else {
                tempList.addAll(names)
            }
        }

        // # goes last no matter where its titles sorted, so its start index is set only after all
        // letter sections.
        if (tempList.isNotEmpty()) {
            resultList.addAll(tempList)
            sectionData.add(mapOf("#" to tempList))
            sectionIndex["#"] = resultList.size - tempList.size
        }
        return resultList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The members picked on the member screen go straight back to this screen's caller with
        // code 1 and this screen closes; leaving the member screen without a pick stays here.
        if (data == null) return
        // Forwards the member screen's intent unchanged under result code 1.
        setResult(1, data)
        finish()
    }

    /**
     * Inner class so convert can read currentSelectHeaderIndex. A row is highlighted when its
     * layout position equals that index.
     */
    inner class HeaderListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_header_list, null) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.title, item)
                .setBackgroundResource(
                    R.id.root_view,
                    if (currentSelectHeaderIndex == holder.layoutPosition) R.color.blue1 else R.color.bg
                )
                .setTextColorRes(
                    R.id.title,
                    if (currentSelectHeaderIndex == holder.layoutPosition) R.color.white else R.color.title3
                )
        }
    }

    /**
     * Each row shows only the group name. Rows follow the sorted list given to setList, so their
     * positions match sectionIndex.
     */
    inner class PersonGridAdapter :
        BaseQuickAdapter<ExecutionGroupBean, BaseViewHolder>(R.layout.item_person_list, null) {
        override fun convert(holder: BaseViewHolder, item: ExecutionGroupBean) {
            holder.setText(R.id.person_name, item.groupName)
        }
    }
}
