/*
 * Shows rooms fetched through a presenter and hands the tapped room back to the caller as an
 * activity result. onCreate reads type, title and canSearch from the intent, then builds the
 * toolbar and the list. getData picks the presenter request from type, and the presenter answers
 * in roomListResult, which refills mData and refreshes the adapter. mData is the list given to the
 * adapter, so the adapter's rows and its data size follow it. The progress HUD is shown before
 * each request and dismissed in the callback.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.RoomBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ICommonSingleTextList
import com.veldevel.neteasevisualization.presenter.ymkd.CommonSingleTextListPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class RoomListActivity : YMKDBaseActivity(),
    ICommonSingleTextList {

    /**
     * Selects both the request and the id stored per row: ROOM_NUMBER (1) keeps roomId as text,
     * ROOM_NUMBER_AND_GW_CODE (2) keeps gwCode. With any other value, getData sends no request.
     */
    private var type = 1

    private var title = "选择"

    private var searchText: String? = null

    private var canSearch = false

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CommonSingleTextListAdapter

    private var mData = ArrayList<RoomListBean>()

    private lateinit var presenter: CommonSingleTextListPresenter

    private lateinit var hud: KProgressHUD

    private var numPage = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_list)
        // A missing extra falls back to 1, which is ROOM_NUMBER.
        type = intent.getIntExtra("type", 1)
        title = intent.getStringExtra("title").toString()
        canSearch = intent.getBooleanExtra("canSearch", false)
        initNav()
        initView()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = CommonSingleTextListPresenter(this, this)
        // The search bar is shown only when the caller passes canSearch as true.
        findViewById<LinearLayout>(R.id.search_layout).visibility = if (canSearch) View.VISIBLE else View.GONE
        refreshLayout = findViewById(R.id.refresh_layout)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CommonSingleTextListAdapter(mData)
        val view: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        recyclerView.adapter = adapter

        initEvent()
        // The first page is requested as soon as the list is ready; pull-to-refresh asks for page
        // 1 again.
        getData(1)
    }

    private fun initEvent() {
        refreshLayout.setOnRefreshListener {
            getData(1)
        }
        // The result carries the row's name and id, where id is the roomId text or the gwCode
        // depending on type. The caller receives it under SELECT_RESULT, and this screen then
        // closes.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("name", mData[position].roomName)
            intent.putExtra("id", mData[position].id)
            setResult(SELECT_RESULT, intent)
            finish()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
        }
    }

    private fun getData(i: Int) {
        hud.show()
        if (type == ROOM_NUMBER) {
            presenter.requestRoomList(searchText, i)
        } else if (type == ROOM_NUMBER_AND_GW_CODE) {
            presenter.requestRoomAndGWCodeList(searchText, i)
        }
    }


    private fun initNav() {
        val nav = findViewById<View>(R.id.main_bar)
        val back = nav.findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        val titleTV = nav.findViewById<TextView>(R.id.common_title)
        titleTV.text = title
    }


    override fun roomListResult(
        isSuccess: Boolean, data: List<RoomBean>?, message: String, totalNum: Int
    ) {
        hud.dismiss()
        refreshLayout.isRefreshing = false
        if (isSuccess) {
            // A refresh or first load replaces the list, while a result that arrives during
            // load-more is appended to it. Passing mData to its own removeAll empties it.
            if (!adapter.loadMoreModule.isLoading) {
                mData.removeAll(mData)
            }
            // If data is null, a refresh leaves the list empty, so the empty view appears.
            data?.forEach {
                if (type == ROOM_NUMBER) {
                    mData.add(
                        RoomListBean(
                            it.roomName, it.roomId.toString(),
                            cityName = it.cityName
                        )
                    )
                } else if (type == ROOM_NUMBER_AND_GW_CODE) {
                    mData.add(
                        RoomListBean(
                            it.roomName, it.gwCode,
                            cityName = it.cityName
                        )
                    )
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }

        // This also runs after a failure, using the old size. For example, totalNum 25 with 25
        // rows ends load-more, while 20 rows calls loadMoreComplete so another page can be asked
        // for.
        if (adapter.data.size >= totalNum) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * The id field holds either a roomId or a gwCode, as chosen by type when the row is built.
     */
    data class RoomListBean(
         val roomName: String?,
         val id: String?,
        val cityName: String?
    )

    /**
     * An inner class with LoadMoreModule, which supplies the loadMoreModule used above. Each row
     * shows the room name and the city name.
     */
    inner class CommonSingleTextListAdapter(data: MutableList<RoomListBean>) :
        BaseQuickAdapter<RoomListBean, BaseViewHolder>(
            R.layout.item_ymkd_lines,
            data
        ), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: RoomListBean) {
            holder.setText(R.id.item_text1, item.roomName)
            holder.setText(R.id.item_text2, item.cityName)
        }
    }


    companion object {
        const val ROOM_NUMBER = 1
        const val ROOM_NUMBER_AND_GW_CODE = 2
        /**
         * The result code the caller checks for a chosen room.
         */
        const val SELECT_RESULT = 0x123
    }
}
