/*
 * Builds a list of spare-part stock-count rows and sends it through SparePartsPresenter, either as
 * a new count or as an edit of one passed in the "data" extra. Each row is filled by picking a
 * part in SparePartsListActivity (request 10) or by scanning a QR code (request 11), and mPosition
 * records which row the result replaces. Save and submit send the same payload and differ only in
 * status 0 or 1. The presenter's LiveData observers dismiss the progress HUD and then update the
 * list, show a message or close the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.SparePartTakeStockBean
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.ui.adapter.bindEdit
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.QRCodeType

/**
 * 备件盘点
 */
class SparePartsTakeStockActivity : BaseActivity() {
    lateinit var kProgressHUD: KProgressHUD
    lateinit var mAdapter: ListAdapter
    /**
     * Set only when the launching intent carries "data"; submit then adds that count's id to the
     * payload.
     */
    var isUpdate = false
    lateinit var recyclerView: RecyclerView
    /**
     * Row index to overwrite. It is set before the picker or scanner opens and read when the part
     * arrives, in onActivityResult or in the sparePartsDetail observer.
     */
    var mPosition = 0
    lateinit var presenter: SparePartsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_take_stock)
        initView()
        // getData runs after initView, so the blank row added there is replaced once the detail
        // list arrives through setList.
        if (intent.hasExtra("data")) {
            isUpdate = true
            getData()
        }
    }

    private fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "盘点"
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.common_right_image_func).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_add_blue)
            setOnClickListener {
                addItem()
            }
        }
        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        // Only clicks on these views reach the child click listener in initObserve.
        mAdapter.addChildClickViewIds(
            R.id.delete,
            R.id.code,
            R.id.name,
            R.id.scan,
        )
        recyclerView.adapter = mAdapter
        initObserve()
        addItem()
    }

    private fun initObserve() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    deleteItem(position)
                }

                // Tapping either the code or the name of a row opens the part picker for that row.
                R.id.code, R.id.name -> {
                    mPosition = position
                    startActivityForResult(Intent(this, SparePartsListActivity::class.java), 10)
                }
                R.id.scan -> {
                    mPosition = position
                    startActivityForResult(Intent(this, QrCodeScanActivity::class.java), 11)
                }
            }
        }

        findViewById<TextView>(R.id.save).setOnClickListener {
            submit(0)
        }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            submit(1)
        }

        // Answers takeStockSubmit; on success the screen closes, and otherwise the server message
        // is shown and the edits stay.
        presenter.commonResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        // If the existing count cannot be loaded, the screen closes because there is nothing to
        // edit.
        presenter.takeStockDetailData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mAdapter.setList(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }

        // Answer to a scanned code, mapped the same way as a picker result: currentQuantity
        // becomes currentValue and id becomes bizId before the row at mPosition is replaced.
        presenter.sparePartsDetail.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data!!
                data.currentValue = data.currentQuantity
                data.bizId = data.id
                mAdapter.data[mPosition] = data
                mAdapter.notifyItemChanged(mPosition)
            }
        }
    }

    private fun submit(status: Int) {
        // Only rows whose id is above zero are counted and sent, so rows never filled from the
        // picker or scanner are left out.
        val list = mAdapter.data.filter { it.id > 0 }
        if (list.isEmpty()) {
            CustomToast.showToast(this, "请添加备件")
            return
        }
        // For example, with two filled rows where one has an empty actual quantity, a toast is
        // shown and nothing is sent.
        if (list.any { it.stockValue.isNullOrEmpty() }) {
            CustomToast.showToast(this, "请填写实际存量")
            return
        }
        // Each item carries bizId, the recorded currentValue, the counted stockValue and the
        // remark. status is 0 from save and 1 from submit, and stockType is always 1.
        val params = mutableMapOf(
            "itemList" to list.map {
                mutableMapOf(
                    "bizId" to it.bizId,
                    "currentValue" to it.currentValue,
                    "stockValue" to it.stockValue,
                    "remark" to it.remark,
                )
            },
            "status" to status,
            "stockType" to 1
        )
        // The id is parsed again from the same intent extra that getData read.
        if (isUpdate) {
            val data = GsonUtils.fromJson(
                intent.getStringExtra("data"),
                SparePartTakeStockBean::class.java
            )
            params["id"] = data.id
        }
        presenter.takeStockSubmit(params)
    }

    private fun getData() {
        val data =
            GsonUtils.fromJson(intent.getStringExtra("data"), SparePartTakeStockBean::class.java)
        kProgressHUD.show()
        presenter.takeStockDetailData(
            mutableMapOf(
                "stockTackingId" to data.id
            )
        )
    }

    private fun addItem() {
        // Parsing "{}" yields an empty bean, which appears as a blank row for the user to fill.
        mAdapter.addData(GsonUtils.fromJson("{}", SparePartsBean::class.java))
    }

    private fun deleteItem(position: Int) {
        mAdapter.removeAt(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker or scanner closed without a result intent leaves the list unchanged.
        if (data == null) return
        // A picker result is used only with resultCode 100; other codes are ignored.
        if (requestCode == 10 && resultCode == 100) {
            val bean = GsonUtils.fromJson(
                data.getStringExtra("data"),
                SparePartsBean::class.java
            )
            bean.currentValue = bean.currentQuantity
            bean.bizId = bean.id
            mAdapter.data[mPosition] = bean
            mAdapter.notifyItemChanged(mPosition)
        } else if (requestCode == 11) {
            // The scanner nests its text in a bundle under "data" with the key "content".
            val bundle = data.getBundleExtra("data")
            val content = bundle?.getString("content")
            content?.let {
                // isCorrect "0" means the code was rejected, and its message is shown. Otherwise
                // "content" is passed to the lookup, whose answer reaches the sparePartsDetail
                // observer.
                val res = QRCodeType.isSparePartsCode(it)
                if (res["isCorrect"] == "0") {
                    CustomToast.showToast(this, res["message"])
                    return
                }
                presenter.sparePartDetailBySparePartId(res["content"]!!)
            }
        }
    }

    inner class ListAdapter :
        BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_take_stock_layout) {
        override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
            // Shows the row number counting from 1.
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toString())
                .setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)
                .setText(R.id.stock_quantity, item.currentValue)
            holder.getView<EditText>(R.id.quantity).apply {
                // bindEdit writes each edit back into the item, so submit reads typed values
                // straight from mAdapter.data.
                holder.bindEdit(R.id.quantity, item.stockValue) { item.stockValue = it }
                filters = DecimalDigitsInputFilter.getFilters(
                    DecimalDigitsInputFilter(10, 5)
                )
            }
            holder.bindEdit(R.id.remark, item.remark) { item.remark = it }
        }
    }
}
