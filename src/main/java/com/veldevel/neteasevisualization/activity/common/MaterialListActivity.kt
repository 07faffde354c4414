/*
 * Shows a searchable list of materials and returns the tapped one to the calling screen. onCreate
 * wires the views, fires an unfiltered request through CommonDataPresenter, and observes
 * materialListData, which both the first load and every search feed. Each request shows the
 * progress HUD and each response dismisses it, then fills the adapter on success or toasts the
 * message on failure. A tap turns the chosen MaterialInfoBean into JSON and hands it back as the
 * activity result.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * 设备选择
 */
class MaterialListActivity : BaseActivity() {

    lateinit var adapter: Adapter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var commonPresenter: CommonDataPresenter
    lateinit var recyclerView: RecyclerView
    lateinit var searchLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_list)
        kProgressHUD = KProgressHUD(this)
        commonPresenter = CommonDataPresenter(this)
        val bar = findViewById<View>(R.id.main_bar)

        bar.findViewById<TextView>(R.id.common_title).text = "请选择物料"
        // The caller may replace the default title by passing a "title" extra; the fixed text
        // above stays only when no such extra exists.
        if (intent.hasExtra("title")) {
            bar.findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title")
        }

        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        searchLayout = findViewById(R.id.search_layout)
        val searchText = findViewById<EditText>(R.id.search_text)
        // A search sends the typed text as the filter; an empty box still makes a request, with an
        // empty string.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this@MaterialListActivity)
            kProgressHUD.show()
            commonPresenter.requestMaterialList(searchText.text.toString())
        }
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(1))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = Adapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The caller gets the item as a JSON string under the "data" extra with result code 1,
            // so it must check that code and parse the string back into MaterialInfoBean.
            val jsonObject = GsonUtils.toJson(item)
            val intent = Intent()
            intent.putExtra("data", jsonObject)
            setResult(1, intent)
            finish()
        }

        getData()

        // 物料列表数据
        commonPresenter.materialListData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                adapter.setList(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * First load, with no filter argument; the HUD shown here is dismissed by the materialListData
     * observer.
     */
    private fun getData() {
        kProgressHUD.show()
        commonPresenter.requestMaterialList()
    }

    /**
     * Each row shows the material code and name joined by infoJointBeautify.
     */
    inner class Adapter : BaseQuickAdapter<MaterialInfoBean, BaseViewHolder>(R.layout.item_single_text_universal_layout) {
        override fun convert(holder: BaseViewHolder, item: MaterialInfoBean) {
            holder.setText(R.id.name, listOf(item.materialCode, item.materialName).infoJointBeautify())
        }
    }

}
