/*
 * Shows a two-pane picker of devices grouped under string keys. The left list holds the keys of a
 * map delivered by CommonDataPresenter, and the right list holds the devices under the selected
 * key. getData sends the search text and workshop filters, and the deviceListData1 observer resets
 * the selection to the first key and fills both lists. Tapping the option bar loads workshops into
 * a popup, and picking one stores its id and reloads. Tapping a device that is not in production
 * returns it as JSON and closes the screen.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * 选择设备
 */
class DeviceListStyle1Activity : BaseActivity() {
    lateinit var mLRecyclerView: RecyclerView
    lateinit var mRRecyclerView: RecyclerView
    lateinit var mRAdapter: RightListAdapter
    lateinit var mLAdapter: LeftListAdapter
    lateinit var commonPresenter: CommonDataPresenter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var searchBar: LinearLayout
    lateinit var searchTv: EditText
    private var workShopId: Long? = null

    // 车间列表
    lateinit var optionBar: LinearLayout
    lateinit var optionTitle: TextView

    /**
     * Position, in the key order of mData, that the left list highlights. LeftListAdapter reads it
     * in convert, so it must be updated before the list is redrawn.
     */
    private var selectedGroupIndex = 0
    /**
     * Last non-empty device map. An empty response sets it to null and clears both lists at the
     * same time.
     */
    private var mData: Map<String, List<DeviceBean>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list_style1)

        kProgressHUD = KProgressHUD(this)
        commonPresenter = CommonDataPresenter(this)

        // initView must run before getData because getData reads searchTv. The observers are
        // registered before the first request is sent.
        initView()
        initDataObserve()
        getData()
    }

    fun initView() {
        val topBar = findViewById<View>(R.id.main_bar)

        topBar.findViewById<TextView>(R.id.common_title).text = "选择设备"
        topBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        searchBar = this.findViewById(R.id.search_bar)
        searchTv = this.findViewById<EditText>(R.id.search_tv).apply {
            // A search key press reloads with the current text and any workshop already chosen.
            setOnSearchKeyListener {
                getData()
            }
        }

        optionBar = findViewById(R.id.option_bar)
        optionTitle = optionBar.findViewById(R.id.option_title)
        optionBar.setOnClickListener {
            // The spinner shown here is dismissed by the workShopListData observer, whether the
            // request succeeds or fails.
            kProgressHUD.show()
            commonPresenter.getWorkShopList()
        }

        mLAdapter = LeftListAdapter()
        mLRecyclerView = this.findViewById<RecyclerView>(R.id.header_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@DeviceListStyle1Activity)
            addItemDecoration(SpaceItemDecoration(1f))
            adapter = mLAdapter
        }
        mLAdapter.setOnItemClickListener { adapter, view, position ->
            selectedGroupIndex = position
            // Redraws every row, so the old highlight is cleared and the new one is applied.
            mLAdapter.notifyDataSetChanged()
            // Copies the keys into a list so a tapped position maps to a key. This relies on the
            // map iterating in the same order it had when its keys were given to mLAdapter. For
            // example, with keys [A, B, C], tapping position 1 shows B's devices.
            val key = ArrayList(mData!!.keys)[selectedGroupIndex]
            val arr = mData!![key]
            mRAdapter.setList(arr)
        }

        mRAdapter = RightListAdapter().apply {
            setEmptyView(R.layout.common_no_data)
        }
        mRRecyclerView = this.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@DeviceListStyle1Activity)
            addItemDecoration(SpaceItemDecoration(1f))
            adapter = mRAdapter
        }
        mRAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as DeviceBean
            // Devices in production are also drawn at half opacity by RightListAdapter, and here
            // they are refused.
            if (data.procedureFlag) {
                // 如果设备已经有生成了不可以选择
                CustomToast.showToast(this, "该设备正在生产无法选择")
                return@setOnItemClickListener
            }

            val intent = Intent()
            intent.putExtra("data", GsonUtils.toJson(data))
            // The caller receives the device under "data" with result code 1, which is not
            // RESULT_OK (-1).
            setResult(1, intent)

            finish()
        }
    }

    private fun initDataObserve() {
        commonPresenter.deviceListData1.observe(this) {
            // Dismisses the spinner that getData showed, whatever the outcome.
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data

                if (data.isNullOrEmpty()) {
                    mData = null
                    mLAdapter.setList(null)
                    mRAdapter.setList(null)

                    return@observe
                }

                // Every fresh result starts back at the first key, so an index left over from an
                // earlier map cannot point past the new keys.
                selectedGroupIndex = 0
                mData = data
                mLAdapter.setList(data.keys)

                val arr = data[ArrayList(data.keys)[selectedGroupIndex]]
                mRAdapter.setList(arr)
            } else {
                CustomToast.showToast(this, it.msg)
                // A failed device load shows the message and closes the picker.
                finish()
            }
        }

        commonPresenter.workShopListData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data
                if (data.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可以选择的车间")
                    return@observe
                }

                // Names keep the order of it.data, so the popup position indexes straight back
                // into that list.
                val nameArr = it.data!!.map {
                    it.name
                }
                XPopup.Builder(this)
                    .asCenterList(
                        "选择车间",
                        nameArr.toTypedArray()
                    ) { position, text ->
                        optionTitle.text = text
                        // The chosen workshop id stays in force for later searches until another
                        // workshop is picked.
                        workShopId = it.data!![position].id
                        getData()
                    }
                    .show()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * Builds the request filters from the current state. Empty search text is left out, and
     * workShopId is sent only after a workshop is picked. For example, text "A1" and workshop 7
     * give {searchText="A1", workShopId=7}.
     */
    fun getData() {
        val searchVal = searchTv.text.toString()
        val param = mutableMapOf<String, Any>()
        if (searchVal.isNotEmpty()) {
            param["searchText"] = searchVal
        }
        workShopId?.apply {
            param["workShopId"] = this
        }
        kProgressHUD.show()
        commonPresenter.getDeviceListData1(param)
    }

    inner class LeftListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_header_list) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // The selected row gets a blue1 background with white text. All other rows get a white
            // background with title3 text.
            holder.setText(R.id.title, item)
                .setBackgroundResource(
                    R.id.root_view,
                    if (selectedGroupIndex == holder.layoutPosition) R.color.blue1 else R.color.white
                )
                .setTextColorRes(
                    R.id.title,
                    if (selectedGroupIndex != holder.layoutPosition) R.color.title3 else R.color.white
                )
        }
    }

    inner class RightListAdapter :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device_style1_list) {

        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            // The title joins the code and the name. The "生产中" subtitle appears only for devices
            // in production, and the selected tag is always hidden.
            holder.setText(
                R.id.person_name,
                listOf(item.deviceCode, item.deviceName).infoJointBeautify()
            )
            .setTextColorRes(R.id.person_name, R.color.title1)
            .setText(R.id.sub_title, "生产中")
            .setGone(R.id.sub_title, item.procedureFlag.not())
            .setGone(R.id.selected_tag, true)

            // 调整透明度
            holder.getView<LinearLayout>(R.id.root_view).apply {
                // Half opacity marks the in-production devices that the item click refuses.
                alpha = if (item.procedureFlag) 0.5f else 1f
            }
        }
    }
}
