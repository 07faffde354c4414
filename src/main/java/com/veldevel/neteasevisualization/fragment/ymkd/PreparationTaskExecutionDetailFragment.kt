/*
 * Shows one preparation-task record for the current animal, collects the fields needed to execute
 * a chosen node, and submits them through the presenter. Data arrives as a sticky EventBus event
 * that sets mBean and calls fillData. fillHeadData fills the header and rebuilds
 * performNodeTitles; buildCellData then builds the row models; fillCellData inflates the rows and
 * caches the TextView of each row kind. Taps on rows go through cellItem to a time picker, an
 * input popup, the scan page (its result comes back in onActivityResult) or the RFID reader.
 * Submit checks the required rows, builds a parameter map and calls requestExecution.
 * executionResult then moves to the next executable animal.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.DeviceUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.speedata.libuhf.IUHFService
import com.speedata.libuhf.UHFManager
import com.speedata.libuhf.bean.SpdInventoryData
import com.speedata.libuhf.interfaces.OnSpdInventoryListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskExecutionActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskRevokePageActivity
import com.veldevel.neteasevisualization.activity.ymkd.SpareAnimalListActivity
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.toStr
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreparationTaskExecutionDetailFragment : Fragment(),IPreparationTask {

    /**
     * Root view, inflated in onCreateView; every fill method does nothing while it is null.
     */
    private var mView: View? = null
    /**
     * Preferences file "performInfo"; holds the last chosen node under "performNode", so the
     * choice carries over to the next animal.
     */
    private var sp: SharedPreferences? = null
    /**
     * Set by fillCellData for the "RFID" row. It is reset to null on each rebuild, so it stays
     * null when the new rows have no RFID row.
     */
    private var rfidTextView : TextView? = null
    /**
     * The cage-card, syringe, time and node fields are set by fillCellData and by cellItem. Unlike
     * rfidTextView, they are not cleared on rebuild, so each keeps the view from the last build
     * that had such a row.
     */
    private  var cageCardTV : TextView? = null
    private var syringeTV : TextView? = null
    private var timeTV : TextView? = null
    private var performNodeTV : TextView? = null
    /**
     * Row container, assigned on every fillCellData.
     */
    private lateinit var linearLayout:LinearLayout

    /**
     * Set only on models whose name contains "sd55" and only if getUHFService does not throw.
     * Otherwise it stays null and every reader call through ?. does nothing.
     */
    private var iuhfService: IUHFService? = null
    /**
     * Non-cancelable "scanning" dialog. startRFID shows it and stopRFID dismisses it; its negative
     * button calls stopRFID.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * While false, submitting a node that is not index 0 of performNodeTitles opens the warning
     * dialog instead of sending.
     */
    var isConfirmExecutionNodeWarning = false //是否二次确认执行环节执错误

    /**
     * Built lazily on the first tap of the time row. The six true flags show year through second,
     * and the range ends at the current moment. The callback writes into whatever timeTV holds
     * when a date is picked.
     */
    private val timePickerView: TimePickerView by lazy {
        val type = booleanArrayOf(true, true, true, true, true, true)
        TimePickerBuilder(context) { date, v ->
            timeTV?.text = ToolUtils.getTime2Second(date.time)
        }
                .setRangDate(null, Calendar.getInstance(Locale.CHINA))
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")//setLabel用来设置时间的，例如年，月等后面的好几个字的文字
                .isCenterLabel(false)
                .build()
    }


    /**
     * Nodes whose status is 3, in fixed order. Index 0 counts as the expected node for the
     * warnings in submit and in the node picker.
     */
    private val performNodeTitles:ArrayList<String> = ArrayList()

    /**
     * Read from the activity intent on each buildCellData. It adds an RFID row to nodes other than
     * "给药" and lets submit accept an RFID in place of the cage card.
     */
    private var isDirectExecution = false
    /**
     * top supplies the project code. The last element of bottom is the record that every check and
     * submit works on.
     */
    private var mBean:PreparationTaskBean?=null
    /**
     * Row models in display order. Submit reads their titles to decide which fields are required.
     */
    private val mData = arrayListOf<CellBean>()
    private var ifPostMsg:Boolean = true

    /**
     * The steps run in a fixed order: mView, hud, presenter, the dialog and iuhfService must all
     * exist before initEvent, which looks up buttons in mView and attaches the inventory listener
     * to iuhfService.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        sp = context?.getSharedPreferences("performInfo", Context.MODE_PRIVATE)
        mView = inflater.inflate(R.layout.fragment_preparation_task_execution, container, false)
        hud = KProgressHUD(context)
        presenter = PreparationTaskPresenter(requireContext(), this)
        alertDialog = AlertDialog.Builder(context)
                .setTitle("扫描中...")
                .setMessage("请将PDA靠近设备进行识别，如无法识别，点击取消识别后重新操作")
                .setCancelable(false)
                .setNegativeButton("取消识别") { dialog: DialogInterface?, which: Int ->
                    stopRFID()
                }.create()
        // Only sd55 devices get a reader; the other checks fall back to cage-card entry.
        val model = DeviceUtils.getModel()

        // 仅sd55设备调用RFID
        if (model.contains("sd55", ignoreCase = true)){
            try {
                // If this throws, iuhfService stays null and RFID scanning does nothing.
                iuhfService = UHFManager.getUHFService(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Must follow inflation and reader setup. Called after a null reader, it attaches no
        // inventory listener.
        initEvent()

        return mView
    }

    /**
     * Shown just before requestExecution and dismissed in executionResult.
     */
    lateinit var hud:KProgressHUD
    var presenter: PreparationTaskPresenter? = null

    // 填充数据
    private fun fillData(){
        // The header must come first because it rebuilds performNodeTitles, which buildCellData
        // uses to check the saved node.
        fillHeadData()
        buildCellData()
    }

    /**
     * title doubles as the row kind that fillCellData, cellItem and submit switch on. A non-null
     * img shows the scan icon; content is the initial text and contentHint the placeholder.
     */
    data class CellBean (val title:String,val content:String,val img: Int?,val contentHint: String?)

    // 构建col数据
    private fun buildCellData(){

        // sp中保存的环节不在可选范围内时置空
        var spName:String?=null
        /**
         * The saved node is used only if this animal offers it. For example, a saved "给药" with
         * feedMedine not 3 gives spName null, so the node row starts empty and the non-"给药" rows
         * are built.
         */
        if (sp?.contains("performNode") == true){
            spName=sp?.getString("performNode",null)
            if (!performNodeTitles.contains(spName)){
                spName=null
            }
        }

        isDirectExecution = requireActivity().intent.getBooleanExtra("isDirectExecution", false)
        //清理col数据
        mData.removeAll(mData)
        val last = mBean?.bottom?.lastOrNull()

        // 写死数据col
        mData.add(CellBean(title = "上个环节", content = last?.section ?: "-", img = null, contentHint = null))
        /**
         * The node row is prefilled with the saved node, so submit treats it as already chosen.
         */
        mData.add(CellBean(title = "执行环节", content = spName ?: "", img = null, contentHint = "请选择"))
        //如果给药特殊处理
        if (spName=="给药") {
            // 1、注射器
            mData.add(CellBean(title = "注射器", content = "", img = R.mipmap.icon_main_3, contentHint = "点击输入"))
            mData.add(CellBean(title = "RFID", content = "", img = null, contentHint = "请刷卡"))
            mData.add(CellBean(title = "笼牌码(电子笼牌二维码)", content = "", img = R.mipmap.icon_main_3, contentHint = "点击输入"))
        }else{
            // 不是“给药”的录入逻辑
            // 直接执行时先加rfid
            if (isDirectExecution){
                // Example: direct execution with "禁食" gives the rows 上个环节, 执行环节, RFID, 笼牌码, 时间.
                // Without direct execution the RFID row is left out.
                mData.add(CellBean(title = "RFID", content = "", img = null, contentHint = "请刷卡"))
            }
            mData.add(CellBean(title = "笼牌码(电子笼牌二维码)", content = "", img = R.mipmap.icon_main_3, contentHint = "点击输入"))
        }
        /**
         * The time row is always last, and every row starts empty, so values entered earlier are
         * lost on each rebuild.
         */
        mData.add(CellBean(title = "时间", content = "", img = null, contentHint = "请选择时间"))

        fillCellData()
    }

    // 构建更新视图
    private fun fillCellData(){
        //清理col
        // 拿到mview
        mView?.let {
            // 拿到col最外层的线性元素
            linearLayout = it.findViewById(R.id.cells)
            //li清理旧数据
            linearLayout.removeAllViews()
            // Cleared so that a build without an RFID row leaves no RFID field for submit and the
            // "way" choice.
            rfidTextView = null
            //遍历数据源，填充数据
            mData.forEach {bean->
                //li重新填充新数据
                val view:View = LayoutInflater.from(requireActivity()).inflate(R.layout.item_ymkd_lines,null)
                val tvTitle = view.findViewById<TextView>(R.id.item_text1)
                tvTitle.text = bean.title
                val tvContent = view.findViewById<TextView>(R.id.item_text2)
                tvContent.hint = bean.contentHint
                tvContent.text = bean.content
                //保存对应col的控件
                when(bean.title){
                    "时间"->{
                        this.timeTV = tvContent
                    }
                    "RFID"->{
                        this.rfidTextView = tvContent
                    }
                    "注射器"->{
                        this.syringeTV = tvContent
                    }
                    "执行环节"->{
                        this.performNodeTV = tvContent
                    }
                    "笼牌码(电子笼牌二维码)"->{
                        this.cageCardTV = tvContent
                    }
                }

                //点击item的逻辑处理，携带title便于区分
                tvContent.setOnClickListener {
                    // Tapping the text takes the manual path (popup, picker or reader), because
                    // isClickImage defaults to false.
                    cellItem(bean.title,tvContent)
                }

                // 图标类的特殊处理
                if(bean.img!=null){
                    val iv = view.findViewById<ImageView>(R.id.item_icon)
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(bean.img)

                    iv.setOnClickListener {
                        // Tapping the icon passes isClickImage true, which opens the scan page
                        // instead of the input popup.
                        cellItem(bean.title,tvContent,true)
                    }

                }

                //li添加View
                linearLayout.addView(view)
            }
        }
    }

    // 填充头部数据
    private fun fillHeadData(){
        // All header fields describe the last record in bottom.
        mView?.let {
            val top = mBean?.top
            val bottom = mBean?.bottom?.lastOrNull()

            // 顶部数据填充
            it.findViewById<TextView>(R.id.tv_pro_code).text = "项目编号：${top?.proCode.toStr()}"
            it.findViewById<TextView>(R.id.tv_animal_code).text = "动物编号：${bottom?.animalCode.toStr()}"
            it.findViewById<TextView>(R.id.tv_tattoo).text = "纹身号：${bottom?.animalTattooNumber.toStr()}"

            // 中部数据填充
            // 底部的回退
            val isHadvocation =
                if (bottom?.isRevoke==1) {
                    false
                }else{
                    //是否显示撤销
                    true
            }
            it.findViewById<TextView>(R.id.revoke).visibility = if(isHadvocation) View.VISIBLE else View.GONE
            // 进行适配颜色逻辑
            val bgColor = arrayListOf(R.color.color_gray2, R.color.color_check_red, R.color.color_main_gray)
            // 代谢收集
            if ((bottom?.metabolism ?: 0)<=0) bottom?.metabolism=1
            if ((bottom?.isFasting ?: 0) <=0) bottom?.isFasting=1
            if ((bottom?.specialFasting ?: 0) <=0) bottom?.specialFasting=1
            if ((bottom?.feedMedine ?: 0) <=0) bottom?.feedMedine=1
            if ((bottom?.feedFood ?: 0) <=0) bottom?.feedFood=1
            //  下拉数据填充
            performNodeTitles.clear()
            // Only nodes with status 3 can be chosen. Example: metabolism 3 and feedMedine 3 give
            // ["代谢收集","给药"], so "给药" is not index 0 and triggers the warning.
            if (bottom?.metabolism==3L) performNodeTitles.add("代谢收集")
            if (bottom?.isFasting==3L) performNodeTitles.add("禁食")
            if (bottom?.specialFasting==3L) performNodeTitles.add("特殊禁食")
            if (bottom?.feedMedine==3L) performNodeTitles.add("给药")
            if (bottom?.feedFood==3L) performNodeTitles.add("喂食")
            // Shows the form text when the enable flag is 1 and "否" otherwise. The four labels
            // below follow the same rule.
            val drugName :String? =
                if (bottom!=null && bottom.enableMetabolism==1L) {
                    bottom.metabolismForm
                }else{
                    "否"
                }
            it.findViewById<TextView>(R.id.metabolism).text = drugName
            // A null record falls back to 1, which is index 0.
            it.findViewById<TextView>(R.id.metabolism_bg).setBackgroundColor(ContextCompat.getColor(requireActivity(), bgColor[(bottom?.metabolism?.toInt() ?: 1) -1]))
            val feedMethodName : String? =
                if (bottom!=null && bottom.enableFasting==1L) {
                    bottom.fastingForm
                }else{
                    "否"
                }
            it.findViewById<TextView>(R.id.fasting).text = feedMethodName
            it.findViewById<TextView>(R.id.fasting_bg).setBackgroundColor(ContextCompat.getColor(requireActivity(), bgColor[(bottom?.isFasting?.toInt() ?: 1) -1]))
            val drugCycleName:String?=
                    if (bottom!=null && bottom.enableSpecialFasting==1L) {
                        bottom.specialFastingForm
                    }else{
                         "否"
                    }
            it.findViewById<TextView>(R.id.special_fasting).text = drugCycleName
            it.findViewById<TextView>(R.id.special_fasting_bg).setBackgroundColor(ContextCompat.getColor(requireActivity(), bgColor[(bottom?.specialFasting?.toInt() ?: 1) -1]))
            val deadNotAutopsyName:String?=
                if (bottom!=null &&  bottom.enableFeedMedine==1L ) {
                    bottom.feedMedineForm
                }else{
                    "否"
                }
            it.findViewById<TextView>(R.id.feed_medine).text = deadNotAutopsyName
            it.findViewById<TextView>(R.id.feed_medine_bg).setBackgroundColor(ContextCompat.getColor(requireActivity(), bgColor[(bottom?.feedMedine?.toInt() ?: 1) -1]))
            // Feeding shows "是" instead of a form text when enabled.
            val returnAnimalName:String?=
                if (bottom!=null && bottom.enableFeedFood==1L) {
                    "是"
                }else{
                    "否"
                }
            it.findViewById<TextView>(R.id.feed_food).text = returnAnimalName
            it.findViewById<TextView>(R.id.feed_food_bg).setBackgroundColor(ContextCompat.getColor(requireActivity(), bgColor[(bottom?.feedFood?.toInt() ?: 1) -1]))
        }
    }

    //upOrNext(true)上一个 false 下一个 默认true
    private fun upOrNext(isUp:Boolean,isReLoad:Boolean=true,isSingle:Boolean=true):Boolean{
        var activity = activity as PreparationTaskExecutionActivity
        if (isUp){
            // Already at index 0, so there is nothing earlier to try.
            if (activity.selectedAnimalIndex-1 < 0) {
                if (isSingle)  CustomToast.showToast(activity, "已经是第一个了")
                return false
            }else{
                var temp = activity.selectedAnimalIndex
                // Walks backward. Example: index 3 with statuses [1,2,2,…] checks index 2, then 1,
                // then 0, and selects 0 with temp still 1 at the break. If nothing matches, temp
                // ends at 0.
                while (temp > 0) {
                    val cStatus = activity.projectInfo.bottom[temp -1].animalStatus
                    if (cStatus ==0 || cStatus == 1) {
                        activity.selectedAnimalIndex  = temp -1
                        break
                    }
                    temp--
                }

                // temp is 0 only when no earlier animal matched, because a match breaks with temp
                // at least 1.
                if (temp  == 0) {
                    if (isSingle ) CustomToast.showToast(activity, "已经是第一个了(可以执行的)")
                    return false
                }
            }
        }else{
            if (activity.selectedAnimalIndex+1 >= activity.projectInfo.bottom.size) {
                if (isSingle ) CustomToast.showToast(activity, "已经是最后一个了")
                return false
            }else{
                var temp = activity.selectedAnimalIndex
                // The pre-increment checks the indices after the current one. Example: size 5 and
                // index 2 checks 3 and 4. With no match, temp ends at 5, which equals size.
                while (++temp < activity.projectInfo.bottom.size) {
                    val cStatus = activity.projectInfo.bottom[temp].animalStatus
                    if (cStatus ==0 || cStatus == 1) {
                        activity.selectedAnimalIndex  = temp
                        break
                    }
                }

                if (temp ==activity.projectInfo.bottom.size) {
                    if (isSingle ) CustomToast.showToast(activity, "已经是最后一个了(可以执行的)")
                    return false
                }
            }
        }

        if (isReLoad){
            // Copies the new animal's id before getData, so the reload fetches that animal.
            activity.dailyMedicationId = activity.projectInfo.bottom[activity.selectedAnimalIndex].dailyMedicationId
            activity.getData()
        }
        return true
    }

    private fun initEvent(){

        // 上下切换
        mView?.findViewById<TextView>(R.id.prev)?.setOnClickListener {
            // Stepping by hand reloads and shows toasts, using the default arguments.
            upOrNext(true)
        }

        mView?.findViewById<TextView>(R.id.next)?.setOnClickListener {
            upOrNext(false)
        }

        //RFID识别监听
        iuhfService?.setOnInventoryListener(object : OnSpdInventoryListener {
            override fun getInventoryData(spdInventoryData: SpdInventoryData?) {
                val rfid = ToolUtils.convertHexToString(spdInventoryData?.epc)
                // 验证rfid
                if (mBean?.bottom?.last()?.animalTattooNumber!=rfid){
                    stopRFID()
                    CustomToast.showToast(context, "RFID信息不匹配")
                    return
                }
                rfidTextView?.text = rfid
                timeTV?.text = ToolUtils.getCurrentTime2Second()
                stopRFID()
            }

            override fun onInventoryStatus(status: Int) {

            }

        })

        // 备用动物
        mView?.findViewById<TextView>(R.id.spare_animal)?.setOnClickListener {
            // A node must be chosen first, because it is passed on to the spare-animal list.
            if (performNodeTV==null || performNodeTV?.text?.isEmpty() == true){
                CustomToast.showToast(context,"请先选择执行环节")
                return@setOnClickListener
            }

            val bottomCodeTaskBean = mBean?.top
            val bottom = mBean?.bottom?.last()
            val intent = Intent()
            intent.setClass(requireActivity(), SpareAnimalListActivity::class.java)
            // Extras: type 1, id −1, plus the project code, the chosen node and the current
            // animal's code and tattoo number.
            intent.putExtra("type",1)
            intent.putExtra("id", -1L)
            intent.putExtra("studyNo", bottomCodeTaskBean?.proCode)
            val performNodeTV1 = performNodeTV?.text?.toString()
            intent.putExtra("performNode",performNodeTV1)
            intent.putExtra("animalCode", bottom?.animalCode)
            intent.putExtra("animalTattooNumber", bottom?.animalTattooNumber)
            startActivity(intent)
        }

        // 撤销
        mView?.findViewById<TextView>(R.id.revoke)?.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), PreparationTaskRevokePageActivity::class.java)
            intent.putExtra("type",2)
            // Sends only the last record's id, or −1 when there is none.
            intent.putExtra("ids", longArrayOf(mBean?.bottom?.last()?.id ?: -1))
            startActivity(intent)
        }


        // 提交
        mView?.findViewById<TextView>(R.id.submit)?.setOnClickListener {

            // Titles show which rows exist in this build, so a field is required only when its row
            // is present.
            val cellTitles = mData.map { it.title }

            // 1、必须选择执行环节
            if (performNodeTV==null || performNodeTV?.text?.isEmpty() == true){
                CustomToast.showToast(context,"请选择执行环节")
                return@setOnClickListener
            }

            // 是否直接执行
            if ( isDirectExecution ||  performNodeTV?.text =="给药" ){
                // 如果存在笼牌码和rfid 的处理
                if (cellTitles.contains("笼牌码(电子笼牌二维码)") && cellTitles.contains("RFID")){
                    // 先判断笼牌码是否有值
                    if (cageCardTV==null||cageCardTV?.text?.isEmpty() == true){
                        if (rfidTextView==null){
                            CustomToast.showToast(context,"请扫描笼牌码或者RFID")
                            return@setOnClickListener
                        }
                        if (rfidTextView?.text?.isEmpty() == true){
                            CustomToast.showToast(context,"请扫描笼牌码或者RFID")
                            return@setOnClickListener
                        }
                    }

                }

            }else{
                // 非直接执行且不是给药时需要笼牌码
                if (cellTitles.contains("笼牌码(电子笼牌二维码)")){
                    if (cageCardTV==null||cageCardTV?.text?.isEmpty() == true){
                        CustomToast.showToast(context,"请扫描笼牌码")
                        return@setOnClickListener
                    }
                }
            }

            // 注射器
            if (cellTitles.contains("注射器")) {
                if (syringeTV==null) {
                    CustomToast.showToast(context,"请扫描注射器")
                    return@setOnClickListener
                }

                if (syringeTV?.text?.isEmpty() == true) {
                    CustomToast.showToast(context,"请扫描注射器")
                    return@setOnClickListener
                }
            }

            if (timeTV==null || timeTV?.text?.isEmpty() == true){
                CustomToast.showToast(context,"请选择时间")
                return@setOnClickListener
            }

            // With no record the tap ends silently, after all checks have passed.
            val lastBottomCode = mBean?.bottom?.last() ?: return@setOnClickListener

            val params = hashMapOf<String, Any>()
            params["id"] = lastBottomCode.id
            // Statuses are sent as they are held, including any raised to 1 by fillHeadData.
            params["metabolism"] = lastBottomCode.metabolism
            params["isFasting"] = lastBottomCode.isFasting
            params["specialFasting"] = lastBottomCode.specialFasting
            params["feedMedine"] = lastBottomCode.feedMedine
            params["feedFood"] = lastBottomCode.feedFood
            params["section"] = performNodeTV?.text.toString()

            //进行特殊判断给药逻辑 way参数的区分
            if (performNodeTV?.text.toString()=="给药"){
                //笼内
                if (cageCardTV?.text!=null && cageCardTV?.text!!.isNotEmpty()){
                    params["way"] = "笼内给药"
                }
                //笼外
                else if (rfidTextView?.text!=null && rfidTextView?.text!!.isNotEmpty()){
                    params["way"] = "笼外给药"
                }
            }


            // Sent whenever a view is held, even if its text is empty.
            rfidTextView?.text?.let { params["rfid"] = it.toString() }
            cageCardTV?.text?.let { params["cageCode"] = it.toString() }
            params["syringe"] = syringeTV?.text.toString()
            params["time"] = timeTV?.text.toString()


            // indexOf gives -1 when the text is not in the list, so that case also shows the
            // warning, until the user has confirmed it once.
            if (!isConfirmExecutionNodeWarning && performNodeTitles.indexOf(performNodeTV?.text) != 0){
                // Nothing is sent here. The request depends on the callback the dialog runs when
                // the user confirms.
                showExecutiveWarningDialog(PreparationTaskExecutionDetailFragmentConfirmedExecutionSubmit(this, params))
                return@setOnClickListener
            }

            // The HUD stays up until executionResult dismisses it.
            hud.show()
            presenter!!.requestExecution(params)



        }
    }


    // 执行环节不是第一个时的二次确认弹窗
    private fun showExecutiveWarningDialog(confirmCallBack:()->Unit){

        // A new dialog is built on every call. Only the confirm button runs the callback; cancel
        // just closes the dialog.
        val alertDialog = AlertDialog.Builder(context)
            .setTitle("该动物上一环节未操作、确认继续？")
            .setPositiveButton("确认") { dialog, which ->
                //这里确认执行逻辑
                dialog?.dismiss()

                // Runs after dismiss, so follow-up dialogs or requests are not stacked under this
                // one.
                confirmCallBack()
                return@setPositiveButton

            }
            .setNeutralButton("取消") { dialog, which ->
                // 关闭弹窗
                dialog?.dismiss()
            }.create()
        alertDialog.show()
    }

    //点击col的处理
    private fun cellItem(title:String, content: TextView, isClickImage:Boolean=false){
        Log.e("TAG", "cellItem: 点击了$title" )
        when(title){
            "时间"->{
                timeTV = content
                timePickerView.show()
            }
            "RFID"->{
                rfidTextView = content
                // Cleared before scanning, so an earlier value cannot satisfy submit while a new
                // read is pending.
                rfidTextView?.text = ""
                startRFID()
            }
            "注射器"->{
                syringeTV = content
                if (isClickImage){
                    // Request code 2 brings the result back through onActivityResult into
                    // verifyInjectionQRCode with isFromScan true.
                    toScanPage(2)
                }else{
                    XPopup.Builder(context)
                        .asInputConfirm("请输入注射剂二维码内容","注意格式、需要和二维码内容一样") {
                            // Typed text is checked with isFromScan false, so no cage-card scan
                            // follows.
                            verifyInjectionQRCode(it,false)
                        }
                        .show()

                }
            }
            "上个环节" -> {
            }
            "执行环节" -> {
                performNodeTV = content

                AlertDialog.Builder(context)
                    .setTitle("执行环节")
                    .setSingleChoiceItems(performNodeTitles.toTypedArray(), -1
                    ) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()

                        // 选择不是第一个的选项、二次确认逻辑
                        if (which!=0){
                            showExecutiveWarningDialog(PreparationTaskExecutionDetailFragmentConfirmedNodeUpdate(this, which))
                            return@setSingleChoiceItems
                        }

                        // 选择是第一个才会走这里逻辑、初始化更新UI
                        updatePerformNodeInfo(which)
                    }.create().show()



            }
            "笼牌码(电子笼牌二维码)" -> {
                // The cage card needs a node first, because the node decides which rows exist.
                if (performNodeTV==null || performNodeTV?.text?.isEmpty() == true) {
                    CustomToast.showToast(context,"请先选择执行环节")
                    return
                }

                cageCardTV = content
                if (isClickImage){
                    toScanPage(1)
                }else{
                    XPopup.Builder(context)
                        .asInputConfirm("请输入电子笼牌二维码内容","注意格式、需要和二维码内容一样") {
                            verifyCageCardQRCode(it,false)
                        }
                        .show()
                }
            }
        }
    }

    //打开扫码页面
    private fun toScanPage(requestCode:Int){
        // Request code 1 means cage card; any other code is labeled as syringe.
        var mTitle = if (requestCode == 1) "笼牌" else "注射器"
        var activity = activity as PreparationTaskExecutionActivity
        activity.openScan(requestCode,-1,mTitle)
    }

    /**
     * Writes the chosen title, saves it and rebuilds the rows. This empties every entered field,
     * so choosing a node should come before scanning.
     */
    internal fun updatePerformNodeInfo(which:Int){
        performNodeTV?.text = performNodeTitles[which]
        //进行保存数据、每次选择了之后跟新下数据
        sp?.edit()?.putString("performNode", performNodeTitles[which])?.apply()

        //重新初始数据、更新数据
        buildCellData()
    }

    // 接收传回的数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (data==null) {
            return
        }

        // The scan result must arrive as a bundle extra "data" holding a "content" string;
        // anything else is ignored.
        val bundle = data.getBundleExtra("data") ?: return

        val text = bundle.getString("content") ?: return
        // res code 1为返回笼牌code
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            verifyCageCardQRCode(text)
            return
        }
        //res code 2 为注射器
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            verifyInjectionQRCode(text)
            return
        }
    }

    //校验cageCard
    /// 默认是笼牌扫码结果进来
    private fun verifyCageCardQRCode(errorText:String,isFromScan:Boolean=true){
            // Keeps the text before the first ";" and, from it, the part after the last ":". That
            // value must equal the tattoo number of the last record. Example: "cage:T01;room"
            // gives "T01". On a match it fills the cage row and stamps the current time.
            val qrCode = errorText
            // 1、解析qrCode
            val qrCodeParse0 = errorText.split(";")

            val qrCodeParse = qrCodeParse0.first()
            val qrCodeParseA = qrCodeParse.split(":")
            val qrCodeParseB = qrCodeParseA.last()
            // 2、匹配当前数据
            val bottomCodeTaskBean = mBean?.bottom?.last()
            // 判断纹身号是否一致

            // qrCode解析后的最后一个字符串 != 当前动物的纹身号
            if (bottomCodeTaskBean?.animalTattooNumber != qrCodeParseB){
                CustomToast.showToast(context,"二维码信息不匹配")
                return
            }

            //填充数据
            cageCardTV?.text = qrCode.split(";").first().split(":").last()
            timeTV?.text = ToolUtils.getCurrentTime2Second()
    }

    /**
     * Splits on spaces into at most three parts. Part 0 must equal the first word of the project
     * code and part 1 the animal code. Example: "P01 A05 rest" passes when proCode is "P01 X" and
     * animalCode is "A05".
     */
    private fun verifyInjectionQRCode(errorText:String,isFromScan:Boolean = true){
        val syringeArray = errorText.split(" ", limit = 3)

        // 判断、进行解析
        if (syringeArray.size >= 3){
            // 项目编号第一部分
            val animalCode1 = syringeArray[0]
            // 动物编号
            val animalCode2 = syringeArray[1]


            val taskBean = mBean?.top
            val lastBottomCode = mBean?.bottom?.last()
            if (taskBean?.proCode!!.split(" ")[0]!=animalCode1 || lastBottomCode?.animalCode!=animalCode2){
                CustomToast.showToast(getActivity(),"注射器二维码与动物信息不匹配")
                return
            }else{
                print("通过")
            }
            // 填充结果
            syringeTV?.text = errorText
            // After a scanned syringe, the cage-card scan opens after 500 ms, chaining the two
            // scans.
            if (isFromScan){
                try {
                    Thread.sleep(500)
                    toScanPage( 1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

        }else{
            // Fewer than three parts; the message depends on whether the text was scanned or
            // typed.
            CustomToast.showToast(getActivity(),(if (isFromScan) "请扫描正确的注射器二维码" else "请输入正确的注射器二维码"))
        }
    }

    //监听UI层的eventBus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPreparationTaskEvent(event: PreparationTaskActivity.PreparationTaskEvent){
        if (event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData){
            Log.e("TAG", "onPreparationTaskEvent: 准备任务业务执行详情数据刷新")
            mBean = event.bean
            fillData()
        }
    }
    // view创建完毕
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents a second register, which EventBus rejects, when the view is
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // 销毁的时候清理eventbus 避免内存泄漏
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Called on every device, whether or not a reader was obtained.
        UHFManager.closeUHFService()
        super.onDestroy()
    }

    private fun startRFID() {

        // Shows the blocking dialog, then opens the device and starts inventory on a new thread
        // with its own Looper. The inventory listener or the cancel button ends the scan through
        // stopRFID.
        alertDialog!!.show()
        Thread {
            Looper.prepare()
            iuhfService?.openDev()
            iuhfService?.inventoryStart()
            Looper.loop()
        }.start()
    }

    private fun stopRFID() {
        // Dismisses the dialog, stops inventory and closes the device.
        alertDialog!!.dismiss()
        iuhfService?.inventoryStop()
        iuhfService?.closeDev()

    }


    override fun taskListResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    override fun taskInfoResult(isSuccess: Boolean, data: PreparationTaskBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * On success it moves to the next executable animal with a reload and no toasts. It posts
     * ConfirmExecution, or LastAnimalConfirmExecution when no such animal is left, and in that
     * case opens PreparationTaskActivity. On failure it shows the returned message.
     */
    override fun executionResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess){
            CustomToast.showToast(context, "确认成功")
            // 进行eventbus通知界面刷新
            val isNext = upOrNext(false,true,false)
            val event =  PreparationTaskActivity.PreparationTaskEvent(
                if (isNext) PreparationTaskActivity.PreparationTaskEventType.ConfirmExecution else
                PreparationTaskActivity.PreparationTaskEventType.LastAnimalConfirmExecution, null)
            EventBus.getDefault().post(event)

            if (!isNext){
                val intent = Intent()
                intent.setClass(requireActivity(), PreparationTaskActivity::class.java)
                startActivity(intent)
                return
            }
        }else{
            CustomToast.showToast(context, message)
        }
    }

    override fun addAbnormalResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun abnormalRecordResult(isSuccess: Boolean, data: List<ReportLogBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun animalReplaceResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun addressDataResult(isSuccess: Boolean, data: List<AddressBean>?, message: String) {
        TODO("Not yet implemented")
    }

}
