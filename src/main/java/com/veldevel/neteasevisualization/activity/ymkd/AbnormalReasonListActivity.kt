/*
 * Shows a read-only list of ReasonBean entries passed in through the intent extra "data". Each
 * entry appears as a title with its subtitle in deep red. onCreate reads the list, turns off
 * pull-to-refresh and binds the list through CommonSingleTextListAdapter to a RecyclerView with
 * spacing decorations. When there are no items, the common no-data layout is shown instead.
 * ReasonBean implements Parcelable by hand so that callers can put a list of them into an intent.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.RecyclerSpace

/**
 * Desc:质量异常历史上报信息
 */
class AbnormalReasonListActivity : YMKDBaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CommonSingleTextListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_list)
        initNav()
        // The caller must store an ArrayList of ReasonBean under "data"; this returns null when
        // that extra is missing.
        val data = intent.getParcelableArrayListExtra<ReasonBean>("data")
        // Refresh is switched off because the list comes only from the intent, so there is nothing
        // to reload.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isEnabled = false
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerSpace(1))

        adapter = CommonSingleTextListAdapter(data)
        val empty = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(empty)
        recyclerView.adapter = adapter
    }

    private fun initNav() {
        val navBarView = findViewById<View>(R.id.main_bar)
        val navBack = navBarView.findViewById<ImageView>(R.id.common_left)
        navBack.setOnClickListener {
            finish()
        }
        val navTitle = navBarView.findViewById<TextView>(R.id.common_title)
        navTitle.text = "历史上报信息"
    }

    /**
     * Uses the platform two-line item layout, so the title goes into text1 and the subtitle into
     * text2.
     */
    inner class CommonSingleTextListAdapter(data: MutableList<ReasonBean>?) :
        BaseQuickAdapter<ReasonBean, BaseViewHolder>(
            android.R.layout.simple_list_item_2,
            data
        ),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, t: ReasonBean) {
            holder.setText(android.R.id.text1, t.title)
                .setText(android.R.id.text2, t.subTitle)
                .setTextColorRes(android.R.id.text2, R.color.color_deep_red)
        }

    }

    data class ReasonBean(val title: String?, val subTitle: String?) : Parcelable {
        /**
         * Fields are read back in the same order writeToParcel writes them, so any change to one
         * method must be made in the other as well.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR produces the static CREATOR field that Parcelable unpacking
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<ReasonBean> {
            override fun createFromParcel(parcel: Parcel): ReasonBean {
                return ReasonBean(parcel)
            }

            override fun newArray(size: Int): Array<ReasonBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
