/*
 * Shows where one material's stock sits, listed by warehouse, position and batch. onCreate shows a
 * progress HUD and asks the presenter for stock detail by the "id" extra. The presenter answers
 * through resultStockDetail, which closes the HUD, keeps the list in mData and builds the screen
 * with initView. The stock-in and stock-out screens are opened for a result, and a return with
 * result code 1 repeats the same request. The id, materialId, materialCode and materialName extras
 * from the launching intent are passed on to every screen opened from here.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean
import com.veldevel.neteasevisualization.interfaces.IStockQueryMainView
import com.veldevel.neteasevisualization.presenter.StockQueryMainPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Gets presenter callbacks through IStockQueryMainView, and only resultStockDetail handles them
 * here.
 */
class StockQueryDetailActivity : BaseActivity(), IStockQueryMainView {

    private lateinit var recyclerView : RecyclerView
    private lateinit var presenter: StockQueryMainPresenter
    /**
     * Holds the last successful result and is null until the first one arrives; the stock-in
     * button sends it on as JSON.
     */
    private var mData : List<StockInfoBean>? = null
    private lateinit var hud: KProgressHUD
    private lateinit var adapter: StockQueryDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_query_detail)
        hud = KProgressHUD(this)
        presenter = StockQueryMainPresenter(this, this)
        hud.show()
        // A missing "id" extra is sent as 0.
        presenter.requestStockDetail(intent.getIntExtra("id", 0))
    }

    /**
     * Runs after every successful load, so the adapter and all click listeners are made again each
     * time and replace the previous ones.
     */
    private fun initView(data: ArrayList<StockInfoBean>?) {
        val materialCode = findViewById<TextView>(R.id.material_code)
        materialCode.text = "物料编码："+intent.getStringExtra("materialCode")
        val materialName = findViewById<TextView>(R.id.material_name)
        materialName.text = "物料名称："+intent.getStringExtra("materialName")
        val totalNum = findViewById<TextView>(R.id.total_num)
        // Item amounts are turned into doubles and added up; for amounts 2 and 3.5 the label shows
        // 5.5, and null data leaves it at 0.0.
        val nums = data?.map { it.itemAmount.toDouble() }
        var total = 0.0
        nums?.forEach {
            total+=it
        }
        totalNum.text = "总计：$total"
        // A null list becomes an empty one, so the list is cleared.
        adapter = StockQueryDetailAdapter(data ?: ArrayList())
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager= LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val toolbar = findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "库存查询"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        val rightText = toolbar.findViewById<TextView>(R.id.common_right_func)
        rightText.visibility = View.VISIBLE
        rightText.text = "历史记录"
        // The history screen gets the four extras unchanged and is not opened for a result, so
        // returning from it does not reload.
        rightText.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, StockInOutRecordActivity::class.java)
            intent.putExtra("id", this.intent.getIntExtra("id", 0))
            intent.putExtra("materialId", this.intent.getIntExtra("materialId", 0))
            intent.putExtra("materialCode", this.intent.getStringExtra("materialCode"))
            intent.putExtra("materialName", this.intent.getStringExtra("materialName"))
            startActivity(intent)
        }
        findViewById<TextView>(R.id.stock_out).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, NewFastStockOutMainActivity::class.java)
            intent.putExtra("id", this.intent.getIntExtra("id", 0))
            intent.putExtra("materialId", this.intent.getIntExtra("materialId", 0))
            intent.putExtra("materialCode", this.intent.getStringExtra("materialCode"))
            intent.putExtra("materialName", this.intent.getStringExtra("materialName"))
            // Request code 1 is sent, but onActivityResult checks only the result code.
            startActivityForResult(intent, 1)
        }
        findViewById<TextView>(R.id.stock_in).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, NewFastStorageMainActivity::class.java)
            intent.putExtra("id", this.intent.getIntExtra("id", 0))
            intent.putExtra("materialId", this.intent.getIntExtra("materialId", 0))
            intent.putExtra("materialCode", this.intent.getStringExtra("materialCode"))
            intent.putExtra("materialName", this.intent.getStringExtra("materialName"))
            // Gson writes the string "null" when no data has loaded yet.
            intent.putExtra("bean", Gson().toJson(mData))
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 triggers a reload, whichever screen returned it; other codes leave
        // the list as it is.
        if (resultCode == 1) {
            hud.show()
            presenter.requestStockDetail(intent.getIntExtra("id", 0))
        }
    }

    private fun getNoMoreThanTwoDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(number)
    }

    /**
     * Binds each stock row into the five-title item layout; only title1, title2, title3 and title5
     * are set, so title4 keeps its layout text.
     */
    inner class StockQueryDetailAdapter(
        data: ArrayList<StockInfoBean>
    ) : BaseQuickAdapter<StockInfoBean, BaseViewHolder>(R.layout.item_common_five_title_layout, data) {
        override fun convert(holder: BaseViewHolder, item: StockInfoBean) {
            holder.setText(R.id.title1, item.factoryWarehouseName)
                .setText(R.id.title2, item.factoryPositionName)
                .setText(R.id.title3, item.productionBatchCode)
                .setText(R.id.title5, item.itemAmount)
        }
    }

    override fun resultList(
        isSuccess: Boolean,
        data: List<StockInfoBean>?,
        message: String,
        totalPages: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The HUD is closed before the branch, so it closes on both success and failure.
     */
    override fun resultStockDetail(isSuccess: Boolean, data: List<StockInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // mData is set before initView, so the stock-in button serialises this result.
            mData = data
            initView(data as ArrayList<StockInfoBean>?)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }


}
