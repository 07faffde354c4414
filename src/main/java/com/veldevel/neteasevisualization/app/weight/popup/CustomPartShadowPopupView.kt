/*
 * Dropdown popup with a partial shadow that lists plain strings and reports which one was tapped.
 * onCreate fills a ListView from data using the platform's one-line item layout. A tap passes the
 * row view and its index to the callback, then closes the popup.
 */
package com.veldevel.neteasevisualization.app.weight.popup

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.veldevel.neteasevisualization.R

/**
 * The lint check is suppressed because the only constructor takes data and a callback, so this
 * view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CustomPartShadowPopupView : PartShadowPopupView {
    val data: Array<String>
    private val callback: CellClickCallBack

    constructor(context: Context, data: Array<String>, callback: CellClickCallBack) : super(context) {
        this.data = data
        this.callback = callback
    }

    //实现一个回调监听
    interface CellClickCallBack {
        fun onClick(view: View, position: Int)
    }

    lateinit var listView: ListView
    override fun onCreate() {
        super.onCreate()
        listView = findViewById(R.id.list_view)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, data)
        listView.setOnItemClickListener { _, view, position, _ ->
            callback.onClick(view, position)
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        //返回自定义弹窗的布局
        return R.layout.layout_menu_list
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
