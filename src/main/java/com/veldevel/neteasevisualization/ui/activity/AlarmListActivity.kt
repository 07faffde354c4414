/*
 * Shows a filterable list of alarms and opens a detail screen for a tapped row. Every trigger ends
 * in getData, which sends the current filter fields to the view model. Those triggers are the
 * first load, pull to refresh, the load-more footer, a search key, a status tab, either drop-down
 * menu, the load-state retry and a value on the shared refresh flag. The view model's result
 * LiveData is observed and passed to loadListData, which fills the adapter and updates the
 * load-state and refresh views. Filter fields are kept between requests, so each request combines
 * the newest choice with the earlier ones.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.initFooter
import com.veldevel.neteasevisualization.app.ext.loadListData
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.setOnKeyListener
import com.veldevel.neteasevisualization.app.ext.showLoading
import com.veldevel.neteasevisualization.app.weight.popup.CustomPartShadowPopupView
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.data.model.bean.AlarmListDetailBean
import com.veldevel.neteasevisualization.databinding.ActivityAlarmListBinding
import com.veldevel.neteasevisualization.ui.adapter.AlarmListAdapter
import com.veldevel.neteasevisualization.viewmodel.request.RequestAlarmViewModel

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity

// 告警清单
class AlarmListActivity : BaseVmVbActivity<RequestAlarmViewModel, ActivityAlarmListBinding>() {

    /**
     * Lives in the companion object, so every instance observes the same LiveData; because
     * LiveData replays its last value, an instance started after a post also refetches once it
     * becomes active.
     */
    companion object {

        //是否刷新任务清单
        val refreshAlarmTaskList = MutableLiveData<Boolean>()
    }

    /**
     * Assigned at the start of initView, before the first getData call, because the retry callback
     * and loadListData read it.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Stays null until a search is submitted, and is then sent with every later request.
     */
    private var searchText: String? = null
    /**
     * Index of the selected status tab: 0 for uneliminated and 1 for eliminated alarms.
     */
    private var type = 0
    /**
     * Null means the first menu entry, meaning all, is selected; otherwise it holds the chosen
     * menu position, 1 to 3.
     */
    private var type1: Int? = null
    private var type2: Int? = null

    //listAdapter
    private val listAdapter: AlarmListAdapter by lazy { AlarmListAdapter() }

    //kProgressHUD
    private val kProgressHUD: KProgressHUD by lazy {
        KProgressHUD.create(this)
    }

    override fun createObserver() {
        // Each new result state from the view model is passed to loadListData together with the
        // adapter and the refresh and load-state views.
        mViewModel.alarmListResult.observe(this, Observer { state ->
            loadListData(state, listAdapter, loadSir, mViewBind.recyclerView, mViewBind.swipeContent)
        })

        refreshAlarmTaskList.observe(this, Observer {
            getData()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback shows the loading state again and then repeats the request with the
        // current filters.
        loadSir = mViewBind.swipeContent.loadServiceInit {
            loadSir.showLoading()
            getData()
        }
        mViewBind.includeToolbar.run {
            title.text = "告警清单"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener {
                finish()
            }
        }
        mViewBind.includeSearchbar.searchTv.run {
            hint = "输入告警名称进行搜索"
            setOnKeyListener { text ->
                hideSoftKeyboard(this@AlarmListActivity)
                // The submitted text replaces the previous search text before the refetch, so the
                // new query keeps the tab and menu filters.
                searchText = text
                getData()
            }
        }

        mViewBind.segmentTab.run {
            val mTitles = arrayOf("未消除", "已消除")
            val mTabEntities = arrayListOf<CustomTabEntity>()
            // The tab order must match the meaning of type, because the tab position is stored
            // directly as the status filter.
            for (i in 0..1) mTabEntities.add(WYCustomTabEntity(mTitles[i]))
            setTabData(mTabEntities)

            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    type = position
                    getData()
                }

                // Reselecting the current tab also refetches, so tapping it again works as a
                // refresh.
                override fun onTabReselect(position: Int) {
                    type = position
                    getData()
                }
            })
        }

        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter).run {
            addItemDecoration(
                SpaceItemDecoration(
                    ConvertUtils.dp2px(10f),
                    ConvertUtils.dp2px(10f),
                )
            )
            initFooter {
                // This is the only path that passes false, both to the swipe indicator and to the
                // request flag; all other paths use the default of true.
                getData(false)
            }
        }
        mViewBind.swipeContent.init {
            getData()
        }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as AlarmListDetailBean
            startActivity(Intent(this, AlarmDetailActivity::class.java).apply {
                putExtra("id", bean.id)
            })
        }
        mViewBind.downMenuItem1.setOnClickListener {
            showDownMenu(it, 0)
        }
        mViewBind.downMenuItem2.setOnClickListener {
            showDownMenu(it, 1)
        }
        getData()
    }

    /**
     * 展开下拉菜单
     */
    private fun showDownMenu(view: View, tag: Int) {
        when (tag) {
            0 -> {
                val menuList = arrayOf("全部", "设备离线告警", "设备参数告警", "设备故障告警")
                XPopup.Builder(this)
                    .atView(view)
                    .asCustom(CustomPartShadowPopupView(this, menuList, object :
                        CustomPartShadowPopupView.CellClickCallBack {
                        override fun onClick(view: View, position: Int) {
                            mViewBind.item1TitleTv.text = menuList[position]
                            // Position 0 maps to null so the type filter is dropped; for example,
                            // choosing the parameter alarm entry at index 2 sends type1 = 2.
                            type1 = if (position >= 1) position else null
                            getData()
                        }
                    })).show()
            }
            1 -> {
                val menuList = arrayOf("全部", "高", "中", "低")
                XPopup.Builder(this)
                    .atView(view)
                    .asCustom(CustomPartShadowPopupView(this, menuList, object :
                        CustomPartShadowPopupView.CellClickCallBack {
                        override fun onClick(view: View, position: Int) {
                            mViewBind.item2TitleTv.text = menuList[position]
                            // Works the same way for level: for example, choosing the middle level
                            // at index 2 sends type2 = 2, and the first entry sends null.
                            type2 = if (position >= 1) position else null
                            getData()
                        }
                    })).show()
            }
        }
    }

    private fun getData(isShowLoading: Boolean = true) {
        // The refresh indicator follows the flag, so it spins for normal requests and stays hidden
        // for footer loads.
        mViewBind.swipeContent.setRefreshing(isShowLoading)
        mViewModel.alarmListRequest(
            type,
            type1,
            type2,
            isShowLoading,
            searchText
        )
    }

    /**
     * The message is ignored; the same lazily created HUD is shown for any message.
     */
    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }
}
