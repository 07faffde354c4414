/*
 * Shows a multi-select list built from a JSON array of CellBean passed in the "json" extra. It
 * optionally caps the number of picks with the "maxNum" extra. Taps toggle the `selected` flag on
 * the CellBean objects held in the adapter's data list, and that list is the only selection state.
 * The confirm button reads the same list and returns the selected items as a JSON array under
 * "data" with result code 1, then closes.
 */
package com.veldevel.neteasevisualization.activity.brandnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace

/**
 * 请选择 多选列表
 */
class SingleTextUniversalListSelectionActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    /**
     * -1 means no limit; any other value is the most items that may be selected at once.
     */
    var maxNum = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_text_universal_list_selection)
        maxNum = intent.getIntExtra("maxNum", -1)
        val json = intent.getStringExtra("json")
        val type = object : TypeToken<List<CellBean>>() {}.type
        // The parsed list order is the display order and also the order of the returned items.
        val mData: List<CellBean> = Gson().fromJson(json, type)
        findViewById<TextView>(R.id.common_title).text = "请选择"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(1))
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = Adapter(mData)
        recyclerView.adapter = adapter
        // Only selecting checks the cap, and deselecting always goes through. Example with maxNum
        // 2 and two items selected: tapping a third shows the toast and changes nothing, while
        // tapping a selected one clears it.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val cell = baseQuickAdapter.data[position] as CellBean
            //判断是否达到了最大选择数量
            if (!cell.selected) {
                //未选中
                val selectNum = baseQuickAdapter.data.count {
                    (it as CellBean).selected == true
                }
                // The count is taken before the toggle, so `>=` rejects the pick that would go
                // over the cap.
                if (maxNum != -1 && selectNum >= maxNum) {
                    CustomToast.showToast(this, "已达到最大选择数量")
                    return@setOnItemClickListener
                }
            }
            // This changes the shared CellBean in place, which the confirm handler later filters.
            // notifyItemChanged rebinds the row so convert redraws its color and mark.
            cell.selected = !cell.selected
            baseQuickAdapter.notifyItemChanged(position)
        }

        findViewById<TextView>(R.id.btn).setOnClickListener {
            // The result follows list order, not the order of tapping.
            val result = adapter.data.filter { it.selected==true }
            if(result.isEmpty()){
                CustomToast.showToast(this,"请选择")
                return@setOnClickListener
            }
            val json = Gson().toJson(result)
            val data = Intent()
            data.putExtra("data", json)
            // Result code is 1, not RESULT_OK (-1), so the caller must test for 1.
            setResult(1, data)
            finish()
        }

    }

    /**
     * `other` is never read here and passes through unchanged into the result JSON.
     */
    data class CellBean(
        val name: String,
        var selected: Boolean,
        val other: String
    )

    /**
     * toMutableList copies the list, but the CellBean objects in it are the same ones parsed in
     * onCreate.
     */
    inner class Adapter(data: List<CellBean>) :
        BaseQuickAdapter<CellBean, BaseViewHolder>(R.layout.item_single_text_universal_layout, data.toMutableList()) {
        /**
         * A selected row gets blue text with the mark shown; an unselected row gets black text
         * with the mark gone.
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
