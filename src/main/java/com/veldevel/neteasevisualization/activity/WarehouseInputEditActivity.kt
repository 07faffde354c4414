/*
 * Builds an inbound-stock submission from one or more material entries, each edited in its own
 * WarehouseInputEditFragment shown as a tab of a ViewPager. The lists models and fragments are
 * kept in the same index order: adding, closing or loading entries changes both and then calls
 * updateTabAndAdapter, which rebuilds the pager adapter and every tab view. In edit mode the
 * existing record is fetched through the presenter, and its per-material options become tabs in
 * resultInputDetail; otherwise one blank entry seeded with the passed material code is shown. The
 * done button checks every fragment's model, assembles a nested map and hands it to the presenter,
 * whose answer arrives in resultAddOrUpdateInfo.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.WarehouseInputEditFragment
import com.veldevel.neteasevisualization.fragment.WarehouseManageFragment
import com.veldevel.neteasevisualization.interfaces.IWarehouseInputView
import com.veldevel.neteasevisualization.presenter.WarehouseInputPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

//入库新增详情页面
class WarehouseInputEditActivity  : BaseActivity(), WarehouseInputEditFragment.InputEditFragmentInterface,
    IWarehouseInputView {

    private var inputPresenter: WarehouseInputPresenter? = null

    /**
     * Read once when the activity is constructed, from UserDataHelper's last user; the same value
     * is put into each detail row and into the top-level map.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    private var viewPage: ViewPager? = null
    private var selectTabIndex: Int = 0
    var tablayout: TabLayout? = null

    /**
     * Order defines both pager positions and tab numbering; entry i here pairs with models[i] when
     * entries come from the add icon, initView or showData.
     */
    var fragments = arrayListOf<WarehouseInputEditFragment>()
    private var models = ArrayList<MaterielInfoBean>()

    private var myadapter: MyPageAdapter? = null
    private var doneBtn: Button? = null

    var id: Int? = null
    private var isEdit: Boolean? = null
    var remark: String? = null
    private var auditRemark: String? = null
    var materialCode:String? = null  //物料号

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to -1 when the extra is absent; it is only sent, as map["id"], when isEdit is
        // true.
        id = intent.getIntExtra("id", -1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        remark = intent.getStringExtra("remark")
        auditRemark = intent.getStringExtra("auditRemark")
        materialCode = intent.getStringExtra("materialCode")
        // Must come before initView, which looks up every view by id in this layout.
        setContentView(R.layout.activity_warehouse_input_edit)
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // The activity is passed both as context and as IWarehouseInputView, so presenter results
        // come back through the result callbacks below.
        inputPresenter = WarehouseInputPresenter(this, this)

        val tab = findViewById<ConstraintLayout>(R.id.center_tool_bar)

        tab.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        val title = tab.findViewById<TextView>(R.id.common_title)

        // Appends a blank entry to both lists, then rebuilds the adapter and tabs, which also
        // selects the new last tab.
        findViewById<ImageView>(R.id.tag_add_icon).setOnClickListener {

            val model = MaterielInfoBean()
            models.add(model)
            addFragment(model)
            updateTabAndAdapter()

        }

        doneBtn = findViewById(R.id.tag_done)

        doneBtn?.setOnClickListener {
            // any stops at the first fragment whose model is null or lacks one of the eight
            // required fields; with no fragments it yields false.
            val incomplete = fragments.any {
                val m = it.model
                m == null || m.warehouseId == null || m.materialId == null ||
                        m.productionBatch == null || m.productionBatchId == null ||
                        m.amount == null || m.stockInType == null || m.unitTypeId == null
            }
            if (incomplete) {
                CustomToast.showToast(this, "请完善物料信息")
                return@setOnClickListener
            }
            // Stays disabled until resultAddOrUpdateInfo re-enables it, so further taps send
            // nothing while this request is pending.
            doneBtn?.isEnabled = false

            var map = hashMapOf<String, Any?>()
            val infos = arrayListOf<HashMap<String, Any?>>()
            for (frag in fragments) {
                var inpMap = hashMapOf<String, Any?>()
                val info = frag.model
                // Every field asserted here must be filled in by the fragment's model; a missing
                // value stops the submission above before any request is sent.
                inpMap["warehouseId"] = info!!.warehouseId!!
                inpMap["materialId"] = info.materialId!!
                inpMap["productionBatch"] = info.productionBatch!!
                val batchId = info.productionBatchId!!
                // Sent only when positive; for example a batch id of 0 leaves the key out of that
                // row.
                if (batchId > 0) {
                    inpMap["productionBatchId"] = batchId
                }
                inpMap["amount"] = info.amount!!
                inpMap["stockInType"] = info.stockInType!!
                inpMap["unitTypeId"] = info.unitTypeId!!
                inpMap["applicantId"] = userId

                // When editing, a row carries its stockId, id, splitId and orderId only if both
                // stockId and id are positive; otherwise it is sent with the same keys as a new
                // row.
                if (isEdit == true) {
                    val stockId = info.stockId!!
                    if (stockId > 0) {
                        if (info.id!! > 0) {
                            inpMap["stockId"] = info.stockId!!
                            inpMap["id"] = info.id!!
                            inpMap["splitId"] = info.splitId!!
                            inpMap["orderId"] = info.orderId!!

                        }
                    }
                }

                infos.add(inpMap)
            }
            map["stockInDetailList"] = infos
            map["applicantId"] = userId
            map["remark"] = findViewById<EditText>(R.id.tag_remark).text.toString()
            // 1 is used for a new record; when editing it becomes 2 and the record id is added at
            // the top level.
            var requestType = 1
            if (isEdit == true) {
                map["id"] = id!!
                requestType = 2
            }

            print(map)
            inputPresenter?.requestAddOrUpdateInputInfo(requestType, map)
        }

        tablayout = findViewById<TabLayout>(R.id.tag_tab_layout)
        tablayout?.tabMode = TabLayout.MODE_SCROLLABLE
        viewPage = findViewById<ViewPager>(R.id.tag_viewpager)
        // Tabs are created from the adapter's pages, so after each adapter swap addTab must set
        // the custom tab views again.
        tablayout?.setupWithViewPager(viewPage)
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter


        // isEdit is assigned in onCreate before initView runs, so it is not null here.
        if (isEdit!!) {
            title.text = "入库编辑"
            remark?.let {
                findViewById<EditText>(R.id.tag_remark).setText(ToolUtils.kotlinEditTextEvaluate(
                    remark!!))

            }

            // Tabs for edit mode appear only after this request returns and resultInputDetail
            // calls showData.
            inputPresenter!!.requestInputDetail(id, 0)
        } else {
            title.text = "新增入库"

            val model = MaterielInfoBean()
            model.materialCode = materialCode         //根据物料号赋值

            models.add(model)
            addFragment(model)
            updateTabAndAdapter()
        }


    }

    private fun addFragment(model: MaterielInfoBean) {
        val fragment = WarehouseInputEditFragment()
        // The fragment works on this same bean object, so what it stores there is what the done
        // button reads back.
        fragment.model = model
        fragments.add(fragment)
    }

    private fun removeFragment(index: Int) {
        val fragment: WarehouseInputEditFragment = fragments.get(index)
        fragments.remove(fragment)
    }

    private fun updateTabAndAdapter() {
        // A new adapter instance is set on every change instead of notifying the old one; with
        // getItemPosition returning POSITION_NONE the pager requests its pages again for the
        // changed list.
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter
        addTab()
    }

    //添加标签页面
    private fun addTab() {

        // index is both the tab position and the tag on its view; every change rebuilds all tabs,
        // so the tags match current list positions.
        var index = 0
        for (frag in fragments) {
            val pp = index + 1
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_quality_single_tab, null)
            tabView.tag = index
            val repair_title = tabView.findViewById<TextView>(R.id.quality_single_tab_name)
            repair_title.text = "物料$pp"


            val closeIcon = tabView.findViewById<ImageView>(R.id.quality_single_tab_delete)
            // With a single entry the close icon is hidden, so this screen never lets the last
            // entry be closed.
            if (fragments.size==1) {
                closeIcon.visibility = View.GONE
            } else {
                closeIcon.visibility = View.VISIBLE
            }
            // Removes the entry at the tab's position from both lists and rebuilds everything; for
            // example closing the second of three tabs leaves two tabs titled 物料1 and 物料2.
            closeIcon.setOnClickListener {
                val tag = tabView.tag as Int
                models.removeAt(tag)
                removeFragment(tabView.tag as Int)
                updateTabAndAdapter()

            }
            tablayout?.getTabAt(index)?.customView = tabView

            index++
        }

        //选择最后一个标签
        selectTabIndex = fragments.lastIndex
        // Runs after every rebuild, so a newly added entry becomes the visible page; with an empty
        // list lastIndex is -1.
        viewPage?.setCurrentItem(fragments.lastIndex, true)

    }



    inner class MyPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItemPosition(`object`: Any): Int {
            // Marks every existing page as stale, so after a list change the pager asks getItem
            // again.
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    private fun showData() {
        // Flattens fetched records: each record's option list becomes separate entries that
        // inherit the parent's materialId and materialCode, while the parents themselves are
        // dropped. For example two records with 2 and 1 options yield three tabs.
        val allList = ArrayList<MaterielInfoBean>()

        for (model in models) {
            for (subModel in model.option) {
                subModel.materialId = model.materialId
                subModel.materialCode = model.materialCode
                addFragment(subModel)
                allList.add(subModel)
            }
        }
        // Cleared only after the loop, since the loop iterates over models; the flattened list
        // then takes its place.
        models.removeAll(models)
        models.addAll(allList)

        updateTabAndAdapter()
    }

    override fun setModel(model: MaterielInfoBean) {
        val bean = MaterielInfoBean()
        models[viewPage?.currentItem!!] = bean
    }

    override fun resultListWarehouse(isSuccess: Boolean, list: List<WarehouseInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        // Re-enabled for both outcomes, so after a failure the user can submit again. On success a
        // refresh event is posted for WarehouseManageFragment, result code 291 is set and the
        // screen closes.
        doneBtn?.isEnabled = true

        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            EventBus.getDefault().post(WarehouseManageFragment.WarehouseRefreshBean())
            setResult(291)
            finish()

        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultInputDetail(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        if (isSuccess) {
            // The cast needs the presenter to supply an ArrayList; it replaces models before
            // showData expands each record's options.
            models = list as ArrayList<MaterielInfoBean>
            showData()
        } else {
            CustomToast.showToast(this, message)
        }
    }


    override fun resultListMateriel(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

}
