/*
 * Shows an application-center page of task tiles grouped into titled sections, and sends taps and
 * QR scan results on to other screens. buildData describes sections of Item tiles, and initView
 * removes hidden tiles and empty sections before giving the list to MainAdapter. MainAdapter gives
 * each section a nested three-column grid run by MainSectionAdapter. A tile tap goes from
 * MainSectionAdapter's item click through subItemClick into onClick, which picks the target
 * activity by the tile's title text. Scan results arrive in onActivityResult, which either starts
 * an activity or asks a presenter for data; the presenter's answer comes back through
 * resultProcedureList or resultDispatchGroupData, which dismiss the shared progressHUD and
 * navigate.
 */
package com.veldevel.visualization.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.ChooseProcedureActivity
import com.veldevel.visualization.activity.DeviceWorkOrderActivity
import com.veldevel.visualization.activity.DispatchGroupListByDeviceActivity
import com.veldevel.visualization.activity.FastStockOutMainActivity
import com.veldevel.visualization.activity.FastStorageMainActivity
import com.veldevel.visualization.activity.InventoryCheckTaskMainController
import com.veldevel.visualization.activity.MouldDeliveryActivity
import com.veldevel.visualization.activity.MouldGetMainActivity
import com.veldevel.visualization.activity.MouldMaintenanceMainActivity
import com.veldevel.visualization.activity.MouldStorageActivity
import com.veldevel.visualization.activity.ProcurementStorageMainActivity
import com.veldevel.visualization.activity.ProductionStorageDetailActivity
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity
import com.veldevel.visualization.activity.ProductionTaskMainActivity
import com.veldevel.visualization.activity.QCTaskMainActivity
import com.veldevel.visualization.activity.QrCodeScanActivity
import com.veldevel.visualization.activity.QuickTaskSubmitActivity
import com.veldevel.visualization.activity.RepairOrderDetailActivity
import com.veldevel.visualization.activity.ReportProcessDetailActivity
import com.veldevel.visualization.activity.ReworkTaskDetailActivity
import com.veldevel.visualization.activity.ReworkTaskMainActivity
import com.veldevel.visualization.activity.SalesDeliveryMainActivity
import com.veldevel.visualization.activity.StockQueryMainActivity
import com.veldevel.visualization.activity.StoresRequisitionMainActivity
import com.veldevel.visualization.activity.TransactionCenterActivity
import com.veldevel.visualization.activity.Workshop2Activity
import com.veldevel.visualization.activity.ymkd.CageCardReportActivity
import com.veldevel.visualization.activity.ymkd.DrugFeedingTaskActivity
import com.veldevel.visualization.activity.ymkd.DrugNotificationActivity
import com.veldevel.visualization.activity.ymkd.ExceptionLogActivity
import com.veldevel.visualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.visualization.activity.ymkd.QueryAnimalLocationInfoActivity
import com.veldevel.visualization.activity.ymkd.SelectRoomActivity
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProcedureBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IProcedureSubmitView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.ProcedureSubmitPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

/**
 * Acts as the tile-click listener for its own adapters and as the view for both presenters, so
 * adapter and presenter callbacks all come back to this fragment instance.
 */
