/*
 * Builds an editable list of spare-part rows for an outbound stock operation and submits them.
 * Each new row is a bean parsed from an empty JSON object. A row is filled either from the parts
 * list screen (request 10) or from a QR scan (request 11), and mPosition records which row the
 * result belongs to. Scanned codes go through the presenter, whose sparePartsDetail LiveData
 * replaces the row, while submit sends the filled rows and waits on commonResult. Typed quantity
 * and remark values are written straight into the row beans through tagged EditText listeners.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2

class SparePartsOutWarehouseActivity : BaseActivity() {
    //选择备件或扫码成功后用于定位
    var mPosition: Int = 0
    lateinit var mAdapter: ListAdapter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: SparePartsPresenter
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_out_warehouse)
        initView()
    }

    private fun initView() {
        val message_tool_bar: View = findViewById(R.id.main_bar)
        val textUserName = message_tool_bar.findViewById<TextView>(R.id.common_title)
        textUserName.text = "出库"
        val ivSend = message_tool_bar.findViewById<ImageView>(R.id.common_left)
        ivSend.setOnClickListener { finish() }
        val btnNewAdd: ImageView = findViewById(R.id.common_right_image_func)
        btnNewAdd.visibility = View.VISIBLE
        btnNewAdd.setImageResource(R.drawable.ic_add_blue)
        btnNewAdd.setOnClickListener { addItem() }

        kProgressHUD = KProgressHUD(this@SparePartsOutWarehouseActivity)
        presenter = SparePartsPresenter(this@SparePartsOutWarehouseActivity)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this@SparePartsOutWarehouseActivity)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        mAdapter.addChildClickViewIds(
            R.id.delete,
            R.id.code,
            R.id.name,
            R.id.scan
        )
        recyclerView.adapter = mAdapter
        // Must run after mAdapter is created, because it registers the child-click listener on it.
        initObserve()
        // Starts the screen with one blank row so the user has something to fill.
        addItem()
    }

    private fun initObserve() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    deleteItem(position)
                }

                R.id.code, R.id.name -> {
                    mPosition = position
                    startActivityForResult(
                        Intent(this@SparePartsOutWarehouseActivity, SparePartsListActivity::class.java),
                        10
                    )
                }

                R.id.scan -> {
                    //扫码
                    mPosition = position
                    startActivityForResult(Intent(this@SparePartsOutWarehouseActivity, QrCodeScanActivity::class.java), 11)
                }
            }
        }
        findViewById<TextView>(R.id.submit).setOnClickListener { submit() }
        presenter.commonResult.observe(this, Observer { result ->
            onSubmitResult(result)
        })
        presenter.sparePartsDetail.observe(this, Observer { result ->
            onSparePartsDetail(result)
        })
    }

    /**
     * 提交
     */
    private fun submit() {
        // Rows without a positive id, such as blank rows that were never filled, are left out of
        // the request.
        val selected = mAdapter.data.filter { it.id > 0 }
        if (selected.isEmpty()) {
            CustomToast.showToast(this, "请添加备件")
            return
        }
        // Compared as text, so only null, empty or the exact string "0" count as missing; for
        // example "0.0" passes.
        val amountNull = selected.any { it.quantity.isNullOrEmpty() || it.quantity == "0" }
        if (amountNull) {
            CustomToast.showToast(this, "请填写出库数量")
            return
        }
        // Only the selected rows are sent, with bizId copied from id.
        selected.forEach { it.bizId = it.id }
        mutableMapOf<String, Any>(
            "inventoryType" to 2,
            "inventoryRecordItemList" to selected
        ).let {
            // The progress HUD is dismissed in onSubmitResult, or in onSparePartsDetail, whichever
            // LiveData fires.
            kProgressHUD.show()
            presenter.outWarehouseSubmit(it)
        }
    }

    /**
     * On failure the list is kept as it is, so the user can correct it and submit again.
     */
    private fun onSubmitResult(result: Result<String>) {
        kProgressHUD.dismiss()
        if (result.isSuccess) {
            CustomToast.showToast(this, "操作成功")
            finish()
        } else {
            CustomToast.showToast(this, result.msg)
        }
    }

    private fun onSparePartsDetail(result: Result<SparePartsBean>) {
        kProgressHUD.dismiss()
        if (result.isSuccess) {
            // Replaces the whole bean at mPosition, so a quantity or remark typed into that row
            // beforehand is kept only if the returned bean carries it.
            mAdapter.data[mPosition] = result.data!!
            mAdapter.notifyItemChanged(mPosition)
        }
    }

    private fun addItem() {
        // Parsing "{}" yields a bean with every field at its default, which the submit filter
        // treats as an unfilled row.
        GsonUtils.fromJson("{}", SparePartsBean::class.java).let {
            mAdapter.addData(it)
        }
    }

    private fun deleteItem(position: Int) {
        mAdapter.removeAt(position)
    }

    inner class ListAdapter :
        BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_out_warehouse_layout) {
        override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
            // The sequence label is 1-based, so layoutPosition 0 shows "1".
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toString())
                .setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)
                .setText(R.id.stock_quantity, item.currentQuantity)

            val quantity: EditText = holder.getView(R.id.quantity)
            // Holders are recycled, so a null tag means this EditText has never been bound and
            // still needs its single text listener.
            val quantityFirstBind = quantity.getTag(R.id.quantity) == null
            // The tag is updated before setText, so the text change fired by setText writes the
            // value back into this item and not into the one previously bound here.
            quantity.setTag(R.id.quantity, item)
            quantity.setText(item.quantity)
            quantity.filters =
                DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(10, 5))
            // The listener reads the bean from the tag on every change, so one listener keeps
            // serving whichever item is bound now.
            if (quantityFirstBind) {
                quantity.addTextChangedListenerStyle2 {
                    (quantity.getTag(R.id.quantity) as? SparePartsBean)?.quantity = it
                }
            }

            val text = holder.getView<EditText>(R.id.remark)
            // Uses the same tag-and-single-listener pattern as quantity, keyed on the remark id.
            val remarkFirstBind = text.getTag(R.id.remark) == null
            text.setTag(R.id.remark, item)
            text.setText(item.remark)
            if (remarkFirstBind) {
                text.addTextChangedListenerStyle2 {
                    (text.getTag(R.id.remark) as? SparePartsBean)?.remark = it
                }
            }
        }
    }

    /**
     * 回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker or scanner that returns no intent leaves every row unchanged.
        if (data == null) {
            return
        }
        when {
            // Only resultCode 100 is accepted from the parts list; for example, tapping the code
            // on row 2 sets mPosition to 2, and the returned JSON replaces row 2.
            requestCode == 10 && resultCode == 100 -> {// 备件
                GsonUtils.fromJson(data.getStringExtra("data"), SparePartsBean::class.java)
                    .let {
                        mAdapter.data[mPosition] = it
                        mAdapter.notifyItemChanged(mPosition)
                    }
            }

            // No resultCode check is made here, so the branch acts only when the bundle holds a
            // content string.
            requestCode == 11 -> {//扫码二维码
                data.getBundleExtra("data")?.getString("content")?.let {
                    val qrCodeType = QRCodeType.isSparePartsCode(it)
                    // The parsed map marks a rejected code with isCorrect "0"; its message is
                    // shown and no detail request is sent.
                    if (qrCodeType["isCorrect"] == "0") {
                        CustomToast.showToast(this@SparePartsOutWarehouseActivity, qrCodeType["message"])
                        return
                    }
                    // Reached only when the scan succeeds; the reply goes to sparePartsDetail and
                    // is handled by onSparePartsDetail.
                    presenter.sparePartDetailBySparePartId(qrCodeType["content"]!!)
                }
            }
        }
    }
}
