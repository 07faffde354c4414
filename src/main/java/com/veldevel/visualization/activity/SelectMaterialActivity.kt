/*
 * Lets the user pick a material from a searchable list and returns its code, id, unit-type list
 * and batch list to the caller as an activity result with code 273. onCreate sets up the search
 * box, shows the progress HUD and asks WarehouseInputPresenter, held in warehouseAdapter, for
 * materials before it creates the adapter. The presenter answers through resultListMateriel, which
 * stores the list and hands it to the adapter. The item click then reads the tapped material from
 * that same stored list by position. Releasing Enter repeats the request with the text captured by
 * the watcher, and the other IWarehouseInputView callbacks take no part in this flow.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.adapter.SelectMaterialAdapter
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.interfaces.IWarehouseInputView
import com.veldevel.visualization.presenter.WarehouseInputPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import java.io.Serializable

class SelectMaterialActivity : BaseActivity(), IWarehouseInputView {
    private lateinit var selectMaterialAdapter: SelectMaterialAdapter
    private lateinit var warehouseAdapter: WarehouseInputPresenter
    private lateinit var progressHUD: KProgressHUD
    /**
     * Last successful result; the item click indexes into it by position, so it must stay in step
     * with the adapter's rows. It is null until the first result arrives.
     */
    private var list: ArrayList<MaterielInfoBean>? = null
    /**
     * Null until the user types, so the first request in onCreate sends null.
     */
    private var codeOrName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)
        initSearchEditText()
        progressHUD = ToolUtils.initProgressHUD(this)
        progressHUD.show()
        warehouseAdapter = WarehouseInputPresenter(this, this)
        warehouseAdapter.requestListMaterial(codeOrName)
        // The adapter is created with list still null; rows arrive later through setList in
        // resultListMateriel.
        selectMaterialAdapter = SelectMaterialAdapter(0, list)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = selectMaterialAdapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val view: View = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
            selectMaterialAdapter.setEmptyView(view)
        selectMaterialAdapter.addChildClickViewIds(R.id.tv_check_remark)
        selectMaterialAdapter.addChildClickViewIds(R.id.tv_confirm)
        selectMaterialAdapter.addChildClickViewIds(R.id.tv_alarm_value)
        selectMaterialAdapter.addChildClickViewIds(R.id.tv_cancel)
        // All four values come from the stored list at the tapped position, and a null list makes
        // each of them null.
        selectMaterialAdapter.setOnItemClickListener { _, _, position ->
            val materialCode = list?.get(position)?.materialCode
            val id = list?.get(position)?.id
            val unitTypeList = list?.get(position)?.unitTypeList
            val batchList = list?.get(position)?.batchList
            val intent = Intent()
            intent.putExtra("materialCode", materialCode)
            intent.putExtra("materialId", id)
            // The casts pick the putExtra(String, Serializable) overload, so the lists travel as
            // Serializable extras.
            intent.putExtra("unitTypeList", unitTypeList as Serializable)
            intent.putExtra("batchList", batchList as Serializable)
            // The caller receives these extras under result code 273 together with materialCode
            // and materialId.
            setResult(273, intent)
            finish()
        }


    }
    private fun initSearchEditText() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener { view: View? -> finish() }
        findViewById<TextView>(R.id.common_title).text = "选择物料编码"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "搜索"
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is stored after every edit, ready for the next Enter
                // search.
                codeOrName = s.toString()
            }
        })
        // Only the release of Enter searches and consumes the event by returning true; every other
        // key event returns false, so the EditText handles it normally.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //按下的如果是回车键.
                if (event.action == KeyEvent.ACTION_UP) {
                    progressHUD.show()
                    warehouseAdapter.requestListMaterial(codeOrName)
                    return@setOnKeyListener true
                }
            }
            false
        }
    }
    /**
     * Warehouse lists play no part on this screen, so this callback does nothing.
     */
    override fun resultListWarehouse(isSuccess: Boolean, list: List<WarehouseInfoBean?>?, message: String?) {

    }

    override fun resultListMateriel(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Replacing the stored list together with the adapter's rows keeps click positions
            // matched. On failure both stay as they were, and only the toast is shown.
            this.list = list as ArrayList<MaterielInfoBean>?
            selectMaterialAdapter.setList(this.list)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

}
