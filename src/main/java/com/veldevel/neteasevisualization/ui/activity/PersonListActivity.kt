/*
 * Shows a person list grouped by pinyin initial and lets the user pick one person or several, then
 * returns the choice as JSON with result code 1. initView reads the intent options, wires the
 * views and calls getData, which asks the view model for the list. createObserver gets each result
 * and handles it in order: it drops ignored ids, marks the default picks, regroups the rows as A–Z
 * then "#", and fills the side bar index and the adapter. selectedList is shared state: item
 * clicks, tag clicks, the confirm button and updateTagView all read or change it.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.loadListData
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.setOnKeyListener
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.databinding.ActivityPersonListBinding
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.viewmodel.request.RequestCommonViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import java.util.LinkedHashMap

class PersonListActivity :
    BaseVmVbActivity<RequestCommonViewModel, ActivityPersonListBinding>() {

    /**
     * Assigned in initView. createObserver passes it to loadListData, and reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var loadSir: LoadService<Any>

    private lateinit var confirmTv: TextView

    /**
     * 是否是多选
     */
    private var isMultipleSelect: Boolean = false

    /**
     * 最多选几个
     */
    private var maxSelectedNumber = 100

    /**
     * 已经选择的列表
     */
    private val selectedList = ArrayList<PersonBean>()

    /**
     * 需要排除的id
     */
    private var ignoreId: LongArray? = null

    /**
     * 默认选中的id
     */
    private var defaultSelectedId: LongArray? = null

    /**
     * 默认选中的id，是否固定选中，不允许用户取消
     */
    private var cannotCancelDefault = false

    /**
     * 通讯录分组信息
     */
    private val sectionData = ArrayList<Map<String, List<PersonBean>>>()

    /**
     * 通讯录分组，对应的人员列表下标
     */
    private val sectionIndex = LinkedHashMap<String, Int>()

    /**
     * Stays null until the user searches. After that, every getData call sends it, including
     * pull-to-refresh and retry.
     */
    private var searchText: String? = null

    /**
     * 通讯录列表适配器  RecyclerView
     */
    private val listAdapter by lazy { PersonListAdapter() }
    /**
     * Built lazily, so the HUD is created only on the first showLoading or dismissLoading call.
     */
    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    /**
     * 接收人员列表结果，按拼音首字母分组
     */
    override fun createObserver() {
        // Each result rebuilds the selection from scratch, so a refresh or a search drops picks
        // made by hand and keeps only the default ids.
        mViewModel.personListResult.observe(this, Observer { resultState ->
            //获取通讯录列表结果
            selectedList.clear()
            updateTagView()
            // For each ignored id, only the first matching person is removed. The break is needed
            // because going on with the for loop over a list that was just changed would throw
            // ConcurrentModificationException.
            ignoreId?.forEach { id ->
                for (personBean in resultState.listData) {
                    if (personBean.id == id) {
                        resultState.listData.remove(personBean)
                        break
                    }
                }
            }
            // Default ids are marked selected and added to selectedList before grouping, so their
            // tags and the confirm count show at once.
            defaultSelectedId?.let { ids ->
                resultState.listData.forEach { personBean ->
                    if (ids.contains(personBean.id)) {
                        personBean.selected = true
                        selectedList.add(personBean)
                        updateTagView()
                    }
                }
            }
            sectionData.clear()
            // The initials are uppercased, sorted and de-duplicated. Example: persons with
            // initials a, a, b, 1 give ["1", "A", "B"].
            resultState.listData.map { PinyinUtils.getPinyinFirstLetter(it.name) }
                .map { it.uppercase() }.sorted().distinct().apply {
                    val data = resultState.listData
                    val list1 = ArrayList<PersonBean>()
                    val list2 = ArrayList<PersonBean>()
                    forEach {
                        val listData1 =
                            data.filter { person -> PinyinUtils.getPinyinFirstLetter(person.name).uppercase() == it }
                        // This is a String range, so the test compares text in lexicographic
                        // order. Groups that pass keep their sorted order in list1, and all other
                        // groups are collected in list2.
                        if (it in "A".."Z") {
                            list1.addAll(listData1)
                            sectionData.add(mapOf(it to listData1))
                            // Gives the start position of this group in the flattened list.
                            // Continuing the example: A has 2 persons, so its offset is 0; B has
                            // 1, so its offset is 2.
                            sectionIndex[it] = list1.size - listData1.size
                        } else {
                            list2.addAll(listData1)
                        }
                    }
                    list1.addAll(list2)
                    // The "#" section is always added, even when list2 is empty. Its offset is
                    // then list1.size. In the example, one "1" person makes list1 size 4, so "#"
                    // maps to 4 - 1 = 3.
                    sectionData.add(mapOf("#" to list2))
                    sectionIndex["#"] = list1.size - list2.size
                    resultState.listData.clear()
                    resultState.listData.addAll(list1)
                    // Side bar labels follow the order of sectionData: the letter groups first,
                    // then "#".
                    mViewBind.sideBar.setIndexItemsArray(sectionData.map { it.keys.first() }
                        .toTypedArray())
                }
            // Passes the regrouped list, along with the adapter, the load-state service and the
            // refresh view, to the shared list loader.
            loadListData(
                resultState,
                listAdapter,
                loadSir,
                mViewBind.recyclerView,
                mViewBind.swipeContent
            )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        //初始化启动参数
        isMultipleSelect = intent.getBooleanExtra("isMultipleSelect", false)
        ignoreId = intent.getLongArrayExtra("ignoreId")
        defaultSelectedId = intent.getLongArrayExtra("defaultSelectedId")
        cannotCancelDefault = intent.getBooleanExtra("cannotCancelDefault", false)
        // If the caller sends no limit, up to 100 persons can be picked.
        maxSelectedNumber = intent.getIntExtra("maxSelectedNumber", 100)

        confirmTv = findViewById(R.id.confirm_tv)
        // In single-select mode the confirm button is hidden, because picking a row ends the
        // screen through a dialog.
        confirmTv.visibility = if (isMultipleSelect) View.VISIBLE else View.GONE
        confirmTv.setOnClickListener {
            if (selectedList.isEmpty()) {
                Toasty.info(this, "请选择人员").show()
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("personBeanJson", GsonUtils.toJson(selectedList))
            // Result code 1 is not RESULT_OK (-1), so callers must check for 1. The extra holds a
            // JSON array of the selected persons.
            this.setResult(1, intent)
            finish()
        }

        //初始化 界面管理者
        loadSir = mViewBind.swipeContent.loadServiceInit {
            //点击重试时触发的操作
            getData()
        }

        mViewBind.includeToolbar.backLl.visibility = View.VISIBLE
        mViewBind.includeToolbar.backLl.setOnClickListener {
            finish()
        }
        mViewBind.includeToolbar.title.text = intent.getStringExtra("title") ?: "选择人员"

        val searchEdit = mViewBind.includeSearchbar.searchTv
        searchEdit.hint = "输入人员信息搜索"
        // Stores the entered text as the query for every later request, then reloads.
        searchEdit.setOnKeyListener { text ->
            hideSoftKeyboard(this)
            //开始搜索
            searchText = text
            getData()
        }

        //人员列表，初始化以及点击 处理
        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter)
        mViewBind.swipeContent.init {
            //刷新回调
            getData()
        }

        // An index label with no stored offset falls back to position 0, the top of the list.
        mViewBind.sideBar.setOnSelectIndexItemListener { index ->
            val i = sectionIndex[index] ?: 0
            val leftMgr: LinearLayoutManager =
                mViewBind.recyclerView.layoutManager as LinearLayoutManager
            leftMgr.scrollToPositionWithOffset(i, 0)
        }

        val tag_group = mViewBind.tagGroup

        // The tag text is a person's name, so matching is by name. If two selected persons share a
        // name, the last one is removed.
        tag_group.setOnTagClickListener {
            //点击删除号，取消该Tag的选中
            var index : Int? = null
            for (iv in selectedList.withIndex()) {
                if (iv.value.name == it) {
                    index = iv.index
                }
            }
            if (index != null) {
                // When defaults are locked, a tag that belongs to a default id shows a toast, and
                // the listener returns before anything changes.
                if (cannotCancelDefault) {
                    defaultSelectedId?.forEach { id ->
                        if (id == selectedList[index].id) {
                            CustomToast.showToast(this, "默认选中，无法取消")
                            return@setOnTagClickListener
                        }
                    }
                }
                selectedList.removeAt(index)
                updateTagView()
            }

            // The index variable is reused here. It becomes the adapter position of the last row
            // whose name matches, and that row is the one redrawn. If no row matches, it keeps the
            // index from selectedList.
            for (iv in listAdapter.data.withIndex()) {
                if (iv.value.name == it) {
                    iv.value.selected = false
                    index = iv.index
                }
            }
            if (index == null) return@setOnTagClickListener
            listAdapter.notifyItemChanged(index!!)
        }

        listAdapter.setOnItemClickListener { adapter, _, position ->
            val person = adapter.data[position] as PersonBean
            if (isMultipleSelect) {
                if (cannotCancelDefault) {
                    defaultSelectedId?.forEach { id ->
                        if (id == person.id) {
                            CustomToast.showToast(this, "默认选中，无法取消")
                            return@setOnItemClickListener
                        }
                    }
                }

                // The limit applies only when adding a person. Deselecting still works when the
                // limit is reached.
                if (selectedList.size >= maxSelectedNumber && !person.selected) {
                    CustomToast.showToast(this, "最多可选择${maxSelectedNumber}个")
                    return@setOnItemClickListener
                }
                // The selected flag drives the row colour and check mark, and selectedList drives
                // the tags and the result. They are toggled together to keep them in step.
                person.selected = !person.selected
                if (selectedList.contains(person)) {
                    selectedList.remove(person)
                } else {
                    selectedList.add(person)
                }
                adapter.notifyItemChanged(position)
                updateTagView()
            } else {
                //如果是单选模式，确认后直接返回
                XPopup.Builder(this)
                    .asConfirm("确认选择${person.name}?", null) {
                        val intent = Intent()
                        intent.putExtra("personBeanJson", GsonUtils.toJson(person))
                        this.setResult(1, intent)
                        finish()
                    }
                    .show()
            }
        }

        getData()
    }

    /**
     * Rebuilds every tag from selectedList, updates the confirm count, and hides the tag group
     * when nothing is selected.
     */
    private fun updateTagView() {
        val list = selectedList.map { it.name }
        mViewBind.tagGroup.setTags(list)
        mViewBind.confirmTv.text = "确认(${list.size})"
        if (list.isEmpty()) {
            mViewBind.tagGroup.visibility = View.GONE
        } else {
            mViewBind.tagGroup.visibility = View.VISIBLE
        }
    }

    /**
     * 加载页面数据
     */
    private fun getData(isRefresh: Boolean = true) {
        // Every caller uses the default, so each request asks for a refreshed first load and shows
        // the refresh spinner.
        mViewBind.swipeContent.isRefreshing = isRefresh
        mViewModel.personListRequest(isRefresh, searchText)
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    /**
     * 人员列表适配器
     */
    inner class PersonListAdapter : BaseQuickAdapter<PersonBean, BaseViewHolder>(
        R.layout.list_item_style2
    ) {
        /**
         * Selected rows show blue text and the check icon. All other rows show black text, and the
         * icon is gone.
         */
        override fun convert(holder: BaseViewHolder, item: PersonBean) {
            holder.setText(R.id.title_tv, item.name)
            holder.setTextColorRes(
                R.id.title_tv,
                if (item.selected) R.color.color_main_blue else R.color.black
            )
            holder.setGone(R.id.check_iv, !item.selected)
        }
    }

}
