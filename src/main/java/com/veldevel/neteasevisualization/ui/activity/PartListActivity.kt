/*
 * Shows a searchable, paged list of spare parts for the user to pick from, and returns the choice
 * as JSON in the result intent with result code 1. Launch extras set single or multiple mode, the
 * ids to hide, the ids to preselect, whether preselected items are locked, and the selection cap.
 * getData asks the view model for a page, and the observer filters and marks that page before
 * handing it to loadListData. selectedList is shared by the observer, the item clicks and the tag
 * clicks, and updateTagView must follow each change so the tags and the button count match it.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.databinding.ActivityPartListBinding
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.viewmodel.request.RequestCommonViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity

class PartListActivity : BaseVmVbActivity<RequestCommonViewModel, ActivityPartListBinding>() {
    private var isMultipleSelect = false
    private var ignoreId: LongArray? = null
    private var defaultSelectedId: LongArray? = null
    private var cannotCancelDefault: Boolean = false
    private var searchText: String? = null
    private lateinit var loadSir: LoadService<Any>
    private var maxSelectedNumber = 100
    private val selectedList = ArrayList<PartBean>()
    private val listAdapter: PartListAdapter by lazy { PartListAdapter() }
    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(this@PartListActivity) }

    private lateinit var confirmTv: TextView

    override fun createObserver() {
        mViewModel.partListResult.observe(this) { pageResponse ->
            selectedList.clear()
            updateTagView()
            // Hides ignored ids. The break right after remove ends the inner loop before it
            // iterates the changed list again. For example, with ignoreId [3, 7] and page ids 1,
            // 3, 5, only 3 is removed.
            ignoreId?.let { ignoreId ->
                for (id in ignoreId) {
                    for (bean in pageResponse.listData) {
                        if (bean.id == id) {
                            pageResponse.listData.remove(bean)
                            break
                        }
                    }
                }
            }
            // Preselects every bean whose id is in defaultSelectedId, refreshing the tags after
            // each match.
            defaultSelectedId?.let { ids ->
                for (bean in pageResponse.listData) {
                    if (ids.contains(bean.id)) {
                        bean.selected = true
                        selectedList.add(bean)
                        updateTagView()
                    }
                }
            }
            loadListData(pageResponse, listAdapter, loadSir, mViewBind.recyclerView, mViewBind.swipeContent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initExtra()
        confirmTv = findViewById(R.id.confirm_tv)
        // The confirm button exists only for multiple selection; single mode confirms through a
        // popup instead.
        confirmTv.visibility = if (isMultipleSelect) View.VISIBLE else View.GONE
        confirmTv.setOnClickListener {
            if (selectedList.isEmpty()) {
                Toasty.info(this, "请选择人员").show()
            } else {
                val intent = Intent()
                // Sends the whole selection as a JSON array under "personBeanJson".
                intent.putExtra("personBeanJson", GsonUtils.toJson(selectedList))
                setResult(1, intent)
                finish()
            }
        }
        // The load-state retry action reloads the list from the first page.
        loadSir = mViewBind.swipeContent.loadServiceInit { getData() }
        with(mViewBind.includeToolbar) {
            title.text = intent.getStringExtra("title") ?: "选择备品备件"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener { finish() }
        }
        with(mViewBind.includeSearchbar.searchTv) {
            hint = "输入备品备件名称搜索"
            setOnKeyListener {
                hideSoftKeyboard(this@PartListActivity)
                // The stored text is reused by every later getData call, so pull-to-refresh keeps
                // the current filter.
                searchText = it
                getData()
            }
        }
        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter)
        mViewBind.swipeContent.init {
            getData()
        }
        // Tags carry only part names, so matching is by partName, and the last match wins. Every
        // list item with that name is unmarked.
        mViewBind.tagGroup.setOnTagClickListener { text ->
            var index: Int? = null
            for (indexedValue in selectedList.withIndex()) {
                if (indexedValue.value.partName == text) {
                    index = indexedValue.index
                }
            }
            index?.let {
                selectedList.removeAt(it)
                updateTagView()
            }
            for (indexedValue in listAdapter.data.withIndex()) {
                if (indexedValue.value.partName == text) {
                    indexedValue.value.selected = false
                    index = indexedValue.index
                }
            }
            index?.let {
                listAdapter.notifyItemChanged(it)
            }
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val userBean = adapter.data[position] as PartBean
            if (isMultipleSelect) {
                // Locked defaults can't be toggled off, but only when cannotCancelDefault was
                // passed.
                if (cannotCancelDefault && defaultSelectedId?.contains(userBean.id) == true) {
                    CustomToast.showToast(this, "默认选中，无法取消")
                } else {
                    // The cap only blocks adding. With a cap of 2 and two items selected, tapping
                    // a third shows the toast, while tapping a selected one still removes it.
                    if (selectedList.size >= maxSelectedNumber && userBean.selected.not()) {
                        CustomToast.showToast(this, "最多可选择${maxSelectedNumber}个")
                    } else {
                        userBean.selected = !userBean.selected
                        // Toggles membership so the list follows the bean's selected flag.
                        if (selectedList.contains(userBean)) selectedList.remove(userBean) else selectedList.add(userBean)
                        adapter.notifyItemChanged(position)
                        updateTagView()


                    }
                }
            } else {
                // Single mode returns one bean under "partBeanJson" once the popup is confirmed.
                XPopup.Builder(this)
                        .asConfirm("确认选择${userBean.partName}?", null) {
                            val intent = Intent()
                            intent.putExtra("partBeanJson", GsonUtils.toJson(userBean))
                            setResult(1, intent)
                            finish()
                        }.show()
            }
        }
        getData()
    }

    private fun updateTagView() {
        val tags = selectedList.map { it.partName }
        mViewBind.tagGroup.setTags(tags)
        // The button label shows the count, for example "确认(3)" for three selections.
        mViewBind.confirmTv.text = "确认(${tags.size})"
        if (tags.isEmpty()) {
            mViewBind.tagGroup.visibility = View.GONE
        } else {
            mViewBind.tagGroup.visibility = View.VISIBLE
        }
    }

    private fun initExtra() {
        isMultipleSelect = intent.getBooleanExtra("isMultipleSelect", false)
        ignoreId = intent.getLongArrayExtra("ignoreId")
        defaultSelectedId = intent.getLongArrayExtra("defaultSelectedId")
        cannotCancelDefault = intent.getBooleanExtra("cannotCancelDefault", false)
        // With no extra, the cap defaults to 100.
        maxSelectedNumber = intent.getIntExtra("maxSelectedNumber", 100)
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    private fun getData(isRefresh: Boolean = true) {
        // Every caller here uses the default true, so each request shows the refresh spinner and
        // sends the current searchText.
        mViewBind.swipeContent.isRefreshing = isRefresh
        mViewModel.partListRequest(isRefresh, searchText)
    }


    inner class PartListAdapter : BaseQuickAdapter<PartBean, BaseViewHolder>(R.layout.list_item_style2) {
        override fun convert(holder: BaseViewHolder, item: PartBean) {
            holder.setText(R.id.title_tv, item.partName)
            // The check icon is hidden for unselected items.
            holder.setGone(R.id.check_iv, !item.selected)

        }
    }
}
