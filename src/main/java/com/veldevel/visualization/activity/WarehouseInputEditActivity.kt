/*
 * A screen for entering or editing warehouse stock-in rows, one pager tab per material. In create
 * mode it starts with one row preset to the material code from the intent. In edit mode it asks
 * the presenter for the record's details, and resultInputDetail flattens the reply into rows. The
 * models and fragments lists are kept index-aligned: adding or removing a tab updates both,
 * rebuilds the adapter and redraws the tabs. The done button validates every fragment's model and
 * builds a nested parameter map, and the presenter's reply comes back through
 * resultAddOrUpdateInfo.
 */
package com.veldevel.visualization.activity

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
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.WarehouseInputEditFragment
import com.veldevel.visualization.fragment.WarehouseManageFragment
import com.veldevel.visualization.interfaces.IWarehouseInputView
import com.veldevel.visualization.presenter.WarehouseInputPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class WarehouseInputEditActivity : BaseActivity(),
    WarehouseInputEditFragment.InputEditFragmentInterface, IWarehouseInputView {


    /**
     * Read once, when the activity object is constructed. It is sent as applicantId both on each
     * detail row and at the top level.
     */
    private val userId: Long = UserDataHelper.getInstance().lastUser.userId
    /**
     * Holds -1 when the intent has no id extra. In edit mode it is the record id sent with the
     * update request and with the detail request.
     */
    var id: Int? = null
    private var isEdit: Boolean? = null
    var remark: String? = null
    private var auditRemark: String? = null
    var materialCode: String? = null
    private var inputPresenter: WarehouseInputPresenter? = null

    var tablayout: TabLayout? = null
    private var viewPage: ViewPager? = null
    private var myadapter: MyPageAdapter? = null
    private var selectTabIndex = 0
    /**
     * Parallel to models: index i of each list describes the same tab, and the removal click
     * handler relies on this.
     */
    var fragments: ArrayList<WarehouseInputEditFragment> = arrayListOf()
    private var models = ArrayList<MaterielInfoBean>()
    private var doneBtn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", -1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        remark = intent.getStringExtra("remark")
        auditRemark = intent.getStringExtra("auditRemark")
        materialCode = intent.getStringExtra("materialCode")
        setContentView(R.layout.activity_show_images)
        initView()
    }
    /**
     * Must run after onCreate has read the intent extras, because isEdit!! below depends on them.
     */
    fun initView() {
        inputPresenter = WarehouseInputPresenter(this@WarehouseInputEditActivity, this)
        val centerView = this.findViewById<ConstraintLayout>(R.id.centerPopupContainer)
        centerView.findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }

        val title: TextView = centerView.findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        val addBtn: ImageView = this.findViewById<ImageView>(R.id.show_images_view_pager)
        // Appends a blank row. The tab list then redraws, and the pager jumps to the new last
        // page.
        addBtn.setOnClickListener {
            val bean = MaterielInfoBean()
            models.add(bean)
            addFragment(bean)
            updateTabAndAdapter()
        }

        doneBtn = findViewById<Button>(R.id.slide)
        doneBtn?.setOnClickListener {
            // The button stays disabled until resultAddOrUpdateInfo runs, which blocks double
            // submits. If a required model field is null, a message is shown and the button is
            // re-enabled without sending the request.
            doneBtn?.isEnabled = false
            val params: MutableMap<String, Any> = HashMap()
            // 1: add, 2: update
            var flag = 1
            val detailList: MutableList<Map<String, Any>> = ArrayList()
            // Builds one map per fragment in tab order. For example, in edit mode a loaded row
            // with stockId 5 and id 9 gets stockId, id, splitId and orderId, while a row added by
            // hand has none of these.
            for (fragment in fragments) {
                val detailMap: MutableMap<String, Any> = HashMap()
                val model = fragment.model
                if (model == null || model.warehouseId == null || model.materialId == null ||
                    model.productionBatch == null || model.productionBatchId == null ||
                    model.amount == null || model.stockInType == null || model.unitTypeId == null) {
                    // The toast names the row by its 1-based tab position, matching the tab labels
                    // from addTab.
                    CustomToast.showToast(this@WarehouseInputEditActivity, "请完善物料" + (fragments.indexOf(fragment) + 1) + "信息")
                    doneBtn?.isEnabled = true
                    return@setOnClickListener
                }
                detailMap["warehouseId"] = model!!.warehouseId!!
                detailMap["materialId"] = model.materialId!!
                detailMap["productionBatch"] = model.productionBatch!!
                // A productionBatchId of zero or less is left out of the map entirely, rather than
                // sent.
                if (model.productionBatchId!! > 0) detailMap["productionBatchId"] = model.productionBatchId!!
                detailMap["amount"] = model.amount!!
                detailMap["stockInType"] = model.stockInType!!
                detailMap["unitTypeId"] = model.unitTypeId!!
                detailMap["applicantId"] = userId
                // Only rows that came from the server (positive stockId and id) carry their
                // existing identifiers, so new rows in an edit are sent without them.
                if (isEdit == true && model.stockId != null && model.stockId!! > 0 && model.id != null && model.id!! > 0) {
                    detailMap["stockId"] = model.stockId!!
                    detailMap["id"] = model.id!!
                    detailMap["splitId"] = model.splitId!!
                    detailMap["orderId"] = model.orderId!!
                }
                detailList.add(detailMap)
            }
            params["stockInDetailList"] = detailList
            params["applicantId"] = userId
            params["remark"] = findViewById<EditText>(R.id.tag_remark).text.toString()
            // An update sends flag 2 and also puts the record id at the top level next to the
            // detail list.
            if (isEdit == true) {
                flag = 2
                params["id"] = id!!
            }
            print(params)
            inputPresenter?.requestAddOrUpdateInputInfo(flag,params)
        }

        tablayout = findViewById(R.id.src_atop)
        tablayout?.tabMode = TabLayout.MODE_SCROLLABLE
        viewPage = findViewById<ViewPager>(R.id.staticLayout)
        // Once linked, the TabLayout rebuilds its tabs from the adapter whenever the pager's
        // adapter is replaced, so addTab can look tabs up by index.
        tablayout?.setupWithViewPager(viewPage)
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter

        if (isEdit!!) {
            title.text = "入库编辑"
            if (remark != null) this.findViewById<EditText>(R.id.tag_remark).setText(ToolUtils.kotlinEditTextEvaluate(remark))
            // Rows are not built here; they appear when the presenter calls resultInputDetail.
            inputPresenter!!.requestInputDetail(id, 0)
        } else {
            title.text = "新增入库"
            val bean = MaterielInfoBean()
            bean.materialCode = materialCode
            models.add(bean)
            addFragment(bean)
            updateTabAndAdapter()
        }


    }

    private fun addFragment(model:MaterielInfoBean) {
        val fragment = WarehouseInputEditFragment()
        fragment.model = model
        fragments.add(fragment)
    }

    /**
     * Removes only from fragments; callers must remove the matching entry from models themselves
     * to keep the indexes aligned.
     */
    private fun removeFragment(index:Int) {
        val fragment = fragments[index]
        fragments.remove(fragment)
    }

    /**
     * Uses a fresh adapter each time, and getItemPosition forces every page to be recreated. The
     * tab views are re-inflated afterwards.
     */
    private fun updateTabAndAdapter() {
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter
        addTab()
    }

    private fun addTab() {
        var index = 0
        for (fragment in fragments) {
            var tab: TabLayout.Tab?
            val customerView = LayoutInflater.from(this).inflate(R.layout.item_multiple_selection_text_layout, null)
            // The tag stores this tab's position, so the remove handler knows which row to drop
            // from both lists.
            customerView.tag = index
            val content = customerView.findViewById<TextView>(R.id.tab_content)
            content.text = "物料" + (index + 1)
            val popView = customerView.findViewById<ImageView>(R.id.positionPopupContainer)
            // The remove icon is hidden when only one row is left, so the form always keeps at
            // least one material.
            if (fragments.size == 1) {
                popView.visibility = View.GONE
            } else {
                popView.visibility = View.VISIBLE
            }
            popView.setOnClickListener {
                models.removeAt((customerView.tag as Int))
                removeFragment((customerView.tag as Int))
                updateTabAndAdapter()
            }
                tab = tablayout?.getTabAt(index++)
                tab?.customView = customerView
            }
        // After any rebuild, the last tab is selected.
        selectTabIndex = fragments.lastIndex
        viewPage?.setCurrentItem(fragments.lastIndex, true)
    }

    /**
     * Each loaded model expands into its option children, and each child inherits the parent's
     * materialCode and materialId. For example, two models with 2 and 1 options give three tabs,
     * and models then holds those three children in place of the parents.
     */
    private fun showData() {
        val temp = ArrayList<MaterielInfoBean>()
        for (model in models) {
            for (modelChild in model.option) {
                modelChild.materialCode = model.materialCode
                modelChild.materialId = model.materialId
                addFragment(modelChild)
                temp.add(modelChild)
            }
        }
        models.removeAll(models)
        models.addAll(temp)
        updateTabAndAdapter()
    }

    /**
     * Replaces the models entry at the pager's current index with a new MaterielInfoBean. viewPage
     * must already be set up.
     */
    override fun setModel(model: MaterielInfoBean) {
        val newModel = MaterielInfoBean()
        models[viewPage?.currentItem!!] = newModel
    }



    /**
     * Inner class, so it reads the activity's live fragments list and always matches its size.
     */
    inner class MyPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        // Always recreate pages so removed tabs disappear
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun resultListWarehouse(isSuccess: Boolean, modeList: MutableList<WarehouseInfoBean>?,message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?,message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Runs after the request made by the done button, and re-enables the button in both outcomes.
     * On success it posts a refresh event for WarehouseManageFragment, returns result code 291 and
     * closes.
     */
    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        doneBtn?.isEnabled = true
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            EventBus.getDefault().post(WarehouseManageFragment.WarehouseRefreshBean())
            setResult(291)
            finish()
        } else CustomToast.showToast(this, message)
    }

    /**
     * Replaces models with the server list and builds tabs from it through showData.
     */
    override fun resultInputDetail(isSuccess: Boolean, modeList: MutableList<MaterielInfoBean>?,message: String?) {
        if (isSuccess) {
            models = modeList as ArrayList<MaterielInfoBean>
            showData()
        } else CustomToast.showToast(this, message)
    }

    override fun resultListMateriel(isSuccess: Boolean, modeList: MutableList<MaterielInfoBean>?,message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?,message: String?) {
        TODO("Not yet implemented")
    }
}
