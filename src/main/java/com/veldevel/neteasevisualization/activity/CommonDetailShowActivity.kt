/*
 * Reads the title, the rows and the alignment flag from the starting intent. It feeds the rows to
 * CommonDetailShowAdapter in a vertical list and switches the shared no-data view on or off.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.veldevel.neteasevisualization.adapter.CommonDetailShowAdapter
import com.veldevel.neteasevisualization.bean.CommonDetailShowBean
import com.veldevel.neteasevisualization.databinding.ActivityCommonRecyclerViewBinding

/**
 * Shows the key/value rows handed over in "data" under the title "title"; "valueAlignRight" puts
 * the values on the right.
 */
class CommonDetailShowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCommonRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonRecyclerViewToolBar.commonTitle.text = intent.getStringExtra("title")
        binding.commonRecyclerViewToolBar.commonLeft.setOnClickListener { finish() }
        // A missing "data" extra becomes an empty list. That empty list then shows the no-data
        // view instead of failing.
        val data = intent.getParcelableArrayListExtra<CommonDetailShowBean>("data") ?: arrayListOf()
        binding.commonRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.commonRecyclerView.adapter = CommonDetailShowAdapter(this, data, intent.getBooleanExtra("valueAlignRight", false))
        // Only the no-data view changes here. The list itself stays visible and is simply empty
        // when there are no rows.
        binding.commonRecyclerViewNoData.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }
}
