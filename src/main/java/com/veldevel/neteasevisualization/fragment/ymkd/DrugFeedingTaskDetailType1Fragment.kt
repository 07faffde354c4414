/*
 * Shows a detail form as label rows rebuilt from a status code, and opens a spare-animal picker
 * whose result is broadcast through EventBus. Each call to fillData rebuilds the row list, redraws
 * the rows and rebinds the buttons. The view starts with status 1 rows. A sticky ReloadDetailData
 * event switches it to status 3 rows and keeps the event's bean. The subscriber is registered once
 * the view exists and is unregistered only when the fragment is destroyed.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.SpareAnimalListActivity
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrugFeedingTaskDetailType1Fragment : Fragment() {
    private lateinit var linearLayout: LinearLayout
    data class CellBean(val title: String, val content: String)

    /**
     * Row list that buildCellAndReload draws; buildData replaces it with a new list on each fill.
     */
    private var mData: ArrayList<CellBean> = ArrayList()
    /**
     * Set in onCreateView; every helper reads views through it, so none may run before that.
     */
    private lateinit var mView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_drug_feeding_task_detail, container, false)
        fillData(1)
        return mView
    }

    /**
     * Order matters: rows must be built before they are drawn. Rebinding is harmless on repeat
     * calls because setOnClickListener replaces the previous listener.
     */
    private fun fillData(status: Int) {
        buildData(status)
        buildCellAndReload()
        initEvent()
    }

    private fun initEvent() {
        val tvAddSpareAnimal = mView.findViewById<TextView>(R.id.spare_animal)
        tvAddSpareAnimal.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), SpareAnimalListActivity::class.java)
            intent.putExtra(
                "id",
                -1L
            )
            // Request code 1 is what onActivityResult matches to recognise this picker's answer.
            startActivityForResult(intent, 1)
        }

        mView.findViewById<TextView>(R.id.revoke).setOnClickListener {
        }
        mView.findViewById<TextView>(R.id.submit).setOnClickListener {
        }
    }

    private fun buildCellAndReload() {
        linearLayout = mView.findViewById(R.id.cells)
        // Clearing first lets repeated fills replace the rows instead of appending to them.
        linearLayout.removeAllViews()
        for (item in mData) {
            val itemView: View = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_ymkd_lines, null)
            itemView.findViewById<TextView>(R.id.item_text1).text = item.title
            itemView.findViewById<TextView>(R.id.item_text2).text = item.content
            linearLayout.addView(itemView)
        }
    }

    /**
     * Status 1 gives four rows, and status 2 gives the same four plus a fifth. Status 3 gives four
     * different rows, and any other status gives none, which leaves the cells container empty.
     */
    private fun buildData(status: Int) {
        mData = ArrayList()
        if (status == 1 || status == 2
        ) {
            mData.add(CellBean("预动物编号：", ""))
            mData.add(CellBean("纹身号：", ""))
            mData.add(CellBean("房间号：", ""))
            mData.add(CellBean("笼牌码：", ""))
        }
        if (status == 2) {
            mData.add(CellBean("作业人员：", ""))
        }

        if (status == 3) {
            mData.add(CellBean("执行内容：", ""))
            mData.add(CellBean("执行方式：", ""))
            mData.add(CellBean("RFID：", ""))
            mData.add(CellBean("注射器：", ""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }
        // Only result code 1 from request 1 is handled. The event carries the SpareAnimal type and
        // no bean, and other results are ignored.
        if (requestCode == 1 && resultCode == 1) {
            data.getLongExtra(
                "id",
                -1L
            )
            EventBus.getDefault().post(
                DrugFeedingTaskActivity.DrugFeedingTaskEvent(
                    DrugFeedingTaskActivity.DrugFeedingTaskEventType.SpareAnimal,
                    null
                )
            )
            return
        }
    }
    private var drugFeedingTaskBean: DrugFeedingTaskBean? =null

    /**
     * Sticky delivery means a ReloadDetailData event posted before registration still arrives when
     * the view registers. Delivery runs on the main thread, so the rows can be rebuilt here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDrugFeedingTaskEvent(drugFeedingTaskEvent: DrugFeedingTaskActivity.DrugFeedingTaskEvent) {
        if (drugFeedingTaskEvent.type == DrugFeedingTaskActivity.DrugFeedingTaskEventType.ReloadDetailData) {
            Log.e("TAG", "onDrugFeedingTaskEvent: 给药任务详情数据刷新")
            drugFeedingTaskBean = drugFeedingTaskEvent.bean
            fillData(3)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here rather than earlier ensures mView is set before a sticky event reaches
        // fillData. The check avoids registering twice when the view is recreated while the
        // fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
