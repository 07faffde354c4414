/*
 * Shows one drug-feeding task in two tabs, details and operation records, and signals reloads over
 * EventBus. onCreate registers the activity on EventBus, reads the task id, and builds the
 * navigation bar and tabs. It then calls getData, which posts a sticky ReloadDetailData event
 * carrying a DrugFeedingTaskBean. Incoming task events of any other type call getData again, and
 * onDestroy unregisters.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean
import com.veldevel.neteasevisualization.fragment.ymkd.DrugFeedingTaskDetailType1Fragment
import com.veldevel.neteasevisualization.fragment.ymkd.OperationRecordFragment
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugFeedingTask
import com.veldevel.neteasevisualization.presenter.ymkd.DrugFeedingTaskPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrugFeedingTaskDetailActivity : YMKDBaseActivity(), IDrugFeedingTask {
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    private var presenter: DrugFeedingTaskPresenter? = null
    private var id: Long=-1
    private var hud: KProgressHUD? = null
    private var mData: DrugFeedingTaskBean? = null
    var fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // repeated registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // id stays -1 when the intent carries no "id" extra.
        intent.getLongExtra("id", -1).also { id = it }
        initNav()
        initView()
        getData()
    }
    //初始化视图
    private fun initView() {
        hud = KProgressHUD(this);
        presenter = DrugFeedingTaskPresenter(this, this);
        fragments.add(DrugFeedingTaskDetailType1Fragment())
        fragments.add(OperationRecordFragment())
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        // TITLES and fragments are paired by index: "详情" goes with the detail fragment and "操作信息"
        // with the operation record fragment.
        tabLayout.setViewPager(viewPager,TITLES.toTypedArray(),this,fragments)

    }
    //获取数据
    private fun getData(){
        mData = DrugFeedingTaskBean("")
        // EventBus keeps the latest sticky event of each type and hands it to subscribers that
        // register for sticky events later, so they still receive it after this call. It is also
        // delivered at once to subscribers already registered, including this activity.
        EventBus.getDefault().postSticky(
            DrugFeedingTaskActivity.DrugFeedingTaskEvent(
                DrugFeedingTaskActivity.DrugFeedingTaskEventType.ReloadDetailData,
                mData
            )
        )
    }
    //初始化导航栏
    private fun initNav(){
        val nav: View = findViewById(R.id.main_bar)
        nav.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        nav.findViewById<TextView>(R.id.common_title).text="任务详情"
    }

    override fun taskListResult(
        isSuccess: Boolean,
        data: List<DrugFeedingTaskBean>?,
        message: String,
        totalNum: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun taskInfoResult(
        isSuccess: Boolean,
        data: DrugFeedingTaskBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun spareAnimalResult(
        isSuccess: Boolean,
        data: List<AnimalBean>?,
        message: String,
        totalNum: Int
    ) {
        TODO("Not yet implemented")
    }
    //响应事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrugFeedingTaskEvent(event: DrugFeedingTaskActivity.DrugFeedingTaskEvent) {
        // This activity receives its own ReloadDetailData posts, so skipping that type stops
        // getData from re-posting in an endless loop. For example, a Revoke event calls getData,
        // and the ReloadDetailData event it posts is then ignored here.
        if (event.type != DrugFeedingTaskActivity.DrugFeedingTaskEventType.ReloadDetailData){
            getData() //重新加载数据
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so EventBus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    companion object{
        val TITLES: ArrayList<String> = arrayListOf("详情","操作信息")
    }
}
