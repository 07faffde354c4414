/*
 * Lists operation records with an empty-state view, loading them only in response to events rather
 * than at creation. Sticky events are delivered on the main thread. A PreparationTaskEvent of a
 * reload type, carrying a bean with a non-empty bottom list, shows the HUD and asks the presenter
 * for records. recordListResult then replaces the adapter contents or shows a toast. Event
 * registration follows onResume and onPause, and onPause also removes the last received sticky
 * event.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.adapter.ymkd.OperationRecordListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.OperationRecordBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IOperationRecord
import com.veldevel.neteasevisualization.presenter.ymkd.OperationRecordPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OperationRecordFragment : Fragment(), IOperationRecord {
    private lateinit var hud: KProgressHUD
    private var presenter: OperationRecordPresenter? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: OperationRecordListAdapter? = null
    private var mData = arrayListOf<OperationRecordBean>()
    /**
     * Last event delivered to onTaskEvent. onPause uses it to remove that sticky event from
     * EventBus.
     */
    private var mEvent: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ymkd_list, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        this.hud = KProgressHUD(this.requireContext())
        this.presenter = OperationRecordPresenter(this.requireContext(), this)

        this.recyclerView = view.findViewById(R.id.recycler_view)!!
        this.recyclerView!!.layoutManager = LinearLayoutManager(this.requireActivity())

        this.adapter = OperationRecordListAdapter(this.mData)
        // The adapter shows this view whenever it holds no records, including before the first
        // result arrives.
        val emptyView: View = LayoutInflater.from(this.requireActivity()).inflate(R.layout.common_no_data, null)
        this.adapter!!.setEmptyView(emptyView)
        this.recyclerView!!.adapter = this.adapter
    }

    /**
     * Because the subscription is sticky, registering in onResume immediately delivers a
     * previously posted sticky event, so records load for an event posted before this fragment was
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTaskEvent(event: Any) {
        // Every delivered event is remembered, including types that this method otherwise ignores.
        this.mEvent =  event
        if (event is DrugFeedingTaskActivity.DrugFeedingTaskEvent) {
            // For drug-feeding events, ReloadDetailData is only logged and no records are
            // requested.
            if (event.type == DrugFeedingTaskActivity.DrugFeedingTaskEventType.ReloadDetailData) {
                Log.e("TAG", "onTaskEvent: 给药任务操作记录刷新")
            }
        } else if (event is PreparationTaskActivity.PreparationTaskEvent) {
            // Both detail reload types trigger the same request.
            if (event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData
                || event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData) {
                Log.e("TAG", "onTaskEvent: 准备任务操作记录刷新")
                if (event.bean != null && event.bean!!.bottom.isNotEmpty()) {
                    // The HUD shown here is dismissed in recordListResult on both success and
                    // failure.
                    this.hud.show()
                    val bean = event.bean!!
                    // The request uses the id of the last bottom entry; an empty bottom list sends
                    // no request.
                    this.presenter!!.requestOperationRecord(bean.bottom.last().id)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the consumed sticky event stops the next onResume registration from
        // redelivering it and repeating the request.
        if (this.mEvent != null) {
            EventBus.getDefault().removeStickyEvent(this.mEvent)
        }
        // Unregistering here pairs with the registration in onResume, so events arrive only while
        // the fragment is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun recordListResult(
        isSuccess: Boolean,
        data: List<OperationRecordBean>?,
        message: String,
        totalNum: Int
    ) {
        this.hud.dismiss()
        if (isSuccess) {
            // A successful result with null data keeps the rows already shown. Otherwise
            // setNewInstance replaces the whole list.
            data?.let { this.adapter!!.setNewInstance(it as MutableList<OperationRecordBean>?) }
        } else {
            CustomToast.showToast(this.requireContext(), message)
        }
    }
}
