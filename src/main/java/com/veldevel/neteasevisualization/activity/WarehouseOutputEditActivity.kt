/*
 * Lets the user build or edit a stock-out request made of one page per material, each page a
 * WarehouseOutputEditFragment bound to a MaterielInfoBean held in models. Intent extras choose the
 * mode: in edit mode the presenter loads the saved details and resultOutputDetail builds the
 * pages, otherwise one blank page is created with the passed materialCode. Adding or removing a
 * page changes models and fragments at the same index, then installs a new adapter and rebuilds
 * the tab views. The done button gathers every fragment's options into detail rows and sends them
 * through the presenter, whose answer arrives in resultAddOrUpdateInfo.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.WarehouseManageFragment
import com.veldevel.neteasevisualization.fragment.WarehouseOutputEditFragment
import com.veldevel.neteasevisualization.fragment.WarehouseOutputEditFragment.OutputEditFragmentInterface
import com.veldevel.neteasevisualization.interfaces.IWarehouseoutputView
import com.veldevel.neteasevisualization.presenter.WarehouseoutputPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class WarehouseOutputEditActivity : BaseActivity(), OutputEditFragmentInterface, IWarehouseoutputView {
    /**
     * Read with a default of -1 when the extra is missing; it is sent as the record id only in
     * edit mode.
     */
    var id: Int? = null
    var remark: String? = null
    private var outputPresenter: WarehouseoutputPresenter? = null
    private val userId = UserDataHelper.getInstance().lastUser.userId
    var tablayout: TabLayout? = null
    private var viewPage: ViewPager? = null
    private var selectTabIndex = 0
    /**
     * Kept index-aligned with fragments: each add or remove changes both lists at the same
     * position, and deletion by tab tag relies on that.
     */
    private var models: ArrayList<MaterielInfoBean> = ArrayList()
    var fragments = ArrayList<WarehouseOutputEditFragment>()
    private var myadapter: MyPageAdapter? = null
    /**
     * Always set in onCreate before initView reads it with !!.
     */
    private var isEdit: Boolean? = null
    var materialCode: String? = null
    private var auditRemark: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", -1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        remark = intent.getStringExtra("remark")
        auditRemark = intent.getStringExtra("auditRemark")
        materialCode = intent.getStringExtra("materialCode")
        // The content view must be set before initView, because initView looks up every view by
        // id.
        setContentView(R.layout.activity_warehouse_input_edit)
        initView()
    }
    private var doneBtn: Button? = null
    fun initView() {
        outputPresenter = WarehouseoutputPresenter(this, this)
        val chip: ConstraintLayout = findViewById(R.id.center_tool_bar)
        val back = chip.findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener(View.OnClickListener { finish() })
        val title = chip.findViewById<TextView>(R.id.common_title)
        val plus: ImageView = findViewById(R.id.tag_add_icon)
        // Appends a blank material, creates its page, then rebuilds the adapter and tabs; addTab
        // then moves to the new last page.
        plus.setOnClickListener {
            val bean = MaterielInfoBean()
            models.add(bean)
            addFragment(bean)
            updateTabAndAdapter()
        }

        doneBtn = findViewById<Button>(R.id.tag_done)
        doneBtn?.setOnClickListener {
            // Disabled at once so a second tap can't send the request twice. It is re-enabled when
            // validation fails or when resultAddOrUpdateInfo runs.
            doneBtn?.isEnabled = false
            val stockOutList = HashMap<String, Any?>()
            val list = ArrayList<HashMap<String, Any?>>()
            var count = 0.0
            // Only options with a positive amount become detail rows. The !! on option,
            // warehouseId, productionBatch and materialId means any such row must have these set,
            // or the click ends with a NullPointerException.
            for (tmp in fragments) {
                for (item in tmp.model?.option!!) {
                    if (item.amount != null && item.amount!! > 0) {
                        count += item.amount ?: 0.0
                        val map = HashMap<String, Any?>()
                        map["warehouseId"] = item.warehouseId!!
                        map["productionBatch"] = item.productionBatch!!
                        map["materialId"] = tmp.model?.materialId!!
                        map["unitTypeId"] = item.unitTypeId
                        map["applicantId"] = userId
                        map["amount"] = item.amount
                        // A nonzero stockId wins over id, and both keys get the chosen value. For
                        // example, stockId 0 and id 17 give stockId=17 and id=17. If both are 0,
                        // neither key is written.
                        if (item.stockId != 0) {
                            map["stockId"] = item.stockId
                            map["id"] = item.stockId
                        } else if (item.id != 0) {
                            map["stockId"] = item.id
                            map["id"] = item.id
                        }
                        // A material-level stockOutType of 0 keeps each option's own type; any
                        // other value overrides the type of all that material's options.
                        if (tmp.model?.stockOutType == 0) {
                            map["stockOutType"] = item.stockOutType
                        } else {
                            map["stockOutType"] = tmp.model?.stockOutType
                        }
                        list.add(map)
                    }
                }
            }
            // count is the sum of the positive amounts. For example, amounts 2.5 and 0 give count
            // 2.5 and one row. With no positive amount, nothing is sent and the button comes back.
            if (count <= 0){
                CustomToast.showToast(this@WarehouseOutputEditActivity, "请填写正确的出库数量")
                doneBtn?.isEnabled = true
                return@setOnClickListener
            }

            stockOutList["stockOutDetailList"] = list
            stockOutList["applicantId"] = userId
            stockOutList["remark"] = findViewById<EditText>(R.id.tag_remark).text.toString()
            // Action 2 updates the existing record, whose id is added to the map; action 1 creates
            // a new one.
            val action: Int
            if (isEdit == true) {
                stockOutList["id"] = id!!
                action = 2
            } else {
                action = 1
            }
            print(stockOutList)
            outputPresenter?.requestAddOrUpdateOutputInfo(action, stockOutList)
        }
        tablayout = findViewById(R.id.tag_tab_layout)
        tablayout?.tabMode = TabLayout.MODE_SCROLLABLE
        viewPage = findViewById(R.id.tag_viewpager)
        // Linking the tabs to the pager makes the tabs follow the adapter's page count; addTab
        // later replaces each tab's view.
        tablayout?.setupWithViewPager(viewPage)
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter

        // In edit mode the remark is filled in now, but the pages are built only after the details
        // arrive.
        if (isEdit!!) {
            title.text = "出库编辑"
            remark?.let { findViewById<EditText>(R.id.tag_remark).setText(ToolUtils.kotlinEditTextEvaluate(it)) }
            outputPresenter!!.requestOutputDetail(id, 1)
        } else {
            title.text = "新增出库"
            val bean = MaterielInfoBean()
            bean.materialCode = materialCode
            models.add(bean)
            addFragment(bean)
            updateTabAndAdapter()
        }
    }

    private fun addFragment(model: MaterielInfoBean) {
        val fragment = WarehouseOutputEditFragment()
        fragment.model = model
        fragments.add(fragment)
    }

    /**
     * Removes only from fragments; callers remove the same index from models themselves.
     */
    private fun removeFragment(index: Int) {
        val fragment = fragments[index]
        fragments.remove(fragment)
    }

    /**
     * A fresh adapter is installed instead of notifying the old one, so the linked TabLayout
     * regenerates its tabs from the new page count before addTab customizes them.
     */
    private fun updateTabAndAdapter() {
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter
        addTab()
    }

    /**
     * Tabs are labelled by position, 1 to n, so labels shift after a removal. Each view's tag
     * holds the zero-based index that its delete button uses. For example, with three pages,
     * deleting the second removes index 1 from both lists and the two remaining pages are labelled
     * 1 and 2.
     */
    private fun addTab() {
        var nameId = 0
        fragments.forEach { bean ->
            nameId++
            var title = "物料" + nameId
            val tableView = LayoutInflater.from(this)
                .inflate(R.layout.item_quality_single_tab, null) as View
            tableView.tag = nameId - 1
            tableView.findViewById<TextView>(R.id.quality_single_tab_name).text = title
            val removeBtn = tableView.findViewById<ImageView>(R.id.quality_single_tab_delete)
            // The delete icon is hidden while only one page exists, so at least one material
            // always remains.
            if (fragments.size == 1) {
                removeBtn.visibility = View.GONE
            } else {
                removeBtn.visibility = View.VISIBLE
            }
            removeBtn.setOnClickListener {
                models.removeAt(tableView.tag as Int)
                removeFragment(tableView.tag as Int)
                updateTabAndAdapter()
            }

            val item = tablayout?.getTabAt(nameId - 1)
            item?.customView = tableView
        }
        // After every rebuild the last page is selected, including after a deletion.
        selectTabIndex = fragments.lastIndex
        viewPage?.setCurrentItem(fragments.lastIndex, true)
    }

    /**
     * Called after the details load, while fragments is still empty, so each loaded model gets
     * exactly one page.
     */
    private fun showData() {
        models.forEach {
            addFragment(it)
        }
        updateTabAndAdapter()
    }

    override fun setModel(model: MaterielInfoBean) {
        val m = MaterielInfoBean()
        models[viewPage?.currentItem!!] = m
    }

    /**
     * On success it sets result code 291, posts a WarehouseRefreshBean on EventBus so listeners
     * can reload, and closes. On failure it shows the server message.
     */
    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        doneBtn?.isEnabled = true
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            setResult(291)
            EventBus.getDefault().post(WarehouseManageFragment.WarehouseRefreshBean())
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The adapter reads the activity's fragments list live, so its count and items always match
     * the current list.
     */
    inner class MyPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            //设置ViewPagerAdapter中的View数量
            return fragments.size
        }

        /**
         * Returning POSITION_NONE makes the pager discard and recreate every page on each refresh,
         * so a removed page is not kept at its old position.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        model: WarehouseInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultListWarehouse(
        isSuccess: Boolean,
        list: List<WarehouseInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultOutputDetail(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        if (isSuccess) {
            // Replaces models with the loaded list, then builds one page per entry.
            models = list as ArrayList<MaterielInfoBean>
            showData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultListMateriel(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(
        isSuccess: Boolean,
        model: MaterielInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfoList(
        isSuccess: Boolean,
        list: List<MaterielInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }
}
