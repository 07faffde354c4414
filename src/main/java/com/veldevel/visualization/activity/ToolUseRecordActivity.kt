/*
 * Shows the use records of a tool, passed in as the "toolRecord" parcelable list extra. The first
 * record is dropped. Then either an empty state is shown, with a zero count and hidden column
 * titles, or the total of the remaining useAmount values is shown above the list handed to
 * ToolUseRecordAdapter.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.ToolUseRecordAdapter
import com.veldevel.visualization.bean.ToolRecordBean

class ToolUseRecordActivity : BaseActivity() {
    private lateinit var adapter : ToolUseRecordAdapter
    private var recordData: ArrayList<ToolRecordBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_or_get_material)
        findViewById<TextView>(R.id.common_title).text = "使用详情"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        adapter = ToolUseRecordAdapter(false, null)
        // The adapter shows this view when its list is set to null or empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.adapter_image, null))
        findViewById<RecyclerView>(R.id.tool_use_count_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.tool_use_count_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // This is null when the extra is absent, so every later use goes through null-safe calls.
        recordData = intent.getParcelableArrayListExtra("toolRecord")
        // The first record is not shown in the list
        if ((recordData?.size ?: 0) > 0) {
            recordData?.removeAt(0)
        }
        // A list holding only one record becomes empty after the removal and takes this branch.
        if (recordData.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tool_use_detail_count).text = "使用记录: 0次"
            findViewById<LinearLayout>(R.id.tool_use_count_title_layout).visibility = View.GONE
            adapter.setNewInstance(null)
        } else {
            // Sums useAmount rather than counting rows: two records with useAmount 2 and 3 display
            // a count of 5.
            val count: Int? = recordData?.sumOf { item -> item.useAmount }
            findViewById<TextView>(R.id.tool_use_detail_count).text = "使用记录: ${count}次"
            findViewById<LinearLayout>(R.id.tool_use_count_title_layout).visibility = View.VISIBLE
            adapter.setList(recordData)
        }
    }
}
