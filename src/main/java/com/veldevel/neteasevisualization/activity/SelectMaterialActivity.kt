/*
 * A picker screen that loads a material list through WarehouseInputPresenter, lets the user filter
 * it by code or name, and returns the chosen material to the activity that started it. onCreate
 * sets up the search box, shows the progress HUD, sends an unfiltered request and binds
 * SelectMaterialAdapter to the list field. The presenter reports back through resultListMateriel,
 * which stores the new list in that field and pushes it to the adapter. A tap reads the same list
 * by position, packs the material code, id, unit types and batches into a result intent and
 * finishes. Of the view callbacks, resultListMateriel and resultListWarehouse have real bodies;
 * resultListWarehouse's is empty, so warehouse lists are ignored here.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.SelectMaterialAdapter
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.IWarehouseInputView
import com.veldevel.neteasevisualization.presenter.WarehouseInputPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class SelectMaterialActivity : BaseActivity(), IWarehouseInputView {

    private lateinit var selectMaterialAdapter: SelectMaterialAdapter
    private lateinit var warehouseAdapter: WarehouseInputPresenter
    /**
     * Holds the adapter's data; the click handler reads it by position, so it is replaced on every
     * successful result.
     */
    private var list: java.util.ArrayList<MaterielInfoBean>? = null
    /**
     * Stays null until the first text change, so the first request is sent with a null filter.
     */
    private var codeOrName: String? = null
    private lateinit var progressHUD:KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)
        initSearchEditText()
        progressHUD = ToolUtils.initProgressHUD(this)
        progressHUD.show()
        warehouseAdapter = WarehouseInputPresenter(this, this)
        // The request goes out before the adapter is built below; its answer arrives through
        // resultListMateriel.
        warehouseAdapter.requestListMaterial(codeOrName)

        // At this point list is still null, so the adapter starts empty and shows the empty view
        // until results arrive.
        selectMaterialAdapter = SelectMaterialAdapter(0, list)
        this.findViewById<RecyclerView>(R.id.choose_rv).adapter = selectMaterialAdapter
        this.findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val view: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        selectMaterialAdapter.setEmptyView(view)
        selectMaterialAdapter.setOnItemClickListener { _, _, position ->
            val materialCode = list?.get(position)?.materialCode
            val materialId = list?.get(position)?.id
            val unitTypeList = list?.get(position)?.unitTypeList
            val batchList = list?.get(position)?.batchList
            val intent = Intent()
            intent.putExtra("materialCode", materialCode)
            intent.putExtra("materialId", materialId)
            // A null unitTypeList or batchList is sent as an empty list, as the callers read both
            // extras as non-null lists.
            intent.putExtra("unitTypeList", (unitTypeList ?: ArrayList()) as java.io.Serializable)
            intent.putExtra("batchList", (batchList ?: ArrayList()) as java.io.Serializable)
            // The fixed result code 273 is delivered with this intent to the activity that started
            // this one for a result.
            setResult(273, intent)
            finish()
        }
    }


    /**
     * 加载自定义工具栏的右侧搜索输入框
     * 用来筛选列表
     */
    private fun initSearchEditText() {
        this.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        this.findViewById<TextView>(R.id.common_title).text = "选择物料编码"
        this.findViewById<EditText>(R.id.choose_search_edit_text).hint = "搜索"
        this.findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the latest text is kept; no request is sent until Enter is released.
                codeOrName = s.toString()
            }

        })
        this.findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                progressHUD.show()
                // Sends the text last stored by the watcher, or null if nothing has been typed.
                warehouseAdapter.requestListMaterial(codeOrName)
                true
            } else {
                false
            }
        }
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Stores the presenter's list as an ArrayList so the adapter and the click handler
            // share the same object.
            this.list = list as java.util.ArrayList<MaterielInfoBean>?
            selectMaterialAdapter.setList(this.list)
        } else {
            // On failure the previous list and rows stay in place, so taps still resolve against
            // the data that is shown.
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListWarehouse(isSuccess: Boolean, list: MutableList<WarehouseInfoBean>?, message: String?) {

    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }
}
