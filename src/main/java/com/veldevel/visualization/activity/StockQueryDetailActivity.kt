/*
 * Shows the stock detail rows for one stock record chosen on the list screen. onCreate builds the
 * progress HUD and presenter, shows the HUD and requests details using the "id" extra. The
 * presenter answers through resultStockDetail, which hides the HUD and either fills the screen
 * through initView or shows the error message. initView reads the material code and name from the
 * intent extras, sums every row's itemAmount into a total label, and binds the rows to an inner
 * list adapter.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.StockInfoBean
import com.veldevel.visualization.interfaces.IStockQueryMainView
import com.veldevel.visualization.presenter.StockQueryMainPresenter
import com.veldevel.visualization.util.CustomToast

import java.math.RoundingMode
import java.text.DecimalFormat

class StockQueryDetailActivity : BaseActivity(),
    IStockQueryMainView {
    /**
     * Shown just before the detail request and dismissed in resultStockDetail, so it must exist
     * before the request is sent.
     */
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: StockQueryMainPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: StockQueryDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qc_re_view_list)
        hud = KProgressHUD(this)
        presenter = StockQueryMainPresenter(
            this, this
        )
        hud.show()
        // The id comes from the list screen's item click; with no "id" extra the request goes out
        // with 0.
        presenter.requestStockDetail(intent.getIntExtra("id", 0))
    }

    /**
     * Runs only after a successful detail response, so the views are filled here rather than in
     * onCreate.
     */
    private fun initView(data: ArrayList<StockInfoBean>?) {
        findViewById<TextView>(R.id.material_code).text = "物料编码：" + intent.getStringExtra("materialCode")
        findViewById<TextView>(R.id.material_name).text = "物料名称：" + intent.getStringExtra("materialName")
        // Example: item amounts 2.5 and 3 give a total of 5.5. Null data skips the loop and leaves
        // 0.0.
        var sum:Double = 0.0
        data?.map { it.itemAmount }?.forEach {
            sum += it.toDouble()
        }
        // The Double is turned into text as it stands, so a whole total shows as "5.0".
        findViewById<TextView>(R.id.total_num).text = "总计：" + sum
        adapter = StockQueryDetailAdapter(data!!)
        //准备好recyclerView
        recyclerView = findViewById(R.id.recycler_view)
        //设置recyclerView为listView的效果，即设置成LinearLayoutManager
        recyclerView.layoutManager = LinearLayoutManager(this)
        //设置recyclerView的adapter
        recyclerView.adapter = adapter

        // The title and back icon sit inside the included ll_error header view, so they are looked
        // up through it.
        findViewById<View>(R.id.ll_error).findViewById<TextView>(
            R.id.common_single_string_text_recycler_view
        ).text = "库存查询"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(
            R.id.common_filter_item_name
        ).setOnClickListener {
            finish()
        }
    }

    /**
     * Formats with at most two decimals and drops trailing zeros. FLOOR rounds toward negative
     * infinity: 3.456 gives "3.45", 2.0 gives "2" and -1.231 gives "-1.24".
     */
    @JvmName("getNoMoreThanTwoDigits")
    private fun Double.getNoMoreThanTwoDigits(): String {
        val format = DecimalFormat("0.##")
        //未保留小数的舍弃规则，RoundingMode.FLOOR表示直接舍弃。
        format.roundingMode = RoundingMode.FLOOR
        return format.format(this)
    }

    override fun resultList(
        isSuccess: Boolean,
        data: List<StockInfoBean>?,
        message: String,
        totalPages: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultStockDetail(
        isSuccess: Boolean,
        data: List<StockInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // The list is cast to ArrayList because the adapter constructor takes that type.
            initView(data as ArrayList<StockInfoBean>?)
        } else {
            CustomToast.showToast(this, message)
        }
    }


    /**
     * Maps each StockInfoBean row to warehouse name, position name, batch code and item amount.
     */
    inner class StockQueryDetailAdapter(data: ArrayList<StockInfoBean>) :
        BaseQuickAdapter<StockInfoBean, BaseViewHolder>(
            R.layout.item_add_dianjian_list,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: StockInfoBean) {
            holder.setText(
                R.id.task_synergy_new_is_mine_task,
                item.factoryWarehouseName
            )
                .setText(R.id.task_synergy_new_pass, item.factoryPositionName)
                .setText(R.id.task_synergy_new_procedure, item.productionBatchCode)
                .setText(
                    R.id.task_synergy_new_seq, item.itemAmount
                )
        }
    }
}
