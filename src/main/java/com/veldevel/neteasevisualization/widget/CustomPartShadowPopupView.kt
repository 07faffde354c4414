/*
 * Shows a partial-shadow popup listing the given strings; tapping a row reports it to the callback
 * and then closes the popup.
 */
package com.veldevel.neteasevisualization.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.veldevel.neteasevisualization.R

/**
 * 局部阴影弹窗，以列表形式展示选项
 */
@SuppressLint("ViewConstructor")
class CustomPartShadowPopupView(context: Context, val data: Array<String>, private val callback: CellClickCallBack) : PartShadowPopupView(context) {
    lateinit var listView: ListView

    interface CellClickCallBack {
        fun onClick(view: View, position: Int)
    }
    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId must contain a ListView with this id.
        listView = findViewById(R.id.list_view)
        listView.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, data))
        // The position is the row index, which matches the index in data because the adapter shows
        // data in order.
        listView.setOnItemClickListener { _, v, position, _ ->
            callback.onClick(v, position)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "CustomPartShadowPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomPartShadowPopupView onDismiss")
    }

    override fun getImplLayoutId() = R.layout.menu_list

}
