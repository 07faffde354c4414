/*
 * Shows a searchable list of warehouses and returns the one the user taps to the calling screen.
 * On creation it sets up the title bar and search box, shows a progress HUD and asks
 * WarehouseInputPresenter for the list. The presenter answers through resultListWarehouse, which
 * hides the HUD and then either fills SelectWarehouseAdapter or shows the error message. Typed
 * text is only stored in codeOrName, and a new query goes out when Enter is released. Tapping a
 * row puts that warehouse's name and id into the result intent and closes the activity.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.SelectWarehouseAdapter
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.IWarehouseInputView
import com.veldevel.neteasevisualization.presenter.WarehouseInputPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import java.io.Serializable

/**
 * 选择仓库
 */
class SelectWarehouseActivity: BaseActivity(),IWarehouseInputView {

    /**
     * Current search text. It is null until the user types, so the first request at creation sends
     * null as the query.
     */
    private var codeOrName: String? = null

    /**
     * Holds the presenter, despite its name. Every list request goes through it.
     */
    private lateinit var warehouseAdapter: WarehouseInputPresenter

    private lateinit var selectWarehouseAdapter: SelectWarehouseAdapter

    private lateinit var progressHUD: KProgressHUD

    /**
     * The same list the adapter displays. The click handler keeps it so a tapped position maps
     * back to a warehouse. It stays null until the first successful response.
     */
    private var list: ArrayList<WarehouseInfoBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)
        initSearchEditText()
        // The HUD is shown before the first request and dismissed in resultListWarehouse on both
        // success and failure. The key listener set up earlier only touches progressHUD after this
        // assignment has run.
        progressHUD = ToolUtils.initProgressHUD(this).show()

        warehouseAdapter = WarehouseInputPresenter(this,this)
        warehouseAdapter.requestListWarehouse(codeOrName)
        // The adapter starts with a null list. resultListWarehouse swaps in real rows later.
        selectWarehouseAdapter = SelectWarehouseAdapter(0,list)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = selectWarehouseAdapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // This empty view is shown while the adapter has no rows, including before the first
        // response arrives.
        selectWarehouseAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data,null))
        selectWarehouseAdapter.setOnItemClickListener {
                _,_,position->
            val warehouseName = list?.get(position)?.warehouseName
            val warehouseId = list?.get(position)?.id
            val intent = Intent().apply {
                putExtra("warehouseName",warehouseName)
                // The cast selects putExtra's Serializable overload, so a null id can still be
                // stored.
                putExtra("warehouseId",warehouseId as Serializable?)
            }
            setResult(546,intent)
            finish()
        }
    }

    /**
     * Looks views up by id, so it must run after setContentView.
     */
    private fun initSearchEditText() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.common_title).text = "选择仓库"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "搜索"
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only records the text. Nothing is sent until Enter is pressed.
                this@SelectWarehouseActivity.codeOrName = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener{
                _,keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP){
                progressHUD.show()
                warehouseAdapter.requestListWarehouse(codeOrName)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * On failure the previously shown rows stay in place and only the message is toasted.
     */
    override fun resultListWarehouse(isSuccess: Boolean, list: List<WarehouseInfoBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            // The field and the adapter are given the same list object, so click positions line up
            // with the visible rows.
            this.list = list as ArrayList<WarehouseInfoBean>?
            selectWarehouseAdapter.setList(this.list)
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }
}
