/*
 * Lists the stock records of one material, lets the user type an outbound amount for each record,
 * and submits those amounts as stock-out requests. onCreate shows the progress HUD and asks
 * StockQueryMainPresenter for the stock detail of the "id" extra. The views and adapter are built
 * only in resultStockDetail, after mData has been stored. Editing a row writes the amount into the
 * matching mData entry and refreshes the total. Submit sends one FastInAndOutPresenter request per
 * filled row, and resultStockInAndOut counts the replies against submitNum before setting result 1
 * and finishing.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean
import com.veldevel.neteasevisualization.interfaces.IStockQueryMainView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.neteasevisualization.presenter.FastInAndOutPresenter
import com.veldevel.neteasevisualization.presenter.StockQueryMainPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.addTextChangedListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

class NewFastStockOutMainActivity : BaseActivity(), IStockQueryMainView, IFastInAndOutView {
    private lateinit var hud: KProgressHUD
    private lateinit var recyclerView: RecyclerView
    private lateinit var presenter: StockQueryMainPresenter
    private lateinit var adapter: StockQueryDetailAdapter
    private lateinit var inOutPresenter: FastInAndOutPresenter
    /**
     * submitNum and alreadySubmitNum are reset on each submit click and compared in
     * resultStockInAndOut to detect the final reply.
     */
    private var submitNum = 0
    private var alreadySubmitNum = 0
    /**
     * This is the same list object the adapter displays, so amounts typed into rows are visible
     * here for submitting and totalling.
     */
    var mData: List<StockInfoBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_fast_stock_out_main)
        hud = KProgressHUD(this)
        presenter = StockQueryMainPresenter(this, this)
        inOutPresenter = FastInAndOutPresenter(this, this)
        hud.show()
        // A missing "id" extra sends 0.
        presenter.requestStockDetail(intent.getIntExtra("id", 0))
    }

    /**
     * Runs once the stock detail has arrived, which is why the lateinit adapter and recyclerView
     * are first assigned here rather than in onCreate.
     */
    private fun initView(data: ArrayList<StockInfoBean>?) {
        findViewById<TextView>(R.id.material_code).text =
            "物料编码：${intent.getStringExtra("materialCode")}"
        findViewById<TextView>(R.id.material_name).text =
            "物料名称：${intent.getStringExtra("materialName")}"
        // The adapter receives the same list that resultStockDetail stored in mData, so no copy
        // has to be kept in sync.
        adapter = StockQueryDetailAdapter(data!!)
        recyclerView = findViewById(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "直接出库";
        val returnView = toolBar.findViewById<ImageView>(R.id.common_left)
        returnView.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.submit).setOnClickListener {
            // one stock-out request per row with an amount; completion is counted in resultStockInAndOut
            submitNum = mData?.filter { !it.outAmount.isNullOrEmpty() }?.size ?: 0
            alreadySubmitNum = 0
            if (submitNum > 0) {
                mData?.forEach {
                    if (!it.outAmount.isNullOrEmpty()) {
                        hud.show()
                        // Each request carries a one-entry list whose map holds the materialId
                        // extra (0 if absent) and the row's amount string. The HUD is shown once
                        // per request and dismissed once per reply.
                        inOutPresenter.requestStockOut(
                            it.factoryId,
                            arrayListOf(hashMapOf(Pair<String, String>("materialId",intent.getIntExtra("materialId",0).toString()),
                                Pair<String, String>("amount",it.outAmount?:"0")))
                        )
                    }
                }
            } else {
                CustomToast.showToast(this, "请填写出库数量")
            }
        }
    }
    /**
     * The pattern "0.##" keeps at most two decimals, and FLOOR rounds toward negative infinity:
     * 3.4567 gives "3.45", 2.0 gives "2", and -1.234 gives "-1.24".
     */
    private fun getNoMoreThanTwoDigits(number: Double): String {
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.FLOOR
        return format.format(number)
    }
    /**
     * Blank or non-numeric amounts count as 0. For example, "2", "abc" and "1.5" total 3.5, and
     * the sum is shown in Double form, so a whole total of 3 appears as "3.0".
     */
    fun calculateTotal() {
        val numbers = mData?.map { it.outAmount?.toDoubleOrNull() ?: 0.0 }
        var sum = 0.0
        numbers?.forEach { sum += it }
        findViewById<TextView>(R.id.total_num).text = "总计：$sum"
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
        // On failure mData and the views stay unset, and only the message is shown.
        if (isSuccess) {
            mData = data
            // The cast expects the presenter to deliver an ArrayList, since the adapter takes one.
            initView(data as ArrayList<StockInfoBean>?)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultListFactoryModelData(
            isSuccess: Boolean,
            data: List<NewWarehouseInfoBean>?,
            message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Each call answers one request. The counter rises on failure as well, so the screen closes
     * only when the reply that brings the count to submitNum is itself a success.
     */
    override fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        alreadySubmitNum++
        if (isSuccess) {
            if (submitNum == alreadySubmitNum)
            {
                CustomToast.showToast(this, "出库完成")
                setResult(1)
                finish()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }


    /**
     * Declared inner so rows can write into mData and call calculateTotal on the activity.
     */
    inner class StockQueryDetailAdapter(data: ArrayList<StockInfoBean>) :
            BaseQuickAdapter<StockInfoBean, BaseViewHolder>(
                    R.layout.item_fast_out_stock_layout,
                    data
            ) {
        override fun convert(holder: BaseViewHolder, item: StockInfoBean) {
            // Field title5 is refilled with outAmount on every bind, so a typed amount reappears
            // when a recycled row is bound again.
            holder.setText(R.id.title1, item.factoryWarehouseName)
                    .setText(R.id.title2, item.factoryPositionName)
                    .setText(R.id.title3, item.productionBatchCode)
                    .setText(R.id.title4, item.itemAmount)
                    .setText(R.id.title5, item.outAmount)
            (holder.getView<EditText>(R.id.title5))
                    .addTextChangedListener {
                        // The row index is read when the text changes, not when the row is bound,
                        // so the amount goes to the entry currently shown at that position.
                        val bean = mData?.get(holder.layoutPosition)
                        bean?.outAmount = it
                        calculateTotal()
                    }
        }

    }
}
