/*
 * Builds a stock-out request as a set of material tabs, each backed by a
 * WarehouseOutputEditFragment that shares one MaterielInfoBean with the models list. onCreate
 * reads the intent extras, then initView wires up the presenter, the buttons and the
 * TabLayout/ViewPager pair. In edit mode the presenter loads the existing detail and
 * resultOutputDetail builds the tabs from it; otherwise one blank material tab is created. The
 * models and fragments lists are kept aligned by index, and each change to fragments is followed
 * by updateTabAndAdapter so the pages and tab views are rebuilt. The done button gathers every
 * positive amount into one map for the presenter, and resultAddOrUpdateInfo reports the outcome.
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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.WarehouseManageFragment
import com.veldevel.visualization.fragment.WarehouseOutputEditFragment
import com.veldevel.visualization.interfaces.IWarehouseoutputView
import com.veldevel.visualization.presenter.WarehouseoutputPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 *    desc   : 出库新增编辑
 */
class WarehouseOutputEditActivity : BaseActivity(), WarehouseOutputEditFragment.OutputEditFragmentInterface, IWarehouseoutputView {

    /**
     * Defaults to -1 when the intent has no "id" extra; it is put into the request map only in
     * edit mode.
     */
    var id: Int? = null
    var remark: String? = null
    private var auditRemark: String? = null
    var materialCode: String? = null
    /**
     * Set from the intent in onCreate before initView runs, and initView reads it with !!.
     */
    private var isEdit: Boolean? = null
    private var outputPresenter: WarehouseoutputPresenter? = null
    /**
     * Read once when the activity is constructed, from the last stored user; it is sent as
     * applicantId both on each detail row and at the top level.
     */
    private val userId: Long = UserDataHelper.getInstance().getLastUser().userId
    var tablayout: TabLayout? = null
    private var viewPage: ViewPager? = null
    private var myadapter: MyPageAdapter? = null
    private var selectTabIndex: Int = 0
    /**
     * One fragment per tab, in tab order; index i here matches index i in models.
     */
    var fragments = ArrayList<WarehouseOutputEditFragment>()
    private var doneBtn: Button? = null
    private var models: ArrayList<MaterielInfoBean?> = ArrayList<MaterielInfoBean?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", -1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        remark = intent.getStringExtra("remark");
        auditRemark = intent.getStringExtra("auditRemark");
        materialCode = intent.getStringExtra("materialCode");
        setContentView(R.layout.activity_show_images)
        initView()
    }

    fun initView() {
        outputPresenter = WarehouseoutputPresenter(this, this)
        val top = findViewById<ConstraintLayout>(R.id.centerPopupContainer)
        top.findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
        val tvTitle = top.findViewById<TextView>(R.id.common_single_string_text_recycler_view)

        val addBtn = findViewById<ImageView>(R.id.show_images_view_pager)
        // Appends a blank model and fragment, then rebuilds, and addTab selects the new last tab.
        addBtn.setOnClickListener {
            val model = MaterielInfoBean()
            models.add(model)
            addFragment(model)
            updateTabAndAdapter()
        }
        doneBtn = findViewById<Button>(com.lxj.xpopup.R.id.slide)
        doneBtn?.setOnClickListener {
            // Disabled straight away so repeated taps do not send twice; it is enabled again on
            // the validation failure below or in resultAddOrUpdateInfo.
            doneBtn?.isEnabled = false
            val map = HashMap<String, Any?>()
            val listShit = java.util.ArrayList<Map<String, Any?>>()
            var cont = 0.0
            // Only options with amount > 0 become detail rows, and cont adds up those amounts. For
            // example, amounts 2.0, 0 and 3.5 give two rows and cont = 5.5.
            for (page in fragments) {
                val option = page.model?.option
                for (item in option!!) {
                    if (item?.amount != null && item?.amount!! > 0) {
                        cont += (item?.amount ?: 0.0)
                        val mapShit = HashMap<String, Any?>()
                        mapShit["warehouseId"] = item.warehouseId!!
                        mapShit["productionBatch"] = item.productionBatch!!
                        mapShit["materialId"] = page.model?.materialId!!
                        mapShit["unitTypeId"] = item.unitTypeId
                        mapShit["applicantId"] = userId
                        mapShit["amount"] = item?.amount
                        // A non-zero stockId fills both stockId and id; otherwise a non-zero
                        // option id is used; when both are 0, neither key is set.
                        if (item?.stockId != 0) {
                            mapShit["stockId"] = item?.stockId
                            mapShit["id"] = item?.stockId
                        } else if (item?.id != 0) {
                            mapShit["stockId"] = item?.id
                            mapShit["id"] = item?.id
                        }
                        // A material-level stockOutType of 0 falls back to each option's own type;
                        // any other value applies to all of that material's options.
                        mapShit["stockOutType"] = if (page.model != null && page.model?.stockOutType == 0) item.stockOutType else page.model?.stockOutType
                        listShit.add(mapShit)
                    }
                }
            }
            // cont <= 0 means no option had a positive amount, so nothing is sent and the button
            // is usable again.
            if (cont <= 0){
                CustomToast.showToast(this, "请填写正确的出库数量")
                doneBtn?.isEnabled = true
                return@setOnClickListener
            }

            map["stockOutDetailList"] = listShit
            map["applicantId"] = userId
            map["remark"] = findViewById<EditText>(R.id.tag_remark).text.toString()
            // Type 2 updates the record named by the id added here; type 1 creates a new one.
            val type = if (isEdit == true) {
                map["id"] = id!!
                2
            } else {
                1
            }
            System.out.print(map)
            outputPresenter?.requestAddOrUpdateOutputInfo(type, map)
        }

        tablayout = findViewById<TabLayout>(com.king.zxing.R.id.src_atop)
        tablayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
        viewPage = findViewById<ViewPager>(com.lxj.xpopup.R.id.staticLayout)
        // setupWithViewPager makes the tabs from the pager's adapter, so custom tab views can only
        // be attached after an adapter is set, which addTab relies on.
        tablayout?.setupWithViewPager(viewPage)
        //1.实例化Adapter
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter
        // In edit mode no tabs exist until resultOutputDetail returns. A new request starts with
        // one model that carries the intent's materialCode.
        if (isEdit!!) {
            tvTitle.text = "出库编辑"
            remark?.let {
                findViewById<EditText>(R.id.tag_remark).setText(ToolUtils.kotlinEditTextEvaluate(it))
            }
            outputPresenter!!.requestOutputDetail(id, 1)
        } else {
            tvTitle.text = "新增出库"
            val model = MaterielInfoBean()
            model.materialCode = materialCode
            models.add(model)
            addFragment(model)
            updateTabAndAdapter()
        }
    }

    /**
     * The fragment holds the same bean that is stored in models, so the amounts entered in the
     * fragment are what the done button reads.
     */
    private fun addFragment(model: MaterielInfoBean) {
        val instance: WarehouseOutputEditFragment = WarehouseOutputEditFragment()
        instance.model = model
        fragments.add(instance)
    }

    /**
     * Removes only the fragment; the caller removes the matching entry from models.
     */
    private fun removeFragment(index: Int) {
        val fragment = fragments[index]
        fragments.remove(fragment)
    }

    /**
     * A fresh adapter is set on every change, so the TabLayout re-creates its tabs from getCount
     * before addTab attaches the custom views.
     */
    private fun updateTabAndAdapter() {
        myadapter = MyPageAdapter(supportFragmentManager)
        viewPage?.adapter = myadapter
        addTab()
    }

    /**
     * Puts a new empty bean into models at the pager's current position and leaves fragments as
     * they are.
     */
    override fun setModel(model: MaterielInfoBean) {
        val clearModel = MaterielInfoBean()
        models[viewPage?.currentItem!!] = clearModel
    }

    /**
     * Builds one fragment per loaded model and rebuilds the adapter and tabs once at the end.
     */
    private fun showData() {
        for (option in models) {
            addFragment(option!!)
        }
        updateTabAndAdapter()
    }

    /**
     * 新增tab
     */
    private fun addTab() {
        // i is both the tab position and the view tag, so each delete handler removes the model
        // and fragment at that position. With three fragments, the labels end in 1, 2 and 3.
        var i = 0
        for (fragmnt in fragments) {
            val inflater = LayoutInflater.from(this)
            val topview = inflater.inflate(R.layout.item_multiple_selection_text_layout, null)
            topview.tag = i
            val addBtn = topview.findViewById<TextView>(R.id.common_filter_item_name)
            addBtn.text = "物料${i + 1}"
            val deleteBtn = topview.findViewById<ImageView>(R.id.positionPopupContainer)
            // With a single fragment the delete icon is hidden, so at least one material tab
            // always remains.
            if (fragments.size == 1) {
                deleteBtn.visibility = View.GONE
            } else {
                deleteBtn.visibility = View.VISIBLE
            }
            deleteBtn.setOnClickListener {
                models.removeAt(topview.tag as Int)
                removeFragment(topview.tag as Int)
                updateTabAndAdapter()
            }
            val tab: TabLayout.Tab? = tablayout?.getTabAt(i)
            tab?.setCustomView(topview)
            i++
        }
        // Each rebuild ends with the last tab selected.
        selectTabIndex = fragments.lastIndex
        viewPage?.setCurrentItem(fragments.lastIndex, true)
    }

    inner class MyPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returning POSITION_NONE tells the ViewPager that every page may have changed, so the
         * pages are recreated rather than reused by position.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }

    override fun resultOutputDetail(
        isSuccess: Boolean,
        list: MutableList<MaterielInfoBean>?,
        message: String?
    ) {
        if (isSuccess) {
            // The loaded list replaces models, and showData then builds a fragment and a tab for
            // each entry.
            models = list as ArrayList<MaterielInfoBean?>
            showData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterielInfoList(
        isSuccess: Boolean,
        list: MutableList<MaterielInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The button is enabled again either way. On success this sets result code 291, posts a
     * WarehouseRefreshBean on the default EventBus and closes; on failure it shows the server
     * message.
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

    override fun resultListWarehouse(
        isSuccess: Boolean,
        list: MutableList<WarehouseInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        model: WarehouseInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(
        isSuccess: Boolean,
        list: MutableList<MaterielInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(
        isSuccess: Boolean,
        model: MaterielInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }
}
