/*
 * Shows one repair task and drives its workflow from one screen. initView reads the task id and
 * calls getData, and the taskDetailResult observer passes the loaded task to fillUIData.
 * fillUIData fills the fields, stores the task in mBean, and chooses which sections and bottom
 * buttons to show from orderStatus and assignWay. Button clicks reach onClick, which acts on the
 * button's displayed text to start, pause, assign, reassign or submit. Submit, reassign and part
 * selection open other screens, and onActivityResult turns their JSON results into view-model
 * calls.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import com.veldevel.neteasevisualization.databinding.ActivityWeiXiuDetailBinding
import com.veldevel.neteasevisualization.viewmodel.request.RequestWeiXiuViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class WeiXiuDetailActivity :
    BaseVmVbActivity<RequestWeiXiuViewModel, ActivityWeiXiuDetailBinding>() {

    /**
     * Assigned in initView before the first getData call, so the detail observer can call
     * showSuccess on it.
     */
    lateinit var loadSir: LoadService<Any>
    internal val partAdapter by lazy(WeiXiuDetailActivityPartAdapterFactory)
    internal var mPosition = 0
    private var mBean: WeiXiuTaskBean? = null
    /**
     * Stays -1 when the launching intent carries no "id" extra, and that value is still sent with
     * every request.
     */
    private var id = -1L

    private val kProgressHUD:KProgressHUD by lazy {
        KProgressHUD.create(this)
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    override fun createObserver() {
        mViewModel.run {
            // The detail, execution and assign results are all unpacked through parseState, and
            // each success branch either refills the screen or reloads it.
            taskDetailResult.observe(this@WeiXiuDetailActivity){
                this@WeiXiuDetailActivity.parseState(it,{
                    loadSir.showSuccess()
                    fillUIData(it)

                },WeiXiuDetailActivityDetailErrorPage(this@WeiXiuDetailActivity))
            }
            //开始或暂停执行任务
            taskExecutionResult.observe(this@WeiXiuDetailActivity){
                this@WeiXiuDetailActivity.parseState(it,WeiXiuDetailActivityExecutionReloader(this@WeiXiuDetailActivity),WeiXiuDetailActivityExecutionErrorToast(this@WeiXiuDetailActivity))
            }

            // The popup lists names in the same order as listData, so the selected position
            // indexes straight back to the person whose id is sent to taskAssign.
            personListResult.observe(this@WeiXiuDetailActivity) {state ->
                XPopup.Builder(this@WeiXiuDetailActivity).asCenterList(
                    "选择指派人",
                    state.listData.map { it.name }.toTypedArray()
                ) { position, text ->
                    mViewModel.taskAssign(id, state.listData[position].id)
                }.show()

            }
            taskAssignResult.observe(this@WeiXiuDetailActivity){
                this@WeiXiuDetailActivity.parseState(it,WeiXiuDetailActivityAssignReloader(this@WeiXiuDetailActivity),WeiXiuDetailActivityAssignErrorToast(this@WeiXiuDetailActivity))
            }

            // Registered here rather than in initView, and its result comes back to
            // onActivityResult under SELECT_PART.
            mViewBind.changePartTv.setOnClickListener {
                startActivityForResult(Intent(this@WeiXiuDetailActivity, PartListActivity::class.java), SELECT_PART)

            }

        }
    }

    /**
     * onActivityResult accepts a result for these request codes only when resultCode is 1.
     */
    companion object{
        const val SELECT_REPAIRMAN = 1
        const val SELECT_REASSIGN_USER = 2
        const val SELECT_PART = 3
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getLongExtra("id", -1L)
        mViewBind.run {
            includeToolbar.apply {
                title.text = "执行维修任务"
                backLl.visibility = View.VISIBLE
                backLl.setOnClickListener {
                    finish()
                }
            }
            // The load service's retry callback reruns the same detail request as the initial
            // load.
            loadSir = contentLl.loadServiceInit { getData() }
        }
        getData()
    }

    fun fillUIData(bean: WeiXiuTaskBean)
    {
        mBean = bean
        bean.run {

            this@WeiXiuDetailActivity.mViewBind.run {
                deviceCodeTv.text = deviceCode.toStr()
                deviceNameTv.text = deviceName.toStr()
                deviceModeTv.text = deviceType.toStr()
                workshopTv.text = factoryModelWorkShopName.toStr()
                workCenterTv.text = workCenterName.toStr()
                // assignWay 2 switches both the label and the value to the department. Otherwise
                // the repair users' names are joined, for example two users named A and B show as
                // "A,B".
                repairTitleTv.text = if (assignWay == 2L) "计划维修部门" else "计划维修人"

                repairmanTv.text =
                    (if (assignWay == 2L) departmentName else
                        repairUser?.map { it1 -> it1.name }?.joinToString(",")).toStr()

                errorCodeTv.text = errorCode.toStr()
                // isStop is nullable: true checks yes, false checks no, and null passes -1, which
                // clears the group so submit later asks for a choice.
                radioRg.check(
                    when (isStop) {
                        true -> R.id.yes_rb
                        false -> R.id.no_rb
                        else -> -1
                    }
                )
                startTimeTv.text = startTime.toStr()
                endTimeTv.text = endTime.toStr()
                contentTv.text = repairRecommend.toStr()
                changePartTv.text = replaceParts.toStr("")

                descriptionTv.text = faultDescription.toStr()

                // Editing of the stop choice and the replaced part is allowed only while the task
                // is under repair (status 1).
                val canEditMode = orderStatus.toInt() == 1

                yesRb.isEnabled = canEditMode
                noRb.isEnabled = canEditMode
                changePartTv.isEnabled = canEditMode
                changePartTv.hint = if (canEditMode) "点击选择" else "-"
                remarkEt.setText(remark.toStr(""))

                //待执行且按人指派时才显示
                bottomItem0Tv.visibility =
                    if (orderStatus == 0L && assignWay == 1L)
                        View.VISIBLE else View.GONE
                // The second bottom button is enabled only in status 1, so in statuses 0 and 2 it
                // shows "提交" but cannot be pressed. The first bottom item is visible only for
                // status 0 with assignWay 1.
                bottomItem2Tv.isEnabled = orderStatus.toInt() == 1


                //0：待执行，1：维修中，2：暂停中
                when (orderStatus.toInt()) {
                    // Example: status 2 with assignWay 2 first sets "继续执行" and then overrides it
                    // to "指派", so a click takes the assign branch in onClick instead of resuming.
                    0,2 -> {
                        //待执行或暂停时，备注和部件更换，是否停机这三项是隐藏的
                        remarkLl.visibility = View.GONE
                        partView.visibility = View.GONE
                        stopView.visibility = View.GONE

                        bottomLl.visibility = View.VISIBLE
                        bottomItem1Tv.text = when(orderStatus.toInt()){
                            0 -> {
                                "开始执行"
                            }
                            else -> {
                                //2：暂停中
                                "继续执行"
                            }
                        }
                        bottomItem2Tv.text = "提交"
                        //按部门指派时改为指派
                        if(assignWay == 2L){
                            // Because onClick matches on this text, any label change here must be
                            // made in onClick as well.
                            bottomItem1Tv.text  = "指派"
                        }
                    }
                    //维修中，需要显示备注，部件更换，是否停机这三项
                    1 -> {
                        remarkLl.visibility = View.VISIBLE
                        partView.visibility = View.VISIBLE
                        stopView.visibility = View.VISIBLE

                        bottomLl.visibility = View.VISIBLE
                        bottomItem1Tv.text = "暂停"
                        bottomItem2Tv.text = "提交"
                    }
                    else -> {
                        //其他状态：备注不可编辑，隐藏底部按钮
                        remarkEt.isEnabled = false
                        remarkEt.hint = ""

                        bottomLl.visibility = View.GONE
                    }
                }

            }
        }
    }

    fun getData() {
        mViewModel.taskDetailRequest(id)
    }

    /**
     * Dispatches on the clicked TextView's current text, which fillUIData sets per status. The
     * assign branch reads departmentId from mBean, so it depends on the detail having loaded.
     */
    fun onClick(view: View) {
        val text = (view as TextView).text
        if (text == "转派") {
            val intent =
                Intent(this@WeiXiuDetailActivity, PersonListGeneralActivity::class.java).apply {
                    putExtra("title", "选择人员")
                    putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE4)
                }
            startActivityForResult(intent, SELECT_REASSIGN_USER)

        }
        else if (text == "指派") {
            //获取部门人员后弹出选择
            mViewModel.getUsersByDepartment(mBean?.departmentId.toStr(""))
        }
        else if (text == "开始执行"||text == "继续执行") {
            // Start and resume send the same "start" action, and pause sends "stop"; the result
            // goes to taskExecutionResult.
            mViewModel.taskStartExecutionOrPause("start",id)
        }
        else if (text == "暂停") {
            mViewModel.taskStartExecutionOrPause("stop",id)
        }
        //分两步提交，先去执行人选择页面选择执行人
        else if (text == "提交") {
            //先判断是否选择了是否停机
            val radioId = mViewBind.radioRg.checkedRadioButtonId
            // The first submit step refuses to continue until a stop choice is checked (yes maps
            // to 1, no maps to 0).
            val radioVal = when(radioId){
                R.id.yes_rb ->1
                R.id.no_rb ->0
                else -> null
            }

            if(radioVal == null){
                Toasty.info(this@WeiXiuDetailActivity, "请选择是否需要停机").show()
                return
            }
            val intent =
                Intent(this@WeiXiuDetailActivity, PersonListActivity::class.java).apply {
                    putExtra("isMultipleSelect", true)
                    // Preselects the task's startRepairUserId, or 0 when it is absent, and tells
                    // the picker that this default cannot be deselected. The picker allows up to
                    // 15 selections.
                    putExtra("defaultSelectedId", longArrayOf(mBean?.startRepairUserId?.id?:0L))
                    putExtra("cannotCancelDefault", true)
                    putExtra("maxSelectedNumber", 15)
                    putExtra("title", "选择实际维修人")
                }
            startActivityForResult(intent, SELECT_REPAIRMAN)
        }

        else if (text == "返回") {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored for every request code.
        data?: return
        if (requestCode == SELECT_REPAIRMAN && resultCode == 1) {

            // The second submit step parses the selected people from the "personBeanJson" extra as
            // a JSON list of PersonBean.
            val repairUsers: List<PersonBean> = GsonUtils.fromJson<List<PersonBean>>(
                data.getStringExtra("personBeanJson"),
                GsonUtils.getListType(PersonBean::class.java)
            )

            val radioId = mViewBind.radioRg.checkedRadioButtonId
            // The radio group is read again at this point. onClick opens the person picker only
            // once a choice is checked, which the !! below relies on.
            val radioVal = when(radioId){
                R.id.yes_rb ->1
                R.id.no_rb ->0
                else -> null
            }

            //更换部件
            val sparePartText = mViewBind.changePartTv.text.toStr("")

            // Sends the remark text, the selected people's ids, the stop flag and the part name
            // shown in changePartTv.
            mViewModel.taskFinish(
                id,
                mViewBind.remarkEt.text.toString().toStr(),
                repairUsers.map { it.id },
                radioVal!!,
                sparePartText
            )
        }
        //转派维修人
        else if (requestCode == SELECT_REASSIGN_USER && resultCode == 1) {

            // The reassign screen returns a single UserInfoBean as JSON under "data", and only its
            // id is sent to taskReAssign.
            val json = data.getStringExtra("data")
            val bean = GsonUtils.fromJson(json, UserInfoBean::class.java)
            mViewModel.taskReAssign(id,bean.id)
        }
        else if (requestCode == SELECT_PART && resultCode == 1) {

            val json = data.getStringExtra("partBeanJson")
            val bean = GsonUtils.fromJson(json, PartBean::class.java)
            // Only the part's name is kept, and it is read back from this view as sparePartText on
            // submit.
            mViewBind.changePartTv.text = bean.partName
        }
    }

}
