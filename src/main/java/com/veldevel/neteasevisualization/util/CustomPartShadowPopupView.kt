/*
 * A dropdown popup built on XPopup's PartShadowPopupView that inflates menu_list and fills its
 * ListView with the given strings. A tap on a row passes the row's view and index to the callback
 * and then closes the popup. onShow and onDismiss only log.
 */
package com.veldevel.neteasevisualization.util

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.veldevel.neteasevisualization.R
import com.lxj.xpopup.impl.PartShadowPopupView

class CustomPartShadowPopupView(context: Context, val data: Array<String>, private val callback: CellClickCallBack) : PartShadowPopupView(context) {

    /**
     * This is assigned only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listView : ListView

    override fun onCreate() {
        super.onCreate()
        listView = findViewById(R.id.list_view)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, data)
        // The callback runs before dismiss(), so it still sees the popup as shown. Position is the
        // index into data.
        listView.setOnItemClickListener{_, view, position, _ ->
            callback.onClick(view, position)
            dismiss()
        }
    }

    interface CellClickCallBack {
        fun onClick(view: View, position: Int)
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
