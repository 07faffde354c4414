/*
 * Shows the tool-usage records passed in through the intent with the first entry dropped, and a
 * header with the sum of useAmount over the remaining records. The adapter is created and attached
 * while recordData is still null. The list is then read from the intent and passed in through
 * setList, or cleared with setNewInstance(null) so that the empty view is shown instead.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ToolUseRecordAdapter
import com.veldevel.neteasevisualization.bean.ToolRecordBean

class ToolUseRecordActivity : BaseActivity() {

    private var recordData: ArrayList<ToolRecordBean>? = null
    private lateinit var adapter: ToolUseRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_use_detail)
        findViewById<TextView>(R.id.common_title).text = "使用详情"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        // recordData is still null here, and the real rows are supplied later through setList.
        adapter = ToolUseRecordAdapter(false, recordData)
        val view = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        findViewById<RecyclerView>(R.id.tool_use_count_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.tool_use_count_recycler_view).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // This is null when the extra is missing.
        recordData = intent.getParcelableArrayListExtra("toolRecord")
        // Removes the first record before anything is displayed. For example, 3 records become 2
        // shown rows, and only those 2 are counted.
        if ((recordData?.size ?: 0) > 0) {
            recordData?.removeAt(0)
        }
        // A list that held only one record is empty after the removal and lands in this branch.
        // The header then shows 0 and the title row is hidden.
        if (recordData.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tool_use_detail_count).text =
                "使用记录: ${0}次"
            findViewById<LinearLayout>(R.id.tool_use_count_title_layout).visibility =
                View.GONE
            adapter.setNewInstance(null)
        } else {
            // Adds up useAmount over the shown records. Amounts of 2 and 3 give a displayed count
            // of 5.
            var useCount = 0
            recordData?.forEach {
                useCount += it.useAmount
            }

            findViewById<TextView>(R.id.tool_use_detail_count).text =
                "使用记录: ${useCount}次"
            findViewById<LinearLayout>(R.id.tool_use_count_title_layout).visibility =
                View.VISIBLE
            adapter.setList(recordData)
        }

    }
}
