/*
 * Shows a list of drug feeding task outline rows, opens the detail screen when a row is tapped,
 * and listens on the default EventBus for DrugFeedingTaskEvent. onCreate registers with the bus,
 * reads the "id" extra, then builds the nav bar and the list. onDestroy unregisters from the bus.
 * The list holds 21 beans built locally, and the presenter is created with this activity as its
 * callback target. taskInfoResult only hides the progress HUD and shows a toast on failure, and
 * every row click passes the same id on unchanged.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity.DrugFeedingTaskEvent
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity.DrugFeedingTaskEventType
import com.veldevel.neteasevisualization.adapter.ymkd.DrugFeedingTaskOutlineListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugFeedingTask
import com.veldevel.neteasevisualization.presenter.ymkd.DrugFeedingTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrugFeedingTaskOutlineActivity : YMKDBaseActivity(), IDrugFeedingTask {

    private lateinit var adapter: DrugFeedingTaskOutlineListAdapter
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: DrugFeedingTaskPresenter
    private lateinit var recyclerView: RecyclerView
    private var mData = ArrayList<DrugFeedingTaskBean>()
    /**
     * The -1 is also the default passed to getLongExtra, so it stays -1 when the launching Intent
     * has no "id" extra.
     */
    private var id:Long = -1
    private var drugFeedingTaskBean:DrugFeedingTaskBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_feeding_task_outline)
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when this instance is not already on the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) //注册EventBus
        }
        id = intent.getLongExtra("id", -1)
        initNav()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The HUD and presenter are lateinit, so they must be assigned here before getData or
        // taskInfoResult touch them; otherwise an UninitializedPropertyAccessException is thrown.
        hud = KProgressHUD(this)
        presenter = DrugFeedingTaskPresenter(this, this)
        recyclerView = findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // 0 until 21 excludes 21, so this adds 21 beans built from the strings "0" to "20". The
        // list is therefore never empty, and the empty view below stays hidden.
        for (temp in 0 until 21) {
            mData.add(DrugFeedingTaskBean(temp . toString()))
        }
        adapter = DrugFeedingTaskOutlineListAdapter(mData)
        val empty: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(empty)
        recyclerView.adapter = adapter
        initEvent()
    }

    private fun initEvent() {
        // All three click arguments are ignored, so whichever row is tapped, the detail screen
        // gets the same id read in onCreate.
        adapter.setOnItemClickListener { _, _, _ ->
            val intent = Intent()
            intent.setClass(this, DrugFeedingTaskDetailActivity::class.java)
            intent.putExtra("id",id)
            startActivity(intent)
        }
    }




    @SuppressLint("SetTextI18n")
    private fun fillData() {
        // 固定数据填充
        findViewById<TextView>(R.id.time_point).text = "时间点：-"
        findViewById<TextView>(R.id.drug_time).text = "预给药时间：-"
        findViewById<TextView>(R.id.animal_num).text = "动物数：-"
        findViewById<TextView>(R.id.operator).text = "作业人员：-"
    }

    private fun getData() {
        // In this class the HUD is dismissed only in taskInfoResult.
        hud.show()
        presenter.requestTaskDetailOutline(-1)
    }

    @SuppressLint("SetTextI18n")
    private fun initNav() {
        val rootView = findViewById<View>(R.id.main_bar)
        val finish = rootView.findViewById<ImageView>(R.id.common_left)
        finish.setOnClickListener { view: View? ->
            finish()
        }
        rootView.findViewById<TextView>(R.id.common_title).text =
            "任务详情"
    }

    override fun taskListResult(
        isSuccess: Boolean,
        data: List<DrugFeedingTaskBean>?,
        message: String,
        totalNum: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The data argument is not read; only the failure case has a visible effect, a toast with the
     * presenter's message.
     */
    override fun taskInfoResult(isSuccess: Boolean, data: DrugFeedingTaskBean?, message: String) {
        hud.dismiss()
        if (!isSuccess) {
            CustomToast.showToast(this, message)
        }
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

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it. ReloadDetailData
     * runs nothing, and any other type only writes an error-level log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrugFeedingTaskEvent(event: DrugFeedingTaskEvent) {
        when(event.type){
            DrugFeedingTaskEventType.ReloadDetailData -> {

            }
            else -> {
                Log.e("TAG", "onDrugFeedingTaskEvent: 给药任务详情目录数据刷新")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this) //解除注册 onDrugFeedingTaskEvent  接口
    }
}
