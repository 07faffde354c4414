/*
 * Centered popup that lets the user tick any number of items from a list and hands back the ticked
 * ones. onCreate wires a vertical RecyclerView to the inner adapter over data. Tapping a row flips
 * that item's selected flag and redraws only that row. The submit button gathers the flagged
 * items, passes them to the callback, then closes the popup.
 */
package com.veldevel.neteasevisualization.app.weight.popup

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.RecyclerSpace

class CenterMultipleSelectionPopupView(
    context: Context, val data: MutableList<Item>, private val callback: CellClickCallBack
) :
    CenterPopupView(context) {

    /**
     * selected is mutable because row taps flip it in place; id is not read in this class.
     */
    data class Item(
        val title: String,
        var selected: Boolean = false,
        val id: Long = 0
    )

    lateinit var recyclerView: RecyclerView

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val listAdapter = ListAdapter()
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(RecyclerSpace(1))

        listAdapter.setList(data)
        // Flips the flag on the adapter's own item and rebinds just that row so its check mark
        // follows.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].selected = !listAdapter.data[position].selected
            listAdapter.notifyItemChanged(position)
        }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            // Collects selected items in list order; if none are ticked, the callback still
            // receives an empty list.
            val mutableList = mutableListOf<Item>()
            listAdapter.data.forEach {
                if (it.selected) {
                    mutableList.add(it)
                }
            }
            callback.onSubmit(mutableList)
            dismiss()
        }
    }

    inner class ListAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_multiple_selection_text_layout) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            // For unselected items the check mark is set to GONE, so it takes no space in the row.
            holder.setText(R.id.text, item.title)
                .setGone(R.id.selected, !item.selected)
        }
    }

    override fun getImplLayoutId(): Int {
        //返回自定义弹窗的布局
        return R.layout.layout_center_multiple_selection_popup_view
    }

    //实现一个回调监听
    interface CellClickCallBack {
        fun onSubmit(data: MutableList<Item>)
    }

}
