/*
 * Builds an editable list of spare-part rows for a warehouse entry and submits the filled rows
 * through SparePartsPresenter. Each row starts as an empty SparePartsBean. Tapping a row's code or
 * name opens SparePartsListActivity (request 10), and tapping scan opens QrCodeScanActivity
 * (request 11); mPosition remembers which row asked. onActivityResult either writes the returned
 * bean straight into that row or, for a scan, asks the presenter for part details, which the
 * sparePartsDetail observer then puts into the same row. Submitting sends the chosen rows in one
 * map, and the commonResult observer closes the screen on success.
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
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.ui.adapter.bindEdit
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.QRCodeType

class SparePartsEnterWarehouseActivity : BaseActivity() {
    lateinit var recyclerView: RecyclerView

    lateinit var mAdapter: ListAdapter

    lateinit var kProgressHUD: KProgressHUD

    lateinit var presenter: SparePartsPresenter

    /**
     * Index of the row that launched the latest picker or scanner. Both onActivityResult and the
     * sparePartsDetail observer write into this index, so it must be set before each
     * startActivityForResult.
     */
    var mPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_enter_warehouse)
        initView()
    }

    private fun initView() {
        val titleBar = findViewById<View>(R.id.main_bar)
        titleBar.findViewById<TextView>(R.id.common_title).text = "入库"
        titleBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        val menu = findViewById<ImageView>(R.id.common_right_image_func)
        menu.visibility = View.VISIBLE
        menu.setImageResource(R.drawable.ic_add_blue)
        menu.setOnClickListener { addItem() }
        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)

        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        // Only views registered here reach the child click listener set up in initObserve.
        mAdapter.addChildClickViewIds(
            R.id.delete,
            R.id.code,
            R.id.name,
            R.id.scan
        )
        recyclerView.adapter = mAdapter
        initObserve()
        // Runs after initObserve so the screen opens with one blank editable row instead of the
        // empty view.
        addItem()
    }

    private fun initObserve() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.code -> {
                    mPosition = position
                    startActivityForResult(
                        Intent(
                            this,
                            SparePartsListActivity::class.java
                        ), 10
                    )
                }

                R.id.name -> {
                    mPosition = position
                    startActivityForResult(
                        Intent(
                            this,
                            SparePartsListActivity::class.java
                        ), 10
                    )
                }

                R.id.scan -> {
                    mPosition = position
                    val intent = Intent(
                        this@SparePartsEnterWarehouseActivity,
                        QrCodeScanActivity::class.java
                    )
                    startActivityForResult(intent, 11)
                }

                R.id.delete -> {
                    deleteItem(position)
                }
            }
        }

        val textTop = findViewById<TextView>(R.id.submit)
        textTop.setOnClickListener {
            // Only rows with a positive id are kept, and the remaining rows are dropped without a
            // message. The checks below run on the kept rows only.
            val list = mAdapter.data.filter { it.id > 0 }
            if (list.isEmpty()) {
                CustomToast.showToast(this@SparePartsEnterWarehouseActivity, "请添加备件")
                return@setOnClickListener
            }
            // The comparison is against the exact string "0". For example, "0" is rejected here,
            // while "0.0" passes the check.
            if (list.any { it.quantity.isNullOrEmpty() || it.quantity == "0" }) {
                CustomToast.showToast(this@SparePartsEnterWarehouseActivity, "请填写入库数量")
                return@setOnClickListener
            }
            // Only the checked rows are sent in the map below, each carrying its id again as bizId.
            for (li in list) {
                li.bizId = li.id
            }
            val map = mutableMapOf<String, Any>()
            map["inventoryType"] = 1
            map["inventoryRecordItemList"] = list
            presenter.enterWarehouseSubmit(map)
        }
        // On failure the rows stay as they are, so the user can correct them and submit again; the
        // server message is shown.
        presenter.commonResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        presenter.sparePartsDetail.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                // Replaces the whole bean at the remembered row, so any quantity or remark already
                // typed in that row is lost. If data is null, the !! throws.
                mAdapter.data[mPosition] = it.data!!
                mAdapter.notifyItemChanged(mPosition)
            }
        }
    }

    private fun addItem() {
        // Parsing "{}" yields a bean whose fields are all at their defaults, which becomes a blank
        // row.
        val item: SparePartsBean = GsonUtils.fromJson("{}", SparePartsBean::class.java)
        mAdapter.addData(item)
    }

    private fun deleteItem(position: Int) {
        mAdapter.removeAt(position)
    }

    inner class ListAdapter : BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_enter_warehouse_layout) {
        override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
            // Shows a 1-based index, so the row at layoutPosition 0 displays "1".
            holder
                .setText(R.id.seq, "${holder.layoutPosition + 1}")
                .setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)

            val text = holder.getView<EditText>(R.id.quantity)
            // The callback writes typed text back into the bean, which is how submit later reads
            // quantities from mAdapter.data.
            holder.bindEdit(R.id.quantity, item.quantity) { item.quantity = it }
            // Filters are reassigned on every bind, so a recycled row always gets the same input
            // limit.
            text.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(10, 5))

            holder.bindEdit(R.id.remark, item.remark) { item.remark = it }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result, as from a cancelled picker or scanner, leaves every row unchanged.
        if (data == null) return
        // Only result code 100 from the list picker is accepted; it carries the chosen bean as
        // JSON under "data".
        if (requestCode == 10 && resultCode == 100) {
            val bean: SparePartsBean = GsonUtils.fromJson(
                data.getStringExtra("data"),
                SparePartsBean::class.java
            )
            mAdapter.data[mPosition] = bean
            // Only the replaced row is redrawn.
            mAdapter.notifyItemChanged(mPosition)
        } else if (requestCode == 11) {
            val bundle = data.getBundleExtra("data")
            if (bundle == null) return
            // A missing bundle or content string ends handling without any message.
            val qrCode = bundle.getString("content") ?: return
            val isQrCode = QRCodeType.isSparePartsCode(qrCode)
            // The checker returns a map. "0" under isCorrect means the code is rejected, and its
            // message is shown. Otherwise its content goes to the presenter, and the answer
            // reaches the row at mPosition through the sparePartsDetail observer.
            if (isQrCode["isCorrect"] == "0") {
                CustomToast.showToast(this@SparePartsEnterWarehouseActivity, isQrCode["message"])
            } else {
                presenter.sparePartDetailBySparePartId(isQrCode["content"]!!)
            }
        }
    }

}
