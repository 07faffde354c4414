/*
 * Lets the user pick devices from server-loaded groups and returns the picks to the calling screen
 * as JSON with result code 1. Each load goes through getData into the presenter, and the observer
 * fills the group list on the left and the device list for the highlighted group. Before a group
 * is shown, sortUserData orders its devices by first letter and records where each letter starts;
 * the letter sidebar uses that to scroll. currentSelectHeaderIndex is shared by the loader, both
 * click listeners, the sidebar and the header adapter, and getData resets it to 0 before every
 * request.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Context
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
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.CommonMapDeviceBean
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.presenter.SelectDevicePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.WaveSideBar
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * The screen runs in SINGLE or MULTIPLE mode, taken from the "selectionMode" extra.
 */
class SelectDeviceActivity : BaseActivity() {

    private lateinit var kProgressHUD: KProgressHUD
    private lateinit var presenter: SelectDevicePresenter

    private lateinit var searchView: EditText
    private lateinit var headerRecyclerView: RecyclerView
    private lateinit var headerListAdapter: HeaderListAdapter
    private lateinit var deviceAdapter: PersonGridAdapter
    private lateinit var deviceRecyclerView: RecyclerView

    private var selectionMode: PersonSelectMode = PersonSelectMode.SINGLE
    private lateinit var sideBar: WaveSideBar
    /**
     * Position of the highlighted group in headerListAdapter.data; the sidebar and the header
     * highlight both read it.
     */
    private var currentSelectHeaderIndex = 0
    /**
     * Device category sent to the presenter: 1 or 2, set from the index of the tapped type tab
     * plus one.
     */
    private var type = 1
    private lateinit var confirmBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_device)
        kProgressHUD = ToolUtils.initProgressHUD(this)
        presenter = SelectDevicePresenter(this)
        // A missing extra falls back to SINGLE.
        selectionMode = (intent.getSerializableExtra("selectionMode") ?: PersonSelectMode.SINGLE) as PersonSelectMode
        val inflate = findViewById<View>(R.id.main_bar)
        inflate.findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title") ?: "选择设备"
        inflate.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        confirmBtn = inflate.findViewById(R.id.common_right_func)
        confirmBtn.text = "确认"
        // The confirm button only appears in MULTIPLE mode, since SINGLE returns on the first tap.
        confirmBtn.visibility = if (this.selectionMode == PersonSelectMode.MULTIPLE) View.VISIBLE else View.GONE
        confirmBtn.setOnClickListener {
            // Selections are gathered from every group, not just the visible one, because the
            // isSelected flags live on the beans themselves. A device id found in more than one
            // group is returned once, keeping the first one seen.
            val list = headerListAdapter.data.flatMap { it.deviceList }
                .filter { it.isSelected }
                .distinctBy { it.deviceId }
            val intent = Intent()
            intent.putExtra("data", GsonUtils.toJson(list))
            setResult(1, intent)
            finish()
        }
        searchView = findViewById(R.id.search_text)
        searchView.setOnSearchKeyListener {
            currentSelectHeaderIndex = 0
            ToolUtils.hideInputMethod(this)
            getData()
        }
        val tvList = listOf<TextView>(
            findViewById(R.id.type1),
            findViewById(R.id.type2)
        )
        // Tapping a tab greys both tabs, turns the tapped one blue and reloads with the new type,
        // which also resets the group index.
        tvList.forEachIndexed { index, _ ->
            tvList[index].setOnClickListener {
                tvList.forEach { it.setBackgroundResource(R.drawable.gray_corner_bg) }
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
        // notifyItemChanged only schedules a rebind, so convert runs after
        // currentSelectHeaderIndex has moved and colours the new row blue and the old one plain. A
        // group already sorted by an earlier visit is reused, so sorting runs at most once per
        // loaded group.
        headerListAdapter.setOnItemClickListener { _, _, index ->
            headerListAdapter.notifyItemChanged(currentSelectHeaderIndex)
            headerListAdapter.notifyItemChanged(index)
            currentSelectHeaderIndex = index
            val data =
                if (headerListAdapter.data[index].isSort) headerListAdapter.data[index]
                else sortUserData(headerListAdapter.data[index])
            deviceAdapter.setList(data.deviceList)
            sideBar.setIndexItemsArray(data.indexArrayItem.toTypedArray())
        }
        deviceRecyclerView = findViewById(R.id.recycler_view)
        deviceRecyclerView.layoutManager = LinearLayoutManager(this)
        deviceRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        deviceAdapter = PersonGridAdapter()
        // Shown in place of the list when a group has no devices or the list is cleared.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        deviceAdapter.setEmptyView(emptyView)
        deviceRecyclerView.adapter = deviceAdapter
        deviceAdapter.setOnItemClickListener { adapter, _, index ->
            val item = adapter.data[index] as CommonMapDeviceBean
            // Header rows cannot be picked.
            if (item.isHeader) return@setOnItemClickListener
            if (selectionMode == PersonSelectMode.SINGLE) {
                val intent = Intent()
                intent.putExtra("data", GsonUtils.toJson(item))
                setResult(1, intent)
                finish()
            } else {
                // The flag is flipped on the shared bean, so it survives switching groups and is
                // seen by the confirm button.
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(index)
            }
        }
        sideBar = findViewById(R.id.side_bar)
        // The tapped letter is looked up in the highlighted group's letter list, and the matching
        // start position is scrolled to the top of the list.
        sideBar.setOnSelectIndexItemListener { index ->
            val section = headerListAdapter.data[currentSelectHeaderIndex].indexArrayItem.indexOf(index)
            val position = headerListAdapter.data[currentSelectHeaderIndex].indexArray[section]
            (deviceRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        // Handles each result from the presenter while this activity's lifecycle is active.
        presenter.commonResult.observe(this) { r ->
            if (r.isSuccess) {
                val data = r.data
                if (data.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有设备数据")
                    // getData has already reset the index to 0, so the groups and letters of the
                    // last load are cleared rather than left to be read with it.
                    headerListAdapter.setList(null)
                    deviceAdapter.setList(null)
                    sideBar.setIndexItemsArray(arrayOf())
                    return@observe
                }
                // Groups are shown in ascending type order. The index is 0 here because getData
                // has just reset it, so the first group is sorted and shown.
                val list = data.sortedBy { it.type }
                val d = sortUserData(list[currentSelectHeaderIndex])
                headerListAdapter.setList(list)
                deviceAdapter.setList(d.deviceList)
                sideBar.setIndexItemsArray(d.indexArrayItem.toTypedArray())
            } else {
                CustomToast.showToast(this, r.msg)
                // A failed load shows the message and closes the screen without setting a result.
                finish()
            }
        }
        getData()
    }

    private fun getData() {
        // Any earlier index may not exist in the new response, so every load starts from the first
        // group.
        currentSelectHeaderIndex = 0
        presenter.getDevice(type, searchView.text.toString())
    }

    /**
     * The row at currentSelectHeaderIndex gets a blue background with white text; every other row
     * gets the plain colours.
     */
    inner class HeaderListAdapter : BaseQuickAdapter<CommonMapDeviceBean, BaseViewHolder>(R.layout.item_header_list) {
        override fun convert(holder: BaseViewHolder, item: CommonMapDeviceBean) {
            holder.setText(R.id.title, item.name.toStr("未知"))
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

    inner class PersonGridAdapter :
        BaseQuickAdapter<CommonMapDeviceBean, BaseViewHolder>(R.layout.item_device_style1_list) {

        override fun convert(holder: BaseViewHolder, item: CommonMapDeviceBean) {
            // The tick mark is hidden unless the device is selected.
            holder.setText(R.id.person_name, listOf(item.deviceCode, item.deviceName).infoJointBeautify())
                .setGone(R.id.selected_tag, !item.isSelected)
        }
    }

    // Groups devices by the pinyin first letter of their code and records where each letter group starts
    private fun sortUserData(data: CommonMapDeviceBean): CommonMapDeviceBean {
        // Letters are upper-cased, sorted and de-duplicated, so "a1", "B2", "A3" give [A, B].
        val letterList = data.deviceList.map { PinyinUtils.getPinyinFirstLetter(it.deviceCode).uppercase() }
            .sorted()
            .distinct()
        val list = data.deviceList
        val newList = mutableListOf<CommonMapDeviceBean>()
        val letterCount = mutableListOf<Int>()
        letterList.forEach { letter ->
            letterCount.add(newList.count { !it.isHeader })
            // Devices keep their original order within each letter, so the result is [a1, A3, B2].
            newList.addAll(list.filter { PinyinUtils.getPinyinFirstLetter(it.deviceCode).uppercase() == letter })
        }
        // The passed bean is changed in place. Since it is the same object held by
        // headerListAdapter.data, the sorted list, the letters and isSort stay with the group for
        // later taps.
        data.indexArrayItem = letterList.toMutableList()
        data.indexArray = letterCount
        data.deviceList = newList
        data.isSort = true
        return data
    }

    /**
     * Sent by the caller as a serializable extra to choose between returning one device on tap or
     * a confirmed list.
     */
    enum class PersonSelectMode {
        SINGLE,
        MULTIPLE
    }

}
