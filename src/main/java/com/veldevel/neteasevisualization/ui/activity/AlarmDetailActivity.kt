/*
 * Shows the details of one alarm and lets the user clear it. initView reads the alarm id from the
 * intent, sets up the toolbar and the load-state wrapper, then requests the detail. The detail
 * observer either fills the views or shows the error message on the wrapper. After a successful
 * clear, the handle observer flags the alarm list for refresh and reloads this detail. The loading
 * callbacks show and hide a progress HUD.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.showError
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.data.model.bean.AlarmListDetailBean
import com.veldevel.neteasevisualization.databinding.ActivityAlarmDetailBinding
import com.veldevel.neteasevisualization.util.add8Hour
import com.veldevel.neteasevisualization.viewmodel.request.RequestAlarmViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class AlarmDetailActivity : BaseVmVbActivity<RequestAlarmViewModel, ActivityAlarmDetailBinding>() {
    lateinit var loadSir: LoadService<Any>
    private val alarmTypeSet = listOf("离线告警", "参数告警", "故障告警")
    private val alarmLevelSet = listOf("高", "中", "低")
    /**
     * Stays -1 when the intent has no "id" extra, and requests are still sent with that value.
     */
    private var id = -1L
    /**
     * The HUD is lazy, so it is only created the first time a loading callback runs.
     */
    private val kProgressHUD: KProgressHUD by lazy {
        KProgressHUD.create(this)
    }

    override fun createObserver() {
        mViewModel.alarmLisDetailResult.observe(this) { resultState ->
            parseState(resultState, {
                loadSir.showSuccess()
                fillUIData(it) //填充UI
            }, {
                loadSir.showError(it.errorMsg)
            })
        }
        mViewModel.handleAlarmResult.observe(this) { resultState ->
            parseState(resultState, {
                // The list is flagged before the reload, so it refreshes even though this screen
                // stays open.
                AlarmListActivity.refreshAlarmTaskList.value = true
                getData()
            }, {
                Toasty.error(this, it.errorMsg).show()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getLongExtra("id", -1)
        with(mViewBind.includeToolbar) {
            title.text = "告警详情"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener {
                finish()
            }
        }
        loadSir = mViewBind.contentLl.loadServiceInit {
            getData()
        }
        getData()
    }

    fun fillUIData(bean: AlarmListDetailBean) {
        with(mViewBind) {
            tvAlarmName.text = bean.alarmName.toStr()
            tvAlarmType.text = "未知"
            // Types are 1-based, so alarmType 2 picks the second entry. A value of 0, a negative
            // value or one above 3 keeps "未知".
            if (bean.alarmType <= alarmTypeSet.size && bean.alarmType > 0) tvAlarmType.text =
                alarmTypeSet[(bean.alarmType - 1).toInt()]
            tvAlarmLevel.text = "未知"
            if (bean.alarmLevel <= alarmLevelSet.size && bean.alarmLevel > 0) tvAlarmLevel.text =
                alarmLevelSet[(bean.alarmLevel - 1).toInt()]
        }
        mViewBind.deviceCodeTv.text = bean.deviceCode.toStr()
        mViewBind.deviceNameTv.text = bean.deviceName.toStr()
        mViewBind.tvTriggerTime.text = bean.alarmTime.add8Hour()
        mViewBind.tvHandleTime.text = bean.recoverTime.add8Hour()
        mViewBind.tvHandlePerson.text = bean.recoverUserName.toStr()
        mViewBind.tvAlarmValue.text = bean.alarmInfo.toStr()
        // Status 0 shows the bottom bar with its buttons and 1 hides it. Any other value leaves
        // the visibility unchanged.
        when (bean.alarmStatus.toInt()) {
            0 -> {
                mViewBind.bottomLl.visibility = View.VISIBLE
            }

            1 -> {
                mViewBind.bottomLl.visibility = View.GONE
            }
        }

    }

    fun getData() {
        mViewModel.alarmListDetailRequest(id)
    }

    fun onClick(view: View) {
        // Actions are chosen by the button's text, so changing a label changes behaviour. A view
        // that is not a TextView throws ClassCastException.
        when ((view as TextView).text) {
            "消除" -> {
                mViewModel.handleAlarm(id)
            }

            "取消" -> {
                finish()
            }
        }
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }
}
