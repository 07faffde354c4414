/*
 * Shows a searchable list of warehouses and hands the one the user taps back to the activity that
 * opened this screen. On creation it shows a progress overlay and asks WarehouseInputPresenter for
 * the list, and the answer comes back through resultListWarehouse. That callback hides the overlay
 * and then either stores the rows in the shared `list` field and gives them to the adapter, or
 * shows a toast. Search text is saved to codeOrName as it is typed, but a new request is sent only
 * when Enter is pressed. A row tap reads that row from `list`, puts its name and id into the
 * result intent and finishes.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.SelectWarehouseAdapter
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.interfaces.IWarehouseInputView
import com.veldevel.visualization.presenter.WarehouseInputPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

/**
 * 选择仓库
 */
class SelectWarehouseActivity : BaseActivity(), IWarehouseInputView {
    private lateinit var selectWarehouseAdapter: SelectWarehouseAdapter
    private var list: ArrayList<WarehouseInfoBean>? = null
    private lateinit var warehouseAdapter: WarehouseInputPresenter
    private var codeOrName: String? = null
    private lateinit var progressHUD: KProgressHUD
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)
        // The listeners set up here use progressHUD and warehouseAdapter, which are only assigned
        // further down; this works because the listeners run on user input after onCreate has
        // returned.
        initSearchEditText()
        progressHUD = ToolUtils.initProgressHUD(this)
        progressHUD.show()
        warehouseAdapter = WarehouseInputPresenter(this, this)
        // The first request passes codeOrName, which is null unless the user has already typed
        // something.
        warehouseAdapter.requestListWarehouse(codeOrName)
        // `list` starts out null, so the adapter begins with no rows and shows the empty view set
        // below until a successful response arrives.
        selectWarehouseAdapter = SelectWarehouseAdapter(0, list)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = selectWarehouseAdapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
        selectWarehouseAdapter.setEmptyView(emptyView)
        // `position` indexes into the same `list` that resultListWarehouse gave to the adapter, so
        // the tapped row and the looked-up entry match.
        selectWarehouseAdapter.setOnItemClickListener { _, _, position ->
            val item = list?.get(position)?.warehouseName
            val id = list?.get(position)?.id
            val intent = Intent()
            intent.putExtra("warehouseName", item)
            intent.putExtra("warehouseId", id)
            // The caller must check result code 546 and read the "warehouseName" and "warehouseId"
            // extras under these exact keys.
            setResult(546, intent)
            finish()
        }
    }

    private fun initSearchEditText() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.common_title).text = "选择仓库"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "搜索"
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the latest text is stored here, and typing alone sends no request.
                codeOrName = s.toString()
            }
        })
        // Enter produces both ACTION_DOWN and ACTION_UP, so reacting only to ACTION_UP sends one
        // request per press. Returning true consumes the key so the EditText does not handle it as
        // well.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                progressHUD.show()
                warehouseAdapter.requestListWarehouse(codeOrName)
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListWarehouse(isSuccess: Boolean, list: MutableList<WarehouseInfoBean>?, message: String?) {
        // The overlay is hidden for both success and failure, so every request that shows it gets
        // a matching dismiss.
        progressHUD.dismiss()
        if (isSuccess) {
            // The field is replaced and not merged, so row taps resolve against the newest search
            // result.
            this.list = list as ArrayList<WarehouseInfoBean>?
            selectWarehouseAdapter.setList(this.list)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }
}
