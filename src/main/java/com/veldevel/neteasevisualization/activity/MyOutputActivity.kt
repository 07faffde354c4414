/*
 * Shows the signed-in user's monthly production report. A month tab bar and a year picker choose
 * the period, and each change calls getData, which shows a progress HUD and asks
 * DataReportPresenter for that "yyyy-MM" period. Results come back through the presenter's
 * myOutputData, observed in initListener, which hides the HUD and fills in the two totals and the
 * record list. year and month are shared state written by both pickers and read by getData, so
 * changing one picker keeps the other's last value.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.month
import com.afollestad.date.year
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MyOutputBean
import com.veldevel.neteasevisualization.bean.MyOutputSubBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.DataReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.util.Calendar
import java.util.Locale

class MyOutputActivity : BaseActivity() {

    lateinit var adapter: MyAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var presenter: DataReportPresenter
    lateinit var dateTv: TextView

    lateinit var kProgressHUD: KProgressHUD

    /**
     * Placeholders only; initView overwrites both with the current date before the first request.
     */
    var year = "2023"
    var month = "01"

    /**
     * Supplies today's date for the default period, the initially selected tab and the years
     * offered by the picker.
     */
    private val mCalendar: Calendar = Calendar.getInstance(Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_output)
        initView()
        initListener()
    }

    private fun initView() {

        year = mCalendar.year.toString()
        // The calendar month is zero-based, so March (2) becomes "3" and then "03".
        month = formatMonth((mCalendar.month+1).toString())

        kProgressHUD = KProgressHUD(this)
        presenter = DataReportPresenter(this)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "我的产量"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            this@MyOutputActivity.finish()
        }

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter()
        recyclerView.adapter = adapter

        // The adapter shows this whenever its list is empty, including after a successful reply
        // with no records.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)

        dateTv = findViewById(R.id.date)
        dateTv.text = year +"年"

        findViewById<TextView>(R.id.name).text = UserDataHelper.getInstance().lastUser.username
        //日期选择事件处理
        val mTabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        val mTitles = arrayOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月")

        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        for (title in mTitles) {
            tabEntities.add(WYCustomTabEntity(title))
        }

        mTabLayout.setTabData(tabEntities)
        // The tab index matches the zero-based calendar month, so tab 0 is "1月".
        mTabLayout.currentTab = mCalendar.month

        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

                // Position 0 maps to "01" and position 11 maps to "12".
                month = formatMonth((position+1).toString())

                getData()
            }

            // Tapping the month already shown does not fetch again.
            override fun onTabReselect(position: Int) {

            }
        })

        // Loads the current month when the screen opens.
        getData()

    }

    /**
     * Left-pads a one-character month with "0", so "3" becomes "03" while "10" passes through
     * unchanged, giving the two-digit form that getData sends.
     */
    fun formatMonth(month: String): String{
        var targetMonth = month
        if(month.length <= 1){
            targetMonth = "0" + month
        }
        return targetMonth
    }

    fun getData() {

        // The HUD stays up until the myOutputData observer receives a result, whether it succeeded
        // or failed.
        kProgressHUD.show()
        // Sends a period string such as "2024-03", built from the latest year and month.
        presenter.requestMyOutputData("$year-$month")
    }

    private fun initListener() {
        // Offers this year and the two years before it. Picking one keeps the selected month tab
        // and reloads.
        dateTv.setOnClickListener { v ->
            XPopup.Builder(this@MyOutputActivity).asCenterList(
                "选择年份",
                arrayOf(mCalendar.year.toString(), (mCalendar.year-1).toString(),(mCalendar.year-2).toString()),
                OnSelectListener { position, text ->
                    year = text
                    dateTv.text = "${year}年"

                    getData()
                },
            )
                .show()
        }

        presenter.myOutputData.observe(this as LifecycleOwner) { result ->
            kProgressHUD.dismiss()
            // On failure the totals and the list keep whatever the previous request showed.
            if(result.isSuccess) {
                findViewById<TextView>(R.id.count).text = result.data?.totalOutputCount
                findViewById<TextView>(R.id.output_count).text = result.data?.totalOutput
                // A null list clears the rows and brings up the empty view.
                adapter.setList(result.data?.myOutputListVOList)
            }else{
                CustomToast.showToast(this, result.msg)
            }
        }
    }


    /**
     * Renders each MyOutputSubBean as one card of labelled fields.
     */
    inner class MyAdapter :
        BaseQuickAdapter<MyOutputSubBean, BaseViewHolder>(R.layout.item_my_output_list_layout) {

        override fun convert(holder: BaseViewHolder, item: MyOutputSubBean) {
            val pos = holder.layoutPosition%2

            // The fields from workingHours onward pass through toStr before being placed after
            // their labels. Every card gets the same rounded white background.
            holder.setText(R.id.text1, "报工时间：${item.gmtCreate}")
                .setText(R.id.text2, "工单号：${item.productionBatchCode}")
                .setText(R.id.text3, "物料信息：${item.materialCode}|${item.materialName}")
                .setText(R.id.text4, "报工数量：${item.actualFinishedAmount}")
                .setText(R.id.text5, "加工时长：${item.workingHours.toStr()}")
                .setText(R.id.text6, "零件号：${item.partNumber.toStr()}")
                .setText(R.id.text7, "工序号：${item.procedureIndex.toStr()}")
                .setText(R.id.text8, "客户合同号：${item.contractNumber.toStr()}")
                .setBackgroundResource(R.id.root_view, R.drawable.white_corner_bg)
        }

    }
}
