/*
 * Shows a titleless dialog that lists the strings from the "data" argument in a vertical
 * RecyclerView, with an empty-state layout set on the adapter.
 */
package com.veldevel.neteasevisualization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonSingleStringAdapter

class CommonSingleStringListDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature is dropped before the view is returned, since window features must be
        // requested before the dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val view = inflater.inflate(R.layout.dialog_fragment_common_single_string_list, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View?) {
        val rv = view?.findViewById<RecyclerView>(R.id.common_single_string_text_recycler_view)
        // With no arguments or no "data" entry, list is null and is handed to the adapter
        // unchanged.
        val list = arguments?.getStringArrayList("data")
        val adapter = CommonSingleStringAdapter(list)
        val Empty = LayoutInflater.from(context)
            .inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(Empty)
        rv?.adapter = adapter
        rv?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
}