class MainPageFragment : Fragment(), OnItemChildClickListener, IProcedureSubmitView,
    IScanInfoView {
    private lateinit var mainAdapter: MainAdapter

    /**
     * The user is read when the fragment object is constructed, and every flag and id below is
     * taken from it at that moment, not re-read on each tap or scan.
     */
    private val user = UserDataHelper.getInstance().lastUser
    private val canProduceList = user.produceTaskList
    private val pickTool = user.pickTool
    private val canWorkshopList = user.workshopList
    private val canTransactionList = user.transactionList
    private val canSubmitPlanForLeader = user.submitPlanForLeader
    private val canListReworkPlan = user.listReworkPlan
    private val canSelectMayInStockListOfAPP = user.selectMayInStockListOfAPP
    private val canMaterialRequisitionList = user.materialRequisitionList
    private val canSubmitProductionStockIn = user.submitProductionStockIn
    private val canSelectMarketStockOutList = user.selectMarketStockOutList
    private val canInventory = user.inventory
    private val canStockIn = user.stockIn
    private val canStockOut = user.stockOut
    private val qcTask1 = user.qcTask1
    private val qcTask2 = user.qcTask2
    private val qcTask3 = user.qcTask3
    private val qcTask4 = user.qcTask4
    private val qcTask5 = user.qcTask5
    private val canWorkOrderList = user.workOrderList
    private val hasAddRepairOrderPermission = user.workOrderAdd
    private val canToolStockOut = user.toolStockOut
    private val canToolStockIn = user.toolStockIn
    private val canToolList = user.toolList
    private val isDepartmentLeader = user.isOrgLeader

    /**
     * Checked in onActivityResult before an old-format device code may open the dispatch list for
     * that device.
     */
    private val deviceDispatchGroupList = user.btnProductionPlanListDeviceDispatchGroup
    /**
     * Compared with the first dash-separated piece of a new-format code; codes from another
     * subscription are rejected.
     */
    private val subscriptionId = user.subscriptionId

    //扫一扫权限
    private val dispatchGroupList = user.btnBusinessOrderDispatchListBusinessOrderDispatch

    private val token = user.token
    /**
     * Used together with isDepartmentLeader to choose the orderPurpose extra for the repair order
     * screen.
     */
    private val jobId = user.jobId
    /**
     * Created in initView, shown before each presenter request and dismissed in the matching
     * result callback.
     */
    private var progressHUD: KProgressHUD? = null

    lateinit var recyclerView: RecyclerView
    private var procedureSubmitPresenter: ProcedureSubmitPresenter? = null
    private var scanInfoPresenter: GetScanInfoPresenter? = null

    /**
     * Keeps the scanned id from the request until resultProcedureList runs, because the presenter
     * callback does not return it.
     */
    private var splitPrintId: Long? = null//拆工单打印的id

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so replies
     * from other activities are ignored.
     */
    private val SCAN_CODE = 273

    /**
     * items is a var so initView can replace it with the filtered list of visible tiles.
     */
    class SectionItem(var title: String, var items: MutableList<Item>)
    /**
     * src is a drawable resource id shown as the tile icon, and tiles with isHide true are dropped
     * in initView. The title is also the key that onClick switches on, so renaming a tile needs
     * the matching when branch renamed too.
     */
    class Item(var title: String, var src: Int, var isHide: Boolean)

    /**
     * Inflates the page, then initView sets up the presenters, the title bar and the section list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_other_task_reject_reason, container, false)
        buildData()
        initView(view)
        return view
    }

    /**
     * Builds new objects on every call, so filtering one result in initView does not change any
     * other call's result. At present it returns one section holding six tiles, none of them
     * hidden.
     */
    private fun buildData(): MutableList<SectionItem> {
        val result = mutableListOf<SectionItem>()
        val sectionItems = mutableListOf<MainPageFragment.Item>()
        //日给药作业
        sectionItems.add(Item("准备任务", R.mipmap.icon_left_white, false))
        sectionItems.add(Item("查询", R.mipmap.icon_main_16, false))
        sectionItems.add(Item("制剂通知", R.mipmap.icon_main_21, false))
        sectionItems.add(Item("笼牌绑定", R.mipmap.icon_main_1, false))
        sectionItems.add(Item("异常日志", R.mipmap.icon_main_20, false))
        sectionItems.add(Item("笼位管理", R.mipmap.icon_login_account, false))
        result.add(
            SectionItem(
                "日给药作业", sectionItems
            )
        )
        return result
    }


    /**
     * Creates the presenters with requireActivity, so it must run while the fragment is attached,
     * as it does when called from onCreateView.
     */
    fun initView(view: View) {
        progressHUD = ToolUtils.initProgressHUD(activity)

        procedureSubmitPresenter = ProcedureSubmitPresenter(requireActivity(), this)

        scanInfoPresenter = GetScanInfoPresenter(requireActivity(), this)

        val titleBar = view.findViewById<ConstraintLayout>(com.lxj.xpopup.R.id.loadview)
        val scanBtn = titleBar.findViewById<ImageView>(R.id.common_filter_item_name)
        scanBtn.visibility = View.GONE
        val title = titleBar.findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        title.text = "应用中心"

        recyclerView = view.findViewById(com.chad.library.R.id.loading_text)

        // A one-column grid stacks the sections vertically; each section sets its own three-column
        // grid in MainAdapter.convert.
        val linearLayoutManager = GridLayoutManager(context, 1)
        recyclerView.layoutManager = linearLayoutManager

        val dataList = buildData()
        // Tiles are filtered before sections, so a section whose tiles are all hidden is dropped
        // as a whole and not even its title is shown.
        dataList.forEach { sectionItem -> //隐藏绑定不用的 数据
            val newItem = sectionItem.items.filter { item -> !item.isHide }
            sectionItem.items = newItem.toMutableList()
        }
        mainAdapter = MainAdapter(
            dataList.filter { sectionItem -> sectionItem.items.isNotEmpty() }.toMutableList(), this
        )
        recyclerView.adapter = mainAdapter

        mainAdapter.addChildClickViewIds(R.id.segmented)
    }

    /**
     * Looks up the title TextView inside the tapped tile view and switches on its text. A title
     * with no branch does nothing. For example, tapping the "笼牌绑定" tile opens
     * CageCardReportActivity. Many branches name titles that buildData does not create; they are
     * reached only if such tiles are added.
     */
    fun onClick(v: View) {
        val title: TextView = v.findViewById(R.id.task_new_execute_person)
        val titleStr = title.text.toString()
        when (titleStr) {
            "生产任务" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ProductionTaskMainActivity::class.java
                )
                startActivity(intent)
            }
            "模具领用" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    MouldGetMainActivity::class.java
                )
                startActivity(intent)
            }
            "准备任务" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    PreparationTaskActivity::class.java
                )
                startActivity(intent)
            }
            "流转卡拆分" -> {
                // This title only shows a toast and opens no screen.
                CustomToast.showToast(activity, "此功能暂未开放")
            }
            "制剂通知" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    DrugNotificationActivity::class.java
                )
                startActivity(intent)
            }
            "笼牌绑定" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    CageCardReportActivity::class.java
                )
                startActivity(intent)
            }
            "我的车间" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    Workshop2Activity::class.java
                )
                // Only this destination receives the login token as an extra.
                intent.putExtra("token", token)
                startActivity(intent)
            }
            "事务中心" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    TransactionCenterActivity::class.java
                )
                startActivity(intent)
            }
            "报工" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    QuickTaskSubmitActivity::class.java
                )
                startActivity(intent)
            }
            "返工任务" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ReworkTaskMainActivity::class.java
                )
                startActivity(intent)
            }
            "生产领料" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    StoresRequisitionMainActivity::class.java
                )
                startActivity(intent)
            }
            "采购入库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ProcurementStorageMainActivity::class.java
                )
                startActivity(intent)
            }
            "生产入库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ProductionStorageDetailActivity::class.java
                )
                startActivity(intent)
            }
            "销售出库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    SalesDeliveryMainActivity::class.java
                )
                startActivity(intent)
            }
            "直接出库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    FastStockOutMainActivity::class.java
                )
                startActivity(intent)
            }
            "直接入库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    FastStorageMainActivity::class.java
                )
                startActivity(intent)
            }
            "库存查询" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    StockQueryMainActivity::class.java
                )
                startActivity(intent)
            }
            "库存盘点" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    InventoryCheckTaskMainController::class.java
                )
                startActivity(intent)
            }
            "库位调拨" -> {
                CustomToast.showToast(activity, "此功能暂未开放")
            }
            "首检", "巡检", "终检", "自检", "其它" -> {
                // Maps each inspection title to the type extra for QCTaskMainActivity; for example
                // "巡检" sends 3 and "终检" sends 2, so the numbers do not follow the order of the
                // titles.
                val map: HashMap<String, Int> = HashMap()
                map["首检"] = 1
                map["巡检"] = 3
                map["终检"] = 2
                map["自检"] = 4
                map["其它"] = 5
                val intent = Intent()
                intent.putExtra("type", map[titleStr])
                intent.setClass(
                    requireActivity(),
                    QCTaskMainActivity::class.java
                )
                startActivity(intent)
            }
            "维保工单" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    DeviceWorkOrderActivity::class.java
                )
                startActivity(intent)
            }
            "故障报修" -> {
                val intent = Intent()
                // Sends orderPurpose 16 only when jobId is null or 6 and the user is not an org
                // leader. A user with jobId 6 who is a leader, or any user with another jobId,
                // gets 17.
                if ((jobId == null || jobId == 6) && !isDepartmentLeader) {
                    intent.putExtra("orderPurpose", 16)
                } else {
                    intent.putExtra("orderPurpose", 17)
                }
                intent.setClass(
                    requireActivity(),
                    RepairOrderDetailActivity::class.java
                )
                startActivity(intent)
            }
            "模具出库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    MouldDeliveryActivity::class.java
                )
                startActivity(intent)
            }
            "模具入库" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    MouldStorageActivity::class.java
                )
                startActivity(intent)
            }
            "模具维保工单" -> {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    MouldMaintenanceMainActivity::class.java
                )
                startActivity(intent)
            }
            "查询"->{
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    QueryAnimalLocationInfoActivity::class.java
                )
                startActivity(intent)
            }
            "给药任务"->{
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    DrugFeedingTaskActivity::class.java
                )
                startActivity(intent)
            }
            "异常日志"->{
                val intent=Intent()
                intent.setClass(requireActivity(),ExceptionLogActivity::class.java)
                startActivity(intent)
            }
            "笼位管理"->{
                val intent=Intent()
                intent.setClass(requireActivity(),SelectRoomActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * 调用统一扫码界面
     */
    private fun scanCode() {
        val intent = Intent()
        intent.setClass(
            requireActivity(),
            QrCodeScanActivity::class.java
        )
        // Starting for a result with SCAN_CODE lets onActivityResult recognise the scanner's
        // reply.
        startActivityForResult(intent, SCAN_CODE)
    }

    /**
     * Acts only on SCAN_CODE replies with RESULT_OK; cancelled scans and other request codes fall
     * through silently. The scanned text is read from the "content" string inside the "data"
     * bundle extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 扫描按钮的响应
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                CustomToast.showToast(activity, "数据异常")
                return
            }
            val bundle = data.getBundleExtra("data")
            val result = bundle?.getString("content")
            //区分二维码类型进行跳转
            if (result.isNullOrEmpty()) {
                CustomToast.showToast(activity, "数据异常", 2000)
                return
            }
            // 统计 '-' 的个数
            var dashNumber = 0
            // The dash count decides the format: three or more dashes mark the new
            // subscription-type-code form.
            for (c in result.toCharArray()) {
                if (c == '-') {
                    dashNumber++
                }
            }
            //==============旧二维码类型=====================
            val oldType1 = "type=device"     //派工 扫码获得
            val oldType2 = "type=planDetail" //生产任务详情（没有了） 扫码获得
            // Text is rejected unless it contains an old marker or has at least three dashes; for
            // example "12-3-45" has two dashes and no marker, so it is refused here.
            if (!result.contains(oldType1) && !result.contains(oldType2) && dashNumber < 3) {
                //==============旧类型 读码都不成功
                CustomToast.showToast(activity, "未能识别的格式", 2000)
                return
            }

            //==============旧类型1 设备二维码 扫码获得
            if (result.contains(oldType1)) {  //旧
                // The device id is whatever follows the last '='; for "x=type=device=42" it is
                // "42". toLong throws NumberFormatException if that piece is not a number.
                val info = result.split("=".toRegex())
                val deviceId = info[info.size - 1]

                // Permission is checked after the id is parsed but before any screen is opened.
                if (!deviceDispatchGroupList) {
                    CustomToast.showToast(activity, "没有获取设备的派工单列表权限")
                    return
                }
                val intent = Intent(activity, DispatchGroupListByDeviceActivity::class.java)
                intent.putExtra("deviceId", deviceId.toLong())
                startActivity(intent)
                return
            }
            //==================================================

            //==============旧类型2 生产任务二维码 扫码获得 简化
            if (result.contains(oldType2)) {  //旧
                // Codes with the planDetail marker only show a toast, even when they also contain
                // three dashes, because this branch returns first.
                CustomToast.showToast(activity, "该功能暂时关闭")
                return
            }
            //==================================================

            //==============新二维码类型
            if (dashNumber >= 3) {  //新
                //订阅号-类型-code
                val info = result.split("-".toRegex(), 4)
                // With split limit 4, "100-3-77-a-b" gives "100", "3", "77" and "a-b", so dashes
                // after the third stay in the unused fourth piece. toLong throws if the first
                // piece is not a number.
                val sId = info[0]
                val sType = info[1]
                val detailId = info[2]

                val subId = sId.toLong()
                // A mismatch stops processing before the type is looked at.
                if (subId != subscriptionId) {
                    CustomToast.showToast(activity, "订阅号不匹配")
                    return
                }

                when (sType) {
                    "0" -> {
                        //生产投料，生产订单 - 去生产订单详情
                        val intent = Intent()
                        intent.setClass(
                            requireActivity(),
                            ReportProcessDetailActivity::class.java
                        )
                        // The extra types differ by destination: type 0 passes orderCode as a
                        // String, type 3 passes id as a Long and type 8 passes id as an Int. Each
                        // receiving activity must read the same type.
                        intent.putExtra("orderCode", detailId)
                        startActivity(intent)
                        return
                    }
                    "3" -> {
                        //生产任务 - 去生产任务详情
                        val intent = Intent()
                        intent.setClass(
                            requireActivity(),
                            ProductionTaskListDetailActivity::class.java
                        )
                        intent.putExtra("fromQRCode", true)
                        intent.putExtra("id", detailId.toLong())
                        startActivity(intent)
                        return
                    }
                    "5" -> {
                        //生产拆工单 二维码类返回字符串
                        //打印id 即生产拆工单id
                        val splitOrderId = detailId.toLong()
                        // Stored before the request because resultProcedureList needs it to
                        // forward splitPrintId.
                        splitPrintId = splitOrderId
                        progressHUD?.show()
                        // The answer arrives in resultProcedureList, which also dismisses the
                        // progress HUD shown above.
                        procedureSubmitPresenter?.requestProcedureList(splitOrderId, false, false)
                        return
                    }
                    "8" -> {
                        //返工任务 - 去返工任务详情
                        val intent = Intent()
                        intent.setClass(
                            requireActivity(),
                            ReworkTaskDetailActivity::class.java
                        )
                        intent.putExtra("id", detailId.toInt())
                        intent.putExtra("fromQRCode", true)
                        startActivity(intent)
                        return
                    }
                    "9" ->//派工单
                    {
                        if (!dispatchGroupList) {
                            CustomToast.showToast(activity, "没有派工单权限")
                            return
                        }
                        progressHUD?.show()
                        // The answer arrives in resultDispatchGroupData, which decides between the
                        // device screen and the task screen.
                        scanInfoPresenter?.requestDispatchGroupData(detailId)
                        return
                    }
                    else -> {
                        // Any type other than 0, 3, 5, 8 or 9 ends here with a toast.
                        CustomToast.showToast(activity, "未能识别的格式-匹配失败")
                        return
                    }
                }
            }
            //==================================================
        }
    }

    /**
     * Binds one row per SectionItem: the section title plus a nested grid of its tiles. The
     * listener is kept so that a tap on a nested tile can reach the fragment.
     */
    class MainAdapter(data: MutableList<SectionItem>, onItemClickListener: OnItemChildClickListener) :
        BaseQuickAdapter<SectionItem, BaseViewHolder>(
            R.layout.item_common_single_text_in_mid_with_full_line, data
        ) {

        private val onItemClickListener: OnItemChildClickListener = onItemClickListener

        override fun convert(holder: BaseViewHolder, item: SectionItem) {

            val segmented = holder.getView<RecyclerView>(R.id.segmented)
            // Three columns per section, so the current six tiles fill two rows.
            val linearLayoutManager = GridLayoutManager(context, 3)
            segmented.layoutManager = linearLayoutManager

            // A new inner adapter is made on every bind, so a recycled row never keeps the tiles
            // of the section it showed before.
            val sectionAdapter = MainSectionAdapter(item.items)
            segmented.adapter = sectionAdapter
            holder.setText(com.lxj.xpopup.R.id.rounded, item.title)
            // Passes the whole tile view on; onClick depends on that view holding the
            // task_new_execute_person TextView that MainSectionAdapter fills with the title.
            sectionAdapter.setOnItemClickListener { _, view, _ -> onItemClickListener.subItemClick(view) }
        }
    }

    /**
     * Routes nested tile taps from MainAdapter into the title-based dispatch in onClick.
     */
    override fun subItemClick(v: View) {
        onClick(v)
    }

    /**
     * Binds each visible Item's icon and title into a single tile.
     */
    class MainSectionAdapter(data: MutableList<Item>) :
        BaseQuickAdapter<Item, BaseViewHolder>(
            R.layout.item_common_single_text_with_line, data
        ) {

        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setImageResource(com.jaeger.library.R.id.homeAsUp, item.src)
            // The text set here is exactly what onClick reads back to choose a destination.
            holder.setText(R.id.task_new_execute_person, item.title)
        }
    }


    companion object {
        //扫码获得 类型
        private const val MAINPAGE_SCAN_FOR_GOODS_ORDER = "0"
        private const val INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK = "3"
        private const val ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK = "5"
        private const val ORDER_REWORK = "8"
        private const val DISPATCH_GROUP = "9"
    }

    /**
     * Answers the procedure request started for a type 5 scan. progressHUD must already exist,
     * which initView ensures. On success, showPlan true opens the task detail for taskDetail's id,
     * and showPlan false opens ChooseProcedureActivity. Both carry the splitPrintId saved at scan
     * time. On failure, the presenter's message is shown.
     */
    override fun resultProcedureList(
        isSuccess: Boolean,
        showPlan: Boolean,
        materialName: String,
        couldOperate: Boolean,
        taskDetail: ProductPlanDetailBean?,
        list: List<ProcedureBean>?,
        message: String
    ) {
        progressHUD!!.dismiss()
        if (isSuccess) {
            if (showPlan) {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ProductionTaskListDetailActivity::class.java
                )
                // Relies on the presenter supplying taskDetail whenever showPlan is true; a null
                // here throws.
                intent.putExtra("id", taskDetail!!.id)
                intent.putExtra("fromQRCode", true)
                intent.putExtra("splitPrintId", splitPrintId)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.setClass(
                    requireActivity(),
                    ChooseProcedureActivity::class.java
                )
                intent.putExtra("splitPrintId", splitPrintId)
                startActivity(intent)
            }
        } else {
            CustomToast.showToast(activity, message)
        }
    }

    /****************************************************************
    以下为二维码相关信息获取
     * **************************************************************/
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * 根据派工单code获取设备或生产任务信息
     * @param {Object} isSuccess true : 获取成功  false : 获取失败
     * @param {String} message
     */
    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        // Dismissed before the outcome is checked, so the HUD closes on both success and failure.
        progressHUD!!.dismiss()
        if (isSuccess) {
            // Asserts that a successful response carries data; a null throws here.
            data!!
            // A null planId marks a device dispatch order, which opens the device dispatch list
            // with both deviceId and dispatchGroupId. Otherwise the code falls through to the
            // production task detail for planId.
            if (data.planId == null) {
                //设备派工单 - 去设备派工单列表界面
                val intent = Intent(activity, DispatchGroupListByDeviceActivity::class.java)
                intent.putExtra("deviceId", data.deviceId)

                intent.putExtra("dispatchGroupId", data.dispatchGroupId)

                startActivity(intent)
                return
            }

            val intent = Intent()
            intent.setClass(
                requireActivity(),
                ProductionTaskListDetailActivity::class.java
            )
            intent.putExtra("fromQRCode", true)
            intent.putExtra("id", data.planId!!)
            startActivity(intent)
        } else {
            CustomToast.showToast(activity, message)
        }
    }
}
