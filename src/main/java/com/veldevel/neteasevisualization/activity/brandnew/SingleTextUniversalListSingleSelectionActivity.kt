/*
 * Shows a single-choice list from the same "json" array of CellBean. An optional "title" extra
 * replaces the default title. Tapping any row returns that one item as JSON under "data" with
 * result code 1 and closes at once, so there is no confirm step.
 */
package com.veldevel.neteasevisualization.activity.brandnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.util.RecyclerSpace

/**
 * 请选择 单选列表
 */
class SingleTextUniversalListSingleSelectionActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_text_universal_list_selection)
        val json = intent.getStringExtra("json")
        val type = object : TypeToken<List<CellBean>>() {}.type
        val mData: List<CellBean> = Gson().fromJson(json, type)
        findViewById<TextView>(R.id.common_title).text = "请选择"

        // The default title set above stays only when no "title" extra is passed.
        if (intent.hasExtra("title")) {
            findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title")
        }

        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(1))
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = Adapter(mData)
        recyclerView.adapter = adapter
        // No toggling happens here, so the returned item keeps whatever `selected` value it
        // arrived with.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val cell = baseQuickAdapter.data[position] as CellBean
            // This serializes a single CellBean object, not an array like the input, so the caller
            // must parse an object.
            val json = GsonUtils.toJson(cell)
            val data = Intent()
            data.putExtra("data", json)
            setResult(1, data)
            finish()
        }

        // The button is hidden because a tap already finishes the screen.
        findViewById<TextView>(R.id.btn).visibility=View.GONE

    }

    /**
     * An item passed in with `selected` true is drawn highlighted, but nothing in this screen
     * changes the flag.
     */
    data class CellBean(
        val name: String,
        var selected: Boolean,
        val other: String
    )

    inner class Adapter(data: List<CellBean>) :
        BaseQuickAdapter<CellBean, BaseViewHolder>(R.layout.item_single_text_universal_layout, data.toMutableList()) {
        /**
         * This binding is the same as in the multi-select screen: blue text and a visible mark for
         * selected items.
         */
        override fun convert(holder: BaseViewHolder, item: CellBean) {
            holder.setText(R.id.name, item.name)
                .setTextColorRes(
                    R.id.name,
                    if (item.selected)
                        R.color.color_main_blue
                    else
                        R.color.black
                )
                .setGone(R.id.selected, !item.selected)
        }
    }
}
