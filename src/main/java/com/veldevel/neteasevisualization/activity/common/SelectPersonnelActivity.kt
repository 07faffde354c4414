/*
 * Implements a personnel picker: the presenter loads groups of people for the chosen type tag and
 * search text. The groups fill the left list, and the people of the highlighted group fill the
 * right list, ordered by pinyin first letter, with a side bar that jumps to a letter. In single
 * mode a tap returns that person at once; in multiple mode taps toggle isSelected and the confirm
 * button gathers the ticks from every group. Both modes return JSON under "data" with result code
 * 1. currentSelectHeaderIndex is shared state, read by the header adapter, the side bar and the
 * observer, and getData resets it before each load.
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
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.CommonMapUserBean
import com.veldevel.neteasevisualization.presenter.SelectPersonnelPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.WaveSideBar
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import java.util.Locale

class SelectPersonnelActivity : BaseActivity() {

    private lateinit var confirmBtn: TextView
    private lateinit var kProgressHUD: KProgressHUD
    private lateinit var headerListAdapter: HeaderListAdapter
    private lateinit var headerRecyclerView: RecyclerView
    private lateinit var personRecyclerView: RecyclerView
    private lateinit var personGridAdapter: PersonGridAdapter
    /**
     * Position in headerListAdapter.data of the group whose people are shown; HeaderListAdapter
     * compares it with each row's layoutPosition to draw the highlight.
     */
    private var currentSelectHeaderIndex = 0
    private lateinit var searchView: EditText
    private lateinit var presenter: SelectPersonnelPresenter
    /**
     * Taken from the "selectionMode" extra; falls back to SINGLE when the extra is missing or is
     * not a PersonSelectMode.
     */
    private var selectionMode = PersonSelectMode.SINGLE
    private lateinit var sideBar: WaveSideBar
    /**
     * Query type sent to the presenter; the three tag views map to 1, 2 and 3 by index + 1, and 1
     * is used before any tag is tapped.
     */
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_personnel)
        kProgressHUD = ToolUtils.initProgressHUD(this)
        presenter = SelectPersonnelPresenter(this)
        selectionMode = intent.getSerializableExtra("selectionMode") as? PersonSelectMode ?: PersonSelectMode.SINGLE

        val toolbar: View = findViewById(R.id.main_bar)
        val tvTitle = toolbar.findViewById<TextView>(R.id.common_title)
        tvTitle.text = intent.getStringExtra("title") ?: "选择人员"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        confirmBtn = toolbar.findViewById(R.id.common_right_func)
        confirmBtn.text = "确认"
        // Only multiple mode needs confirming, because single mode finishes on the first tap.
        confirmBtn.visibility = if (selectionMode == PersonSelectMode.MULTIPLE) View.VISIBLE else View.GONE
        confirmBtn.setOnClickListener {
            // Reads ticks from every group's userList, not just the one on screen; distinctBy
            // keeps the first bean per userId, so a person ticked in two groups is returned once,
            // as a JSON array.
            val selectedPersons = headerListAdapter.data.flatMap { it.userList ?: listOf() }
                .filter { it.isSelected }
                .distinctBy { it.userId }
            val resultIntent = Intent()
            resultIntent.putExtra("data", GsonUtils.toJson(selectedPersons))
            setResult(1, resultIntent)
            finish()
        }

        searchView = findViewById(R.id.search_text)
        searchView.setOnSearchKeyListener {
            currentSelectHeaderIndex = 0
            ToolUtils.hideInputMethod(this)
            getData()
        }

        val typeTagArray = arrayOf(
            findViewById<TextView>(R.id.type1),
            findViewById<TextView>(R.id.type2),
            findViewById<TextView>(R.id.type3)
        ).toList()
        typeTagArray.forEachIndexed { index, tv ->
            tv.setOnClickListener {
                // Resets every tag to gray before marking the tapped one blue, so exactly one tag
                // looks active.
                typeTagArray.forEach { view ->
                    view.setBackgroundResource(R.drawable.gray_corner_bg)
                }
                it.setBackgroundResource(R.drawable.blue_corner_bg)
                type = index + 1
                getData()
            }
        }

        headerListAdapter = HeaderListAdapter()
        headerRecyclerView = findViewById(R.id.header_recycler_view)
        headerRecyclerView.layoutManager = LinearLayoutManager(this)
        headerRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        headerRecyclerView.adapter = headerListAdapter
        headerListAdapter.setOnItemClickListener { _, _, position ->
            headerListAdapter.notifyItemChanged(currentSelectHeaderIndex)
            headerListAdapter.notifyItemChanged(position)
            currentSelectHeaderIndex = position
            // sortUserData sorts the bean in place and sets isSort, so a group is sorted once per
            // load and later taps reuse it.
            val sortedData = if (headerListAdapter.data[position].isSort) headerListAdapter.data[position] else sortUserData(headerListAdapter.data[position])
            personGridAdapter.setList(sortedData.userList)
            sideBar.setIndexItemsArray(sortedData.indexArrayItem.toTypedArray())
        }

        personRecyclerView = findViewById(R.id.recycler_view)
        personRecyclerView.layoutManager = LinearLayoutManager(this)
        personRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        personGridAdapter = PersonGridAdapter()
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        personGridAdapter.setEmptyView(emptyView)
        personRecyclerView.adapter = personGridAdapter
        personGridAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CommonMapUserBean
            // Header rows carry no person, so taps on them do nothing.
            if (item.isHeader) {
                return@setOnItemClickListener
            }
            if (selectionMode == PersonSelectMode.SINGLE) {
                val resultIntent = Intent()
                resultIntent.putExtra("data", GsonUtils.toJson(item))
                setResult(1, resultIntent)
                finish()
            } else {
                // The flag is stored on the bean itself, which is where the confirm button looks
                // for it through headerListAdapter.data.
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
            }
        }

        sideBar = findViewById(R.id.side_bar)
        sideBar.setOnSelectIndexItemListener {
            // The letter's position in indexArrayItem picks the matching start row from
            // indexArray. For example, with letters [B, C] and starts [0, 1], tapping C scrolls
            // row 1 to the top with offset 0.
            val index = headerListAdapter.data[currentSelectHeaderIndex].indexArrayItem.indexOf(it)
            val position = headerListAdapter.data[currentSelectHeaderIndex].indexArray[index]
            val layoutManager = personRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }

        presenter.commonResult.observe(this) {
            if (it.isSuccess) {
                val dataList = it.data
                if (dataList.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有人员数据")
                    // getData has already reset the index to 0, so the headers and letters of the
                    // last load are cleared rather than left to be read with it.
                    headerListAdapter.setList(null)
                    personGridAdapter.setList(null)
                    sideBar.setIndexItemsArray(arrayOf())
                    return@observe
                }
                // Groups are ordered by type before display; every later index into
                // headerListAdapter.data refers to this order.
                val sortedList = dataList.sortedBy { item -> item.type }
                // The index is 0 here because getData reset it, so the first group is sorted and
                // shown; this also keeps it in range when the new list has fewer groups.
                val data = sortUserData(sortedList[currentSelectHeaderIndex])
                headerListAdapter.setList(sortedList)
                personGridAdapter.setList(data.userList)
                sideBar.setIndexItemsArray(data.indexArrayItem.toTypedArray())
            } else {
                CustomToast.showToast(this, it.msg)
                // A failed load shows the message and closes the picker without setting a result.
                finish()
            }
        }

        getData()
    }

    private fun getData() {
        // Reset before each request, since the observer indexes the new list with this value.
        currentSelectHeaderIndex = 0
        presenter.getUser(this.type, searchView.text.toString())
    }

    /**
     * 按姓名拼音首字母排序人员，并生成侧边索引
     */
    private fun sortUserData(data: CommonMapUserBean): CommonMapUserBean {
        // Uppercasing with Locale.ROOT keeps letters the same on any device locale; sorted then
        // distinct yields each letter once in ascending order. A null userList leaves the index
        // and the person list empty.
        val indexArr = data.userList?.map {
            PinyinUtils.getPinyinFirstLetter(it.userName).uppercase(Locale.ROOT)
        }?.sorted()?.distinct()
        val userList = data.userList

        val sortedUserList: MutableList<CommonMapUserBean> = mutableListOf()
        val indexArray = mutableListOf<Int>()
        indexArr?.forEach {
            // The start row is recorded before that letter's people are added, so indexArray[i] is
            // the first row of letter i. For example, Bai, Chen, Cao give letters [B, C], starts
            // [0, 1] and order Bai, Chen, Cao, because filter keeps the original order within a
            // letter.
            indexArray.add(sortedUserList.size)
            // The pinyin letter is recomputed for every user on every letter, so the cost grows
            // with letters times users.
            userList?.filter { item ->
                PinyinUtils.getPinyinFirstLetter(item.userName).uppercase(Locale.ROOT) == it
            }?.let { list ->
                sortedUserList.addAll(list)
            }
        }

        // The results are written back into the bean passed in, which is the same object held by
        // the header list, rather than into a copy.
        data.indexArrayItem = indexArr?.toMutableList() ?: mutableListOf()
        data.indexArray = indexArray
        data.userList = sortedUserList
        data.isSort = true
        return data
    }

    inner class PersonGridAdapter :
        BaseQuickAdapter<CommonMapUserBean, BaseViewHolder>(R.layout.item_person_list) {
        override fun convert(holder: BaseViewHolder, item: CommonMapUserBean) {
            // The selected tag is hidden unless the bean is ticked, so a toggle plus
            // notifyItemChanged is enough to redraw it.
            holder.setText(R.id.person_name, item.userName)
                .setGone(R.id.selected_tag, !item.isSelected)
        }

    }

    inner class HeaderListAdapter :
        BaseQuickAdapter<CommonMapUserBean, BaseViewHolder>(R.layout.item_header_list) {
        override fun convert(holder: BaseViewHolder, item: CommonMapUserBean) {
            // A group with no name shows the "未知" fallback passed to toStr.
            holder
                .setText(R.id.title, item.name.toStr("未知"))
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
     * Passed through the intent as a Serializable extra, which works because Kotlin enums are
     * Serializable.
     */
    enum class PersonSelectMode {
        SINGLE, MULTIPLE,
    }
}
