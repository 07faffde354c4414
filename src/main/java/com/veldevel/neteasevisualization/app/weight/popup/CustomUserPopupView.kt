/*
 * Bottom sheet that shows users in a three-column grid, where users can be removed before the
 * remaining list is confirmed. The edit text toggles isEdit, which convert reads to show or hide
 * each cell's delete button, so the whole list is rebound on every toggle. A delete tap removes
 * that user from the adapter's list. The submit button passes that same, possibly shortened, list
 * to the callback before closing.
 */
package com.veldevel.neteasevisualization.app.weight.popup

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.util.RecyclerSpace

class CustomUserPopupView(
    context: Context, val data: List<UserInfoBean>, private val callback: CellClickCallBack
) :
    BottomPopupView(context) {

    /**
     * Shared with the inner adapter; false keeps every delete button hidden.
     */
    var isEdit = false
    lateinit var recyclerView: RecyclerView
    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val listAdapter = ListAdapter()
        recyclerView.adapter = listAdapter
        // Registers the delete button so its taps reach the child-click listener below rather than
        // the item click.
        listAdapter.addChildClickViewIds(R.id.delete)
        recyclerView.addItemDecoration(RecyclerSpace(2))

        listAdapter.setList(data)
        findViewById<TextView>(R.id.edit_text).setOnClickListener {
            isEdit = !isEdit
            listAdapter.notifyDataSetChanged()
        }
        // Removes by position, then rebinds every cell so the positions of later cells stay in
        // step with the list.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            listAdapter.data.removeAt(position)
            listAdapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.submit_btn).setOnClickListener {
            callback.onSubmit(listAdapter.data)
            dismiss()
        }
    }

    inner class ListAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_user_grid) {
        override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
            holder.setText(R.id.name, item.userName).setGone(R.id.delete, !isEdit)
        }
    }

    override fun getImplLayoutId(): Int {
        //返回自定义弹窗的布局
        return R.layout.layout_user_grid_list
    }

    //实现一个回调监听
    interface CellClickCallBack {
        fun onSubmit(data: List<UserInfoBean>)
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "CustomPartShadowPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomPartShadowPopupView onDismiss")

    }
}
