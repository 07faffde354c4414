package com.veldevel.neteasevisualization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.R
import com.veldevel.neteasevisualization.adapter.CommonSingleStringAdapter

class CommonSingleStringListDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title bar must be removed before the dialog's content is set, so this runs before
        // the view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val view = inflater.inflate(R.layout.design_navigation_item_subheader, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View?) {
        val rv = view?.findViewById<RecyclerView>(com.veldevel.neteasevisualization.R.id.common_right_image_func2)
        // The "data" argument may be absent, giving a null list to the adapter.
        val list = arguments?.getStringArrayList("data")
        val adapter = CommonSingleStringAdapter(list)
        val Empty = LayoutInflater.from(context)
            .inflate(com.veldevel.neteasevisualization.R.layout.adapter_image, null)
        // The empty view is shown whenever the list has no items, including a missing argument.
        adapter.setEmptyView(Empty)
        rv?.adapter = adapter
        rv?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
}
