/*
 * Shows the stock-out or stock-in history of one material, identified by the materialId,
 * materialCode and materialName intent extras. A two-tab CommonTabLayout sets type to 1 for
 * outbound and 2 for inbound. Each select or reselect asks the presenter again for that type's
 * list. The presenter answers through resultList, which replaces the adapter's rows or shows the
 * error message. The adapter reads the activity's current type on every bind to choose its labels,
 * its type table and its time field, so the rows shown and type must match.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.StockInOutRecordBean
import com.veldevel.neteasevisualization.interfaces.IStockInOutRecordView
import com.veldevel.neteasevisualization.presenter.StockInOutRecordPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class StockInOutRecordActivity : BaseActivity(), IStockInOutRecordView {

    private lateinit var presenter: StockInOutRecordPresenter
    /**
     * Keys are the string form of stockInType. A code not listed here renders as "入库类型：null",
     * because a missing map entry is null inside the string template.
     */
    private val inStockTypes = mapOf(
        "1" to "生产入库",
        "2" to "盘点入库",
        "3" to "采购入库",
        "4" to "直接入库",
        "10" to "期初入库"
    )
    /**
     * Looked up with stockOutType.toString(), so a code outside "1" to "4" shows as null in the
     * row.
     */
    private val outStockTypes = mapOf(
        "1" to "盘点",
        "2" to "销售",
        "3" to "生产",
        "4" to "直接出库"
    )
    private lateinit var adapter: MyAdapter
    private lateinit var segmentTabLayout: CommonTabLayout
    // 1: outbound records, 2: inbound records
    private var type = 1
    private lateinit var hud: KProgressHUD
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_in_out_record)
        // initView must run before getData, because it creates the presenter that getData calls.
        initNav()
        initView()
        getData()
    }

    private fun getData() {
        // materialId falls back to 0 when the extra is absent, and that 0 is still sent in the
        // request.
        presenter.requestInOutRecordList(type, intent.getIntExtra("materialId", 0))
    }

    private fun initView() {
        findViewById<TextView>(R.id.material_code).text =
            "物料编码：${intent.getStringExtra("materialCode")}"
        findViewById<TextView>(R.id.material_name).text =
            "物料名称：${intent.getStringExtra("materialName")}"
        hud = KProgressHUD(this)
        presenter = StockInOutRecordPresenter(this, this)
        segmentTabLayout = findViewById(R.id.segmented)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter()
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        val titles = arrayListOf("出库记录", "入库记录")
        val dataList = ArrayList<CustomTabEntity>()
        for (title in titles) {
            dataList.add(MyCustomTabEntity(title))
        }
        segmentTabLayout.setTabData(dataList)
        // Tab position 0 becomes type 1 (outbound) and position 1 becomes type 2 (inbound),
        // following the order of titles. This matches the initial type of 1.
        segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                this@StockInOutRecordActivity.type = position + 1
                getData()
            }

            // Reselecting keeps the current type and reloads it.
            override fun onTabReselect(position: Int) {
                getData()
            }

        })
    }

    private fun initNav() {
        findViewById<View>(R.id.main_bar).let {
            it.findViewById<TextView>(R.id.common_title).text = "历史记录"
            it.findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
    }

    override fun resultList(
        isSuccess: Boolean,
        data: List<StockInOutRecordBean>?,
        message: String,
        totalPages: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // The list is replaced as a whole, so rows of the previously selected type are dropped
            // once the new result arrives.
            adapter.setNewInstance(data as MutableList<StockInOutRecordBean>?)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    inner class MyAdapter :
        BaseQuickAdapter<StockInOutRecordBean, BaseViewHolder>(R.layout.item_stock_in_out_record) {

        override fun convert(holder: BaseViewHolder, item: StockInOutRecordBean) {
            // Uses the activity's type at bind time, not the type the rows were fetched with.
            // After a tab switch, rows rebound before the new result arrives show the new tab's
            // labels. For example, an outbound row would show the inbound type from inStockTypes.
            val type = if (this@StockInOutRecordActivity.type == 1) {
                "出库类型：${outStockTypes[item.stockOutType.toString()]}"
            } else {
                "入库类型：${inStockTypes[item.stockInType.toString()]}"
            }
            val amount = if (this@StockInOutRecordActivity.type == 1) {
                "出库数量：${item.amount}"
            } else {
                "入库数量：${item.amount}"
            }
            val workerName = if (this@StockInOutRecordActivity.type == 1) {
                "出库人：${item.workerName}"
            } else {
                "入库人：${item.workerName}"
            }

            val stockInTime = ToolUtils.getTime2Second(item.stockInTime)
            val stockOutTime = ToolUtils.getTime2Second(item.stockOutTime)

            val time = if (this@StockInOutRecordActivity.type == 1) {
                "出库时间：${stockOutTime}"
            } else {
                "入库时间：${stockInTime}"
            }

            // Only warehouse, position and batch fall back to "-". Type, amount, worker and time
            // are printed as they are, so their nulls appear as "null".
            holder.setText(R.id.stock_in_out_type, type)
                .setText(R.id.amount, amount)
                .setText(R.id.warehouse_name, "仓库：${item.topWarehouseName ?: "-"}")
                .setText(R.id.position_name, "库位：${item.positionName ?: "-"}")
                .setText(R.id.worker_name, workerName)
                .setText(R.id.time, time)
                .setText(R.id.production_batch_code, "批次：${item.productionBatchCode ?: "-"}")
        }
    }

    /**
     * Gives the tab layout a title only, and both icon getters return the resource id 0.
     */
    inner class MyCustomTabEntity(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

}
