/*
 * Builds the app's home screen, a grid of feature tiles grouped into titled sections, and routes
 * taps and QR scans to the matching screens. `buildData` assembles the sections and hides each
 * tile the current user lacks permission for. `initView` then drops empty sections and hands the
 * rest to `MainAdapter`, which nests one `MainSectionAdapter` grid per section. Tile taps come
 * back through `subItemClick` to `onClick`, which matches on the tile label. Each `onResume` fires
 * a set of count requests; every success stores a counter field and redraws the grid so tiles show
 * badges. Toolbar and device scans return in `onActivityResult`, which either opens a screen
 * directly or asks `scanInfoPresenter` and finishes in the `resultDispatchGroupData` or
 * `resultTaskSchedulingData` callback.
 */
package com.veldevel.neteasevisualization.fragment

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
import com.veldevel.neteasevisualization.activity.AbnormalListActivity
import com.veldevel.neteasevisualization.activity.AddFLInspectionActivity
import com.veldevel.neteasevisualization.activity.AddMultitaskActivity
import com.veldevel.neteasevisualization.activity.AddedQualityAnomalyActivity
import com.veldevel.neteasevisualization.activity.ButtonType
import com.veldevel.neteasevisualization.activity.CallAndDeliveryActivity
import com.veldevel.neteasevisualization.activity.DeviceInfoByScanActivity
import com.veldevel.neteasevisualization.activity.DeviceWorkOrderActivity
import com.veldevel.neteasevisualization.activity.DispatchGroupListByDeviceActivity
import com.veldevel.neteasevisualization.activity.ExceptionReportActivity
import com.veldevel.neteasevisualization.activity.FastStockOutMainActivity
import com.veldevel.neteasevisualization.activity.FastStorageMainActivity
import com.veldevel.neteasevisualization.activity.InventoryCheckTaskMainController
import com.veldevel.neteasevisualization.activity.ProcurementStorageMainActivity
import com.veldevel.neteasevisualization.activity.ProductionStorageDetailActivity
import com.veldevel.neteasevisualization.activity.ReworkTaskMainActivity
import com.veldevel.neteasevisualization.activity.SalesDeliveryMainActivity
import com.veldevel.neteasevisualization.activity.SparePartsEnterAndOutListActivity
import com.veldevel.neteasevisualization.activity.SparePartsEnterWarehouseActivity
import com.veldevel.neteasevisualization.activity.SparePartsListActivity
import com.veldevel.neteasevisualization.activity.SparePartsNoticeMessageListActivity
import com.veldevel.neteasevisualization.activity.SparePartsOutWarehouseActivity
import com.veldevel.neteasevisualization.activity.SparePartsReplaceActivity
import com.veldevel.neteasevisualization.activity.SparePartsReplaceListActivity
import com.veldevel.neteasevisualization.activity.SparePartsTakeStockActivity
import com.veldevel.neteasevisualization.activity.SparePartsTakeStockListActivity
import com.veldevel.neteasevisualization.activity.StockQueryMainActivity
import com.veldevel.neteasevisualization.activity.ToolListActivity
import com.veldevel.neteasevisualization.activity.TransactionCenterActivity
import com.veldevel.neteasevisualization.activity.MouldDeliveryActivity
import com.veldevel.neteasevisualization.activity.MouldGetMainActivity
import com.veldevel.neteasevisualization.activity.MouldMaintenanceMainActivity
import com.veldevel.neteasevisualization.activity.MouldStorageActivity
import com.veldevel.neteasevisualization.activity.MultitaskActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromDeviceActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromFlowCardActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromFlowCardStyle2Activity
import com.veldevel.neteasevisualization.activity.ProductionTaskMainActivity
import com.veldevel.neteasevisualization.activity.QCTaskMainActivity
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.QualityAnomalyListActivity
import com.veldevel.neteasevisualization.activity.QuickTaskSubmitActivity
import com.veldevel.neteasevisualization.activity.RecoilProceduresSubmitActivity
import com.veldevel.neteasevisualization.activity.RegistrationOfOutsourcingReceiptAndDeliveryActivity
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity
import com.veldevel.neteasevisualization.activity.ReportProcessDetailActivity
import com.veldevel.neteasevisualization.activity.ReturnOrGetMaterialActivity
import com.veldevel.neteasevisualization.activity.ReturnOrGetMaterialListActivity
import com.veldevel.neteasevisualization.activity.ReworkActivity
import com.veldevel.neteasevisualization.activity.StatisticallyValidDataActivity
import com.veldevel.neteasevisualization.activity.StoresRequisitionMainActivity
import com.veldevel.neteasevisualization.activity.Workshop2Activity
import com.veldevel.neteasevisualization.activity.brandnew.qc.AddQcTaskActivity
import com.veldevel.neteasevisualization.activity.brandnew.qc.QcReViewListActivity
import com.veldevel.neteasevisualization.activity.ymkd.CageCardReportActivity
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.DrugNotificationActivity
import com.veldevel.neteasevisualization.activity.ymkd.ExceptionLogActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.QueryAnimalLocationInfoActivity
import com.veldevel.neteasevisualization.activity.ymkd.SelectRoomActivity
import com.veldevel.neteasevisualization.activity.ymkd.SystemSettingActivity
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.db.UserBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IProcedureSubmitView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.ProcedureSubmitPresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.ui.activity.AddBaoYangTaskActivity
import com.veldevel.neteasevisualization.ui.activity.AddDianJianTaskActivity
import com.veldevel.neteasevisualization.ui.activity.AddWeiXiuTaskActivity
import com.veldevel.neteasevisualization.ui.activity.AlarmListActivity
import com.veldevel.neteasevisualization.ui.activity.BaoYangTaskActivity
import com.veldevel.neteasevisualization.ui.activity.DianJianTaskActivity
import com.veldevel.neteasevisualization.ui.activity.WeiXiuTaskActivity
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * Acts as its own tile-click listener for the adapters and as the view callback for both
 * presenters, so the fragment holds all UI state, counters and scan state itself.
 */
class MainPageFragment : Fragment(),
    OnItemChildClickListener, IProcedureSubmitView, IScanInfoView {

    /**
     * Created in initView with this fragment as its view; resultProcedureList is its callback slot
     * here.
     */
    private var procedureSubmitPresenter: ProcedureSubmitPresenter? = null
    /**
     * Shown just before a scanInfoPresenter request and dismissed in the matching result callback,
     * so it stays visible while the lookup runs.
     */
    private var progressHUD: KProgressHUD? = null
    /**
     * Takes dispatch-group and task-scheduling lookups started from scanned codes and answers
     * through resultDispatchGroupData and resultTaskSchedulingData.
     */
    private var scanInfoPresenter: GetScanInfoPresenter? = null
    /**
     * Holds the scanned id between starting requestTaskSchedulingInfo and its callback, because
     * resultTaskSchedulingData receives only a Boolean and must read the id from here to build its
     * intent.
     */
    private var splitPrintId : Long? = null

    /**
     * Badge counters. Each one is written only by its own request's onSuccess and read by
     * MainSectionAdapter.convert. It starts at 0, so the badge stays hidden until a request
     * succeeds, and a failed request keeps the previous value.
     */
    private var num = 0
    private var weiXiuNum = 0
    private var baoYangNum = 0
    private var dianJianNum = 0
    private var getMaterialNum = 0
    private var returnMaterialNum = 0
    private var reviewCount = 0
    /**
     * QC counters indexed by inspectType. Type 2 is 末检 and type 3 is 巡检, which is not the order of
     * the tiles; getAppQcTaskCount and the badge code both follow this numbering.
     */
    var qcTask1Count = 0 // 首检
    var qcTask2Count = 0 // 末检
    var qcTask3Count = 0 // 巡检
    var qcTask4Count = 0 // 自检
    var qcTask5Count = 0 // 其它

    /**
     * Badge for the 生产任务 tile, filled from the total field of its count response.
     */
    private var productionPlanCount = 0 // 生产任务

    /**
     * Badges for the 叫料 and 送料 tiles; requestCallOrDeliveryCount fills them for type 1 and type 2.
     */
    var processCallCount = 0
    var processDeliveryCount = 0

    /**
     * Assigned in initView during onCreateView. Any access before the view exists throws.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Every count callback calls notifyDataSetChanged on this. initView, run from onCreateView,
     * must therefore assign it before onResume fires the requests.
     */
    lateinit var mainAdapter: MainAdapter
    /**
     * Read once when the fragment is constructed. Token, subscription id and permissions stay
     * fixed for the fragment's lifetime, even if the stored user changes later.
     */
    private val user: UserBean = UserDataHelper.getInstance().lastUser

    /**
     * Request code that ties scanCode's startActivityForResult to the branch in onActivityResult.
     */
    private val SCAN_CODE = 273
    /**
     * Set only by the 设备扫描 tile so the next scan result opens device info. It is cleared on a
     * cancelled scan or when consumed, which keeps later toolbar scans on the normal path.
     */
    private var jumpDeviceInfoActivity = false

    /**
     * Returns a fresh list each call, with every tile's hide flag already computed from user.
     * initView does the filtering, so this method never removes anything itself.
     */
    private fun buildData(): List<SectionItem> {
        return mutableListOf<SectionItem>().apply {
            // For btnPermission keys the test is `!= true`: a tile is hidden when the key is
            // missing, false or null, and shown only on an explicit true. For example, a map
            // without "btn-app-rework-record-all" hides 返工.
            add(SectionItem("生产管理", mutableListOf(
                Item("生产任务", R.drawable.ic_productive_task, user.btnPermission["btn-app-business-order-split-all"] != true),
                Item("报工", R.drawable.ic_quick_submit, user.btnPermission["btn-app-production-plan-detail-all"] != true),
                Item("返工", R.drawable.ic_rework, user.btnPermission["btn-app-rework-record-all"] != true),
                Item("倒冲报工", R.drawable.ic_quick_submit, user.btnPermission["btn-app-business-order-split-back-fill-all"] != true),
                Item("挑选统计", R.drawable.ic_statistics, user.btnPermission["btn-app-selection-statistic-all"] != true)
            )))

            add(SectionItem("物流管理", mutableListOf(
                Item("叫料", R.drawable.ic_call, user.btnPermission["btn-app-process-call-all"] != true),
                Item("送料", R.drawable.ic_delivery, user.btnPermission["btn-app-process-delivery-all"] != true),
                Item("生产领料", R.drawable.ic_call, user.btnPermission["btn-app-production-material-requisition-charging-all"] != true),
                Item("领料清单", R.drawable.ic_in_and_out_2, user.btnPermission["btn-app-charging-all"] != true),
                Item("生产退料", R.drawable.ic_delivery, user.btnPermission["btn-app-production-material-requisition-discharging-all"] != true),
                Item("退料清单", R.drawable.ic_productive_task, user.btnPermission["btn-app-discharging-all"] != true)
            )))

            add(SectionItem("外协管理", mutableListOf(
                Item("外协发货", R.drawable.ic_external_delivery, user.btnPermission["btn-app-external-cooperation-send-all"] != true),
                Item("外协到货", R.drawable.ic_external_receiving, user.btnPermission["btn-app-external-cooperation-receive-all"] != true)
            )))

            // The tile order here (首检, 巡检, 末检) differs from the inspectType numbers. onClick maps
            // labels to types explicitly instead of using list position.
            add(SectionItem("质量管理", mutableListOf(
                Item("首检", R.drawable.ic_quality_1, user.btnPermission["btn-app-qc-task-1"] != true),
                Item("巡检", R.drawable.ic_quality_2, user.btnPermission["btn-app-qc-task-3"] != true),
                Item("末检", R.drawable.ic_quality_3, user.btnPermission["btn-app-qc-task-2"] != true),
                Item("自检", R.drawable.ic_quality_4, user.btnPermission["btn-app-qc-task-4"] != true),
                Item("其它", R.drawable.ic_quality_5, user.btnPermission["btn-app-qc-task-5"] != true),
                Item("新增", R.drawable.ic_quality_6, user.btnPermission["btn-app-qc-task-create"] != true),
                Item("不合格处理", R.drawable.ic_quality_7, user.btnPermission["btn-app-qc-task-review-all"] != true),
                Item("首末检呼叫", R.drawable.ic_quality_7, user.btnPermission["btn-app-qc-task-first-inspection-all"] != true)
            )))

            add(SectionItem("设备管理", mutableListOf(
                Item("维修任务", R.drawable.ic_device_1, user.btnPermission["btn-app-repair-order-all"] != true),
                Item("新增维修", R.drawable.ic_device_2, user.btnPermission["btn-app-repair-order-create"] != true),
                Item("设备扫描", R.drawable.ic_device_scan,  user.btnPermission["btn-app-device-scan-all"] != true)
            )))

            add(SectionItem("保养管理", mutableListOf(
                Item("保养任务", R.drawable.ic_maintenance_1, user.btnPermission["btn-app-maintenance-order-all"] != true),
                Item("新增保养", R.drawable.ic_maintenance_2, user.btnPermission["btn-app-maintenance-order-create"] != true)
            )))

            add(SectionItem("点检管理", mutableListOf(
                Item("点检任务", R.drawable.ic_check_1, user.btnPermission["btn-app-check-order-all"] != true),
                Item("新增点检", R.drawable.ic_check_2, user.btnPermission["btn-app-check-order-create"] != true)
            )))

            // The anomaly tiles are all read by label in onClick. Only 我的清单 gets a badge, from
            // requestAnomalyEventCount.
            add(SectionItem("异常响应", mutableListOf(
                Item("我的清单", R.drawable.ic_abnormal_1, user.btnPermission["btn-app-anomaly-event-mine"] != true),
                Item("关注清单", R.drawable.ic_abnormal_2, user.btnPermission["btn-app-anomaly-event-attention"] != true),
                Item("全部清单", R.drawable.ic_abnormal_2, user.btnPermission["btn-app-anomaly-event-whole"] != true),
                Item("告警清单", R.drawable.ic_abnormal_1,  user.btnPermission["btn-app-alarm-his-all"] != true),
                Item("异常上报", R.drawable.ic_storage_query, user.btnPermission["btn-app-other-anomaly-all"] != true)
            )))

            // This section and 质量管理 and 品质异常 each have a tile labelled 新增, so onClick must also
            // check sectionTitle to tell them apart.
            add(SectionItem("机联报工", mutableListOf(
                Item("新增", R.drawable.ic_quality_6, user.btnPermission["btn-app-machine-task-create"] != true),
                Item("机联任务", R.drawable.ic_productive_task, user.btnPermission["btn-app-machine-task-all"] != true)
            )))

            // Here visibility comes from Boolean fields on UserBean, negated: a false field hides
            // the tile. 库存查询 passes false and is always shown.
            add(SectionItem("仓储管理", mutableListOf(
                Item("领料单", R.drawable.ic_in_and_out_2, !user.materialRequisitionList),
                Item("采购入库", R.drawable.ic_in_and_out_2, !user.selectMayInStockListOfAPP),
                Item("生产入库", R.drawable.ic_in_and_out_2, !user.submitProductionStockIn),
                Item("销售出库", R.drawable.ic_delivery, !user.selectMarketStockOutList),
                Item("直接出库", R.drawable.ic_delivery, !user.stockOut),
                Item("直接入库", R.drawable.ic_in_and_out_2, !user.stockIn),
                Item("库存查询", R.drawable.ic_storage_query, false),
                Item("库存盘点", R.drawable.ic_storage_query, !user.inventory)
            )))

            // 备件清单 and 备件通知 share the btn_app_spare_part_query key, so they always appear or
            // disappear together.
            add(SectionItem("备件管理", mutableListOf(
                Item("备件清单", R.drawable.ic_storage_query, user.btnPermission["btn_app_spare_part_query"] != true),
                Item("备件入库", R.drawable.ic_in_and_out_2, user.btnPermission["btn_app_inventory_record_inbound"] != true),
                Item("备件出库", R.drawable.ic_delivery, user.btnPermission["btn_app_inventory_record_outbound"] != true),
                Item("出入库清单", R.drawable.ic_in_and_out_2, user.btnPermission["btn_app_inventory_record_query"] != true),
                Item("备件更换", R.drawable.ic_device_1, user.btnPermission["btn_app_device_part_replacement_submit"] != true),
                Item("更换清单", R.drawable.ic_productive_task, user.btnPermission["btn_app_device_part_replacement_query"] != true),
                Item("备件盘点", R.drawable.ic_storage_query, user.btnPermission["btn_app_stock_tacking_submit"] != true),
                Item("盘点清单", R.drawable.ic_check_1, user.btnPermission["btn_app_stock_tacking_query"] != true),
                Item("备件通知", R.drawable.ic_abnormal_1, user.btnPermission["btn_app_spare_part_query"] != true)
            )))

            // Mould tiles also use negated UserBean Boolean fields, the same as 仓储管理.
            add(SectionItem("模具管理", mutableListOf(
                Item("模具领用", R.drawable.ic_call, !user.pickTool),
                Item("模具出库", R.drawable.ic_delivery, !user.toolStockOut),
                Item("模具入库", R.drawable.ic_in_and_out_2, !user.toolStockIn),
                Item("模具维保工单", R.drawable.ic_maintenance_1, !user.toolWorkOrderList),
                Item("工具列表", R.drawable.ic_device_scan, !user.toolList)
            )))

            add(SectionItem("工单事务", mutableListOf(
                Item("返工任务", R.drawable.ic_rework, !user.listReworkPlan),
                Item("我的车间", R.drawable.ic_statistics, !user.workshopList),
                Item("事务中心", R.drawable.ic_productive_task, !user.transactionList),
                Item("维保工单", R.drawable.ic_maintenance_2, !user.workOrderList),
                Item("故障报修", R.drawable.ic_device_1, !user.workOrderAdd)
            )))

            add(SectionItem("品质异常", mutableListOf(
                Item("新增", R.drawable.ic_quality_6, user.btnPermission["btn-app-quality-anomaly-create"] != true),
                Item("品质异常单", R.drawable.ic_productive_task, user.btnPermission["btn-app-quality-anomaly-all"] != true)
            )))

            // Every tile here passes false, so this section is always shown and never depends on
            // user permissions.
            add(SectionItem("日给药作业", mutableListOf(
                Item("准备任务", R.drawable.ic_productive_task, false),
                Item("查询", R.drawable.ic_storage_query, false),
                Item("制剂通知", R.drawable.ic_delivery, false),
                Item("笼牌绑定", R.drawable.ic_device_scan, false),
                Item("异常日志", R.drawable.ic_abnormal_1, false),
                Item("笼位管理", R.drawable.ic_in_and_out_2, false),
                Item("给药任务", R.drawable.ic_quick_submit, false),
                Item("系统设置", R.drawable.ic_device_2, false)
            )))
        }
    }

    /**
     * Scan type codes compared as strings with the second dash-separated segment of a scanned code
     * in onActivityResult.
     */
    companion object {
        //主页扫码，跳转订单详情页的主状态
        private const val MAINPAGE_SCAN_FOR_GOODS_ORDER = "0"

        // 派工单
        private const val DISPATCH_GROUP = "9"

        //非乱序  流转卡拆分后跳转任务列表
        private const val ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK = "5"

        //乱序报工后跳转任务列表
        private const val INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK = "3"

        /**
         * Matched only so such codes are ignored silently, instead of reaching the
         * unrecognised-format toast.
         */
        private const val ORDER_REWORK = "8"
    }

    /**
     * Inflates the page and wires the toolbar, presenters and grid through initView. The count
     * requests run later, in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main_page, container, false)
        buildData()
        // Must finish before onResume, because the count callbacks use mainAdapter.
        initView(view)
        return view
    }

    /**
     * Runs every time the page becomes visible, so badges refresh after returning from any screen
     * it opened. The 15 requests run independently, and each success redraws the whole grid once,
     * so the badges fill in one by one.
     */
    override fun onResume() {
        super.onResume()
        requestAnomalyEventCount()
        requestCallOrDeliveryCount(1)
        requestCallOrDeliveryCount(2)
        requestWeiXiuCount()
        requestBaoYangCount()
        requestDianJianCount()
        requestGetMaterialCount()
        requestReturnMaterialCount()
        getAppReviewCount()
        getAppProductionPlanCount()
        // The argument is the inspectType sent to the server and selects which qcTaskNCount field
        // the result goes to.
        getAppQcTaskCount(1) // 首检
        getAppQcTaskCount(2) // 末检
        getAppQcTaskCount(3) // 巡检
        getAppQcTaskCount(4) // 自检
        getAppQcTaskCount(5) // 其它
    }
    /**
     * Order matters: the presenters must exist before any scan result arrives, and mainAdapter
     * must be set before onResume's requests complete.
     */
    fun initView(view: View) {
        progressHUD = ToolUtils.initProgressHUD(activity)
        procedureSubmitPresenter = ProcedureSubmitPresenter(requireActivity(), this)
        scanInfoPresenter = GetScanInfoPresenter(requireActivity(),this)

        // Tool bar
        val llToolBar = view.findViewById<ConstraintLayout>(R.id.main_tool_bar)
        // The shared toolbar layout is reused: the back button is hidden because this is a
        // top-level page, and the right image slot becomes the scan button.
        val backBtn = llToolBar.findViewById<ImageView>(R.id.common_left)
        backBtn.visibility = View.GONE
        val titleTv = llToolBar.findViewById<TextView>(R.id.common_title)
        titleTv.text = "应用中心"
        val scanBtn = llToolBar.findViewById<ImageView>(R.id.common_right_image_func2)
        scanBtn.visibility = View.VISIBLE
        scanBtn.setImageResource(R.drawable.ic_scan_blue)
        // A toolbar scan leaves jumpDeviceInfoActivity unchanged, so the result follows the
        // general routing in onActivityResult.
        scanBtn.setOnClickListener {
            scanCode()
        }


        recyclerView = view.findViewById(R.id.main_recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        // One column, so each section takes a full-width row; the 5-column tile grid lives inside
        // each row.
        recyclerView.layoutManager = GridLayoutManager(context, 1)

        // Replaces each section's items with only the tiles whose isHide is false. For example,
        // 外协管理 with one permitted tile keeps just that tile.
        val sections = buildData()
        sections.forEach { section ->
            val items = section.items.filter { !it.isHide }
            section.items = items.toMutableList()
        }
        // Drops sections left with no visible tiles, so a user with none of a section's
        // permissions never sees its title.
        val data: MutableList<SectionItem> =
            sections.filter { section ->
                section.items.isNotEmpty()
            }.toMutableList()

        mainAdapter = MainAdapter(data, this)
        recyclerView.adapter = mainAdapter
        // Registers the nested RecyclerView id as a child click target on the outer adapter. Tile
        // taps themselves arrive through the listener set in MainAdapter.convert.
        mainAdapter.addChildClickViewIds(R.id.sub_recycler_view)
    }

    /**
     * Dispatches on the text of the tapped tile's label view; sectionTitle is consulted only where
     * labels repeat. The first matching branch wins, and a label with no branch does nothing.
     */
    fun onClick(sectionTitle: String, view: View) {
        // The label is read back from the bound TextView, so routing depends on the displayed text
        // exactly matching the strings in buildData.
        val tag = view.findViewById<TextView>(R.id.text).text.toString()
        if ("生产任务" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), ProductionTaskMainActivity::class.java)
            startActivity(intent)
        } else if ("模具领用" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), MouldGetMainActivity::class.java)
            startActivity(intent)
        } else if ("流转卡拆分" == tag) {
            CustomToast.showToast(activity, "此功能暂未开放")
        } else if ("我的车间" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), Workshop2Activity::class.java)
            // Passes the session token through the intent for the workshop screen.
            intent.putExtra("token", user.token)
            startActivity(intent)
        } else if ("事务中心" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), TransactionCenterActivity::class.java)
            startActivity(intent)
        } else if ("返工任务" == tag) {
            startActivity(Intent(context, ReworkTaskMainActivity::class.java))
        } else if ("采购入库" == tag) {
            startActivity(Intent(context, ProcurementStorageMainActivity::class.java))
        } else if ("生产入库" == tag) {
            startActivity(Intent(context, ProductionStorageDetailActivity::class.java))
        } else if ("销售出库" == tag) {
            startActivity(Intent(context, SalesDeliveryMainActivity::class.java))
        } else if ("直接出库" == tag) {
            startActivity(Intent(context, FastStockOutMainActivity::class.java))
        } else if ("直接入库" == tag) {
            startActivity(Intent(context, FastStorageMainActivity::class.java))
        } else if ("库存查询" == tag) {
            startActivity(Intent(context, StockQueryMainActivity::class.java))
        } else if ("库存盘点" == tag) {
            startActivity(Intent(context, InventoryCheckTaskMainController::class.java))
        } else if ("备件清单" == tag) {
            // The fromMain flag tells SparePartsListActivity it was opened from this page.
            startActivity(Intent(context, SparePartsListActivity::class.java).putExtra("fromMain", true))
        } else if ("备件入库" == tag) {
            startActivity(Intent(context, SparePartsEnterWarehouseActivity::class.java))
        } else if ("备件出库" == tag) {
            startActivity(Intent(context, SparePartsOutWarehouseActivity::class.java))
        } else if ("出入库清单" == tag) {
            startActivity(Intent(context, SparePartsEnterAndOutListActivity::class.java))
        } else if ("备件更换" == tag) {
            startActivity(Intent(context, SparePartsReplaceActivity::class.java))
        } else if ("更换清单" == tag) {
            startActivity(Intent(context, SparePartsReplaceListActivity::class.java))
        } else if ("备件盘点" == tag) {
            startActivity(Intent(context, SparePartsTakeStockActivity::class.java))
        } else if ("盘点清单" == tag) {
            startActivity(Intent(context, SparePartsTakeStockListActivity::class.java))
        } else if ("备件通知" == tag) {
            startActivity(Intent(context, SparePartsNoticeMessageListActivity::class.java))
        } else if ("报工" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), QuickTaskSubmitActivity::class.java)
            startActivity(intent)
        } else if ("倒冲报工" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), RecoilProceduresSubmitActivity::class.java)
            startActivity(intent)
        } else if ("返工" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), ReworkActivity::class.java)
            startActivity(intent)
        } else if ("领料单" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), StoresRequisitionMainActivity::class.java)
            startActivity(intent)
        } else if ("首检" == tag || "巡检" == tag ||
            "末检" == tag || "自检" == tag || "其它" == tag) {
            // Converts the tile label to the same inspectType numbers used by getAppQcTaskCount.
            // For example, 巡检 sends type 3 and 末检 sends type 2.
            val typeMap: HashMap<String, Int> = hashMapOf()
            typeMap["首检"] = 1
            typeMap["巡检"] = 3
            typeMap["末检"] = 2
            typeMap["自检"] = 4
            typeMap["其它"] = 5
            val intent = Intent()
            intent.putExtra("type", typeMap[tag])
            intent.setClass(requireActivity(), QCTaskMainActivity::class.java)
            startActivity(intent)
        } else if ("质量管理" == sectionTitle && "新增" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), AddQcTaskActivity::class.java)
            startActivity(intent)
        } else if ("维保工单" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), DeviceWorkOrderActivity::class.java)
            startActivity(intent)
        } else if ("故障报修" == tag) {
            val intent = Intent()
            intent.putExtra("orderPurpose", 16)
            intent.setClass(requireActivity(), RepairOrderDetailActivity::class.java)
            startActivity(intent)
        } else if ("模具出库" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), MouldDeliveryActivity::class.java)
            startActivity(intent)
        } else if ("模具入库" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), MouldStorageActivity::class.java)
            startActivity(intent)
        } else if ("模具维保工单" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), MouldMaintenanceMainActivity::class.java)
            startActivity(intent)
        } else if ("工具列表" == tag) {
            startActivity(Intent(context, ToolListActivity::class.java))
        } else if ("异常上报" == tag) {
            startActivity(Intent(context, ExceptionReportActivity::class.java))
        } else if ("我的清单" == tag || "关注清单" == tag || "全部清单" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), AbnormalListActivity::class.java)
            var index = 0
            when (tag) {
                "我的清单" -> {
                    index = 1
                }
                "关注清单" -> {
                    index = 2
                }
                "全部清单" -> {
                    index = 0
                }
            }
            intent.putExtra("tabType", index)
            startActivity(intent)
        } else if ("叫料" == tag || "送料" == tag) {
            val intent = Intent(requireContext(), CallAndDeliveryActivity::class.java)
            intent.putExtra("type", if (tag == "叫料") 1 else 2)
            intent.putExtra("typeName", tag)
            startActivity(intent)
        } else if ("不合格处理" == tag) {
            val intent = Intent()
            intent.setClass(requireActivity(), QcReViewListActivity::class.java)
            startActivity(intent)
        } else if ("维修任务" == tag) {
            startActivity(Intent(context, WeiXiuTaskActivity::class.java))
        } else if ("保养任务" == tag) {
            startActivity(Intent(context, BaoYangTaskActivity::class.java))
        } else if ("点检任务" == tag) {
            startActivity(Intent(context, DianJianTaskActivity::class.java))
        } else if ("新增维修" == tag) {
            startActivity(Intent(context, AddWeiXiuTaskActivity::class.java))
        } else if ("新增保养" == tag) {
            startActivity(Intent(context, AddBaoYangTaskActivity::class.java))
        } else if ("新增点检" == tag) {
            startActivity(Intent(context, AddDianJianTaskActivity::class.java))
        } else if ("告警清单" == tag) {
            startActivity(Intent(context, AlarmListActivity::class.java))
        } else if ("设备扫描" == tag) {
            jumpDeviceInfoActivity = true
            scanCode()
        } else if ("首末检呼叫" == tag) {
            startActivity(Intent(context, AddFLInspectionActivity::class.java))
        } else if ("生产领料" == tag || "生产退料" == tag){
            val intent = Intent(context, ReturnOrGetMaterialActivity::class.java)
            intent.putExtra("type", if (tag == "生产领料") 0 else 1)
            startActivity(intent)
        } else if ("领料清单" == tag || "退料清单" == tag) {
            val intent = Intent(context, ReturnOrGetMaterialListActivity::class.java)
            intent.putExtra("type", if (tag == "领料清单") 0 else 1)
            startActivity(intent)
        } else if ("外协发货" == tag || "外协到货" == tag) {
            val intent = Intent(context, RegistrationOfOutsourcingReceiptAndDeliveryActivity::class.java)
            intent.putExtra("type", if (tag == "外协发货") 0 else 1)
            startActivity(intent)
        } else if ("挑选统计"==tag){
            startActivity(Intent(context,StatisticallyValidDataActivity::class.java))
        } else if ("机联报工" == sectionTitle && "新增" == tag) {
            startActivity(Intent(context, AddMultitaskActivity::class.java))
        } else if ("机联任务" == tag) {
            startActivity(Intent(context, MultitaskActivity::class.java))
        } else if ("品质异常" == sectionTitle && "新增" == tag) {
            startActivity(Intent(context, AddedQualityAnomalyActivity::class.java))
        } else if ("品质异常单" == tag) {
            startActivity(Intent(context, QualityAnomalyListActivity::class.java))
        } else if ("准备任务" == tag) {
            startActivity(Intent(context, PreparationTaskActivity::class.java))
        } else if ("日给药作业" == sectionTitle && "查询" == tag) {
            startActivity(Intent(context, QueryAnimalLocationInfoActivity::class.java))
        } else if ("制剂通知" == tag) {
            startActivity(Intent(context, DrugNotificationActivity::class.java))
        } else if ("笼牌绑定" == tag) {
            startActivity(Intent(context, CageCardReportActivity::class.java))
        } else if ("异常日志" == tag) {
            startActivity(Intent(context, ExceptionLogActivity::class.java))
        } else if ("笼位管理" == tag) {
            startActivity(Intent(context, SelectRoomActivity::class.java))
        } else if ("给药任务" == tag) {
            startActivity(Intent(context, DrugFeedingTaskActivity::class.java))
        } else if ("系统设置" == tag) {
            startActivity(Intent(context, SystemSettingActivity::class.java))
        }
    }

    /**
     * 扫码
     */
    private fun scanCode() {
        val intent = Intent()
        intent.setClass(requireActivity(), QrCodeScanActivity::class.java)
        startActivityForResult(intent, SCAN_CODE)
    }

    /**
     * Routes a scan result. Device codes are handled first and honour the device-scan flag. Any
     * other code is rejected while that flag is set. The rest is split on '-' into subscription,
     * type and target when there are at least three dashes; otherwise it is treated as a
     * production batch code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A cancelled or failed scan disarms the device-scan mode, so the next toolbar scan
        // follows the general path.
        if (requestCode == SCAN_CODE && resultCode != Activity.RESULT_OK) jumpDeviceInfoActivity = false
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                CustomToast.showToast(activity, "数据异常")
                return
            }
            // The scanner returns its text inside a Bundle extra named data, under the key
            // content.
            val bundle = data.getBundleExtra("data")
            val content = bundle?.getString("content") // 扫码返回内容
            if (content.isNullOrEmpty()) {
                CustomToast.showToast(activity, "数据异常", 2000)
                return
            }

            // Counted here but used only after the device and planDetail checks. It decides
            // between the dash-separated format and a plain batch code.
            val count = content.toCharArray().count { char ->
                char == '-'
            }
            // Checked before the jumpDeviceInfoActivity test, so a device code always opens a
            // device screen, whichever button started the scan.
            if (content.contains("type=device")){
                // Takes the text after the last '='. For example, content ending in "=42" gives
                // deviceId "42", which is then parsed as a Long.
                val deviceId = content.split("=".toRegex()).last()
                // When the scan came from the 设备扫描 tile, the flag is cleared and device info
                // opens. Otherwise the device's production task list opens.
                if (jumpDeviceInfoActivity) {
                    jumpDeviceInfoActivity = false
                    val intent = Intent(context, DeviceInfoByScanActivity::class.java)
                    intent.putExtra("deviceId", deviceId.toLong())
                    startActivity(intent)
                    return
                }
                val intent = Intent(context, ProductionTaskListFromDeviceActivity::class.java)
                intent.putExtra("deviceId", deviceId.toLong())
                startActivity(intent)
                return
            }
            // In device-scan mode, any non-device code is refused with a prompt. The flag stays
            // set, so the user can scan again and still reach device info.
            if (jumpDeviceInfoActivity) {
                CustomToast.showToast(activity, "请扫描设备二维码")
                return
            }

            if (content.contains("type=planDetail")) {
                CustomToast.showToast(activity, "该功能暂时关闭")
                return
            }
            // Needs at least three dashes so that split[0..2] exist. Splitting with limit 4 keeps
            // any further dashes inside the fourth part. For example, "12-5-300-a-b" gives
            // subscription "12", type "5" and target "300".
            if (count >= 3) {
                val split = content.split("-".toRegex(), 4)
                val subscriptionId = split[0] // 订阅id
                val returnType = split[1] // 返回类型
                val returnTarget = split[2] // 返回目标

                // A non-numeric prefix gives null and is reported as the same mismatch, so codes
                // from another subscription or malformed prefixes never reach the type dispatch.
                val scannedSubscriptionId = subscriptionId.toLongOrNull()
                if (scannedSubscriptionId == null || scannedSubscriptionId != user.subscriptionId) {
                    CustomToast.showToast(activity, "订阅号不匹配")
                    return
                }

                when (returnType) {
                    MAINPAGE_SCAN_FOR_GOODS_ORDER -> { //跳转订单详情页
                        val intent = Intent()
                        intent.setClass(requireActivity(), ReportProcessDetailActivity::class.java)
                        intent.putExtra("orderCode", returnTarget)
                        startActivity(intent)
                    }
                    // Asynchronous: the HUD stays up until resultDispatchGroupData dismisses it
                    // and picks the destination.
                    DISPATCH_GROUP -> {
                        progressHUD?.show()
                        scanInfoPresenter?.requestDispatchGroupData(returnTarget)
                    }
                    // Stores the id in splitPrintId first, because resultTaskSchedulingData needs
                    // it to build either flow-card intent.
                    ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK -> {
                        splitPrintId = returnTarget.toLong()
                        progressHUD?.show()
                        scanInfoPresenter?.requestTaskSchedulingInfo(splitPrintId!!)
                    }
                    // Opens the task detail directly with the target parsed as the task id, with
                    // no server round trip.
                    INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK -> {
                        val intent = Intent()
                        intent.setClass(requireActivity(), ProductionTaskListDetailActivity::class.java)
                        intent.putExtra("fromQRCode", true)
                        intent.putExtra("id", java.lang.Long.valueOf(returnTarget).toLong())
                        startActivity(intent)
                    }
                    ORDER_REWORK -> {
                        // 返工码不做处理
                    }
                    else -> {
                        CustomToast.showToast(activity, "未能识别的格式-匹配失败")
                    }
                }
            } else {
                // Content with fewer than three dashes is passed whole as a production batch code,
                // e.g. "AB-12" with one dash.
                val intent = Intent(context, ProductionTaskListFromFlowCardStyle2Activity::class.java)
                intent.putExtra("productionBatchCode", content)
                startActivity(intent)
            }
        }
    }

    /**
     * Callback from MainAdapter carrying the section title and the tapped tile view; all routing
     * happens in onClick.
     */
    override fun subItemClick(sectionTitle: String, view: View) {
        onClick(sectionTitle, view)
    }

    /**
     * Each outer row is one section. convert runs on every notifyDataSetChanged from the count
     * requests, and each run builds a new MainSectionAdapter so the badges are re-read from the
     * current counter fields.
     */
    inner class MainAdapter(data: MutableList<SectionItem>, private val onItemClickListener: OnItemChildClickListener) :
        BaseQuickAdapter<SectionItem, BaseViewHolder>(R.layout.item_main_section, data) {
        override fun convert(holder: BaseViewHolder, item: SectionItem) {
            val subRecyclerView = holder.getView<RecyclerView>(R.id.sub_recycler_view)
            // Five tiles per row inside each section card.
            subRecyclerView.layoutManager = GridLayoutManager(context, 5)
            val adapter = MainSectionAdapter(item.items)
            subRecyclerView.adapter = adapter
            holder.setText(R.id.section_title, item.title)
            // The section title is captured in the closure so onClick can tell apart tiles with
            // the same label in different sections.
            adapter.setOnItemClickListener { adapter1, view, position ->
                onItemClickListener.subItemClick(item.title, view)
            }
        }
    }

    /**
     * Draws one tile and its badge. The badge reads the fragment's counter fields at bind time,
     * which is why a redraw after a count update shows new values.
     */
    inner class MainSectionAdapter(data: MutableList<Item>) :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_main_section_sub, data) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setImageResource(R.id.icon, item.src)
            holder.setText(R.id.text, item.title)
            val tag = holder.getView<TextView>(R.id.tag)
            // Hidden first, then shown only when the tile's counter is above zero. Rebinding a
            // recycled view therefore never leaves a stale badge visible.
            tag.visibility = View.GONE
            // Matches on the label string. A tile label that is not listed here never shows a
            // badge.
            when (item.title) {
                "我的清单" -> {
                    tag.text = num.toString()
                    if (num > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "维修任务" -> {
                    tag.text = weiXiuNum.toString()
                    if (weiXiuNum > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "叫料" -> {
                    tag.text = processCallCount.toString()
                    if (processCallCount > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "保养任务" -> {
                    tag.text = baoYangNum.toString()
                    if (baoYangNum > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "送料" -> {
                    tag.text = processDeliveryCount.toString()
                    if (processDeliveryCount > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "点检任务" -> {
                    tag.text = dianJianNum.toString()
                    if (dianJianNum > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "领料清单" -> {
                    tag.text = getMaterialNum.toString()
                    if (getMaterialNum > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "退料清单" -> {
                    tag.text = returnMaterialNum.toString()
                    if (returnMaterialNum > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "不合格处理" -> {
                    tag.text = reviewCount.toString()
                    if (reviewCount > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "首检" -> {
                    tag.text = qcTask1Count.toString()
                    if (qcTask1Count > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "巡检" -> {
                    tag.text = qcTask3Count.toString()
                    if (qcTask3Count > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "末检" -> {
                    tag.text = qcTask2Count.toString()
                    if (qcTask2Count > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "自检" -> {
                    tag.text = qcTask4Count.toString()
                    if (qcTask4Count > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "其它" -> {
                    tag.text = qcTask5Count.toString()
                    if (qcTask5Count > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                "生产任务" -> {
                    tag.text = productionPlanCount.toString()
                    if (productionPlanCount > 0) {
                        tag.visibility = View.VISIBLE
                    }
                }
                else -> {
                    tag.visibility = View.GONE
                }
            }

            // Parses the text just set. For example, 150 becomes "99+" while 99 stays "99". A
            // non-numeric text parses to null, which counts as 0 and is left unchanged.
            val tempNum = tag.text.toString().toIntOrNull()
            if ((tempNum ?: 0) > 99) {
                tag.text = "99+"
            }
        }
    }

    /**
     * Mutable items so initView can replace the list with its filtered copy.
     */
    inner class SectionItem(var title: String, var items: MutableList<Item>)

    /**
     * isHide is fixed when buildData runs; initView drops hidden tiles before the adapters see
     * them.
     */
    inner class Item(var title: String, var src: Int, var isHide: Boolean) // true时隐藏

    /**
     * Fetches the badge for 我的清单. A success stores the data integer in num and redraws; a failure
     * or exception leaves num unchanged.
     */
    private fun requestAnomalyEventCount() {
        val url = "http://203.0.113.10/api/anomaly-event/app/count?token=${user.token}&tabType=1"
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // A null response object counts as 0 and hides the badge.
                num = jsonObject?.getInt("data") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }
        })
    }

    /**
     * Shares one callback for both endpoints and uses the type captured in the closure to choose
     * which counter to write.
     */
    private fun requestCallOrDeliveryCount(type: Int) { // 1: 叫料单  2：送料单
        // The if expression picks the path, then the token query is appended to whichever branch
        // was chosen.
        val url = if (type == 1) {
            "http://203.0.113.10/api/process-call/app/count"
        } else {
            "http://203.0.113.10/api/process-delivery/app/count"
        } + "?token=${user.token}"
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val count = jsonObject?.getInt("data") ?: 0
                if (type == 1) {
                    processCallCount = count
                } else {
                    processDeliveryCount = count
                }
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }
        })
    }

    /**
     * Unlike the GET-based counts, this uses onRequest with an empty parameter map and reads an
     * object under data.
     */
    private fun requestWeiXiuCount() {
        val url = "http://203.0.113.10/api/repair-order/app/count?token=${user.token}"
        RequestSingleton.getInstance(context).onRequest(context, url, mapOf(), object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val data = jsonObject?.getJSONObject("data")
                val waitNum = data?.getInt("waitNum") ?: 0
                val executeNum = data?.getInt("executeNum") ?: 0
                // The badge is the sum of waiting and executing orders, e.g. waitNum 3 and
                // executeNum 2 show 5. A missing data object makes both 0.
                weiXiuNum = waitNum + executeNum
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Reads the sum field of the data object into baoYangNum for the 保养任务 badge.
     */
    private fun requestBaoYangCount() {
        val url = "http://203.0.113.10/api/maintenance-order/app/count?token=${user.token}"
        RequestSingleton.getInstance(context).onRequest(context, url, mapOf(), object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val data = jsonObject?.getJSONObject("data")
                baoYangNum = data?.getInt("sum") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Reads the sum field of the data object into dianJianNum for the 点检任务 badge.
     */
    private fun requestDianJianCount() {
        val url = "http://203.0.113.10/api/check-order/app/count?token=${user.token}"
        RequestSingleton.getInstance(context).onRequest(context, url, mapOf(), object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val data = jsonObject?.getJSONObject("data")
                dianJianNum = data?.getInt("sum") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Count for the 领料清单 badge, taken from the data integer.
     */
    private fun requestGetMaterialCount() {
        val url = "http://203.0.113.10/api/production-material-requisition/app/charging-audit-count?token=${user.token}"
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                getMaterialNum = jsonObject?.getInt("data") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Count for the 退料清单 badge, taken from the data integer.
     */
    private fun requestReturnMaterialCount() {
        val url = "http://203.0.113.10/api/production-material-requisition/app/discharging-audit-count?token=${user.token}"
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                returnMaterialNum = jsonObject?.getInt("data") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Count for the 不合格处理 badge, requested with reviewStatus=0.
     */
    private fun getAppReviewCount() {
        val url = "http://203.0.113.10/api/icon-prompt/app/review-count?token=${user.token}&reviewStatus=0"
        RequestSingleton.getInstance(context)
            .onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                reviewCount = jsonObject?.getInt("data") ?: 0
                mainAdapter.notifyDataSetChanged()
            }

            override fun onFailed(jsonObject: JSONObject?) {

            }

            override fun onException() {

            }

        })
    }

    /**
     * Reads total from the data object for the 生产任务 badge.
     */
    private fun getAppProductionPlanCount() {
        val url = "http://203.0.113.10/api/icon-prompt/app/business-order-split-count?token=${user.token}"
        RequestSingleton.getInstance(context)
            .onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val data = jsonObject?.getJSONObject("data")
                    productionPlanCount = data?.getInt("total") ?: 0
                    mainAdapter.notifyDataSetChanged()
                }

                override fun onFailed(jsonObject: JSONObject?) {

                }

                override fun onException() {

                }

            })
    }

    /**
     * Called once per inspect type from onResume. All five requests share this callback shape, and
     * each writes only its own counter.
     */
    private fun getAppQcTaskCount(inspectType: Int) {
        val url = "http://203.0.113.10/api/icon-prompt/app/qc-task-count?token=${user.token}&inspectType=${inspectType}&isApp=true"
        RequestSingleton.getInstance(context)
            .onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val count = jsonObject?.getInt("data") ?: 0
                    // Types outside 1 to 5 match no branch and store nothing, though the grid is
                    // still redrawn.
                    when (inspectType) {
                        1 -> qcTask1Count = count
                        2 -> qcTask2Count = count
                        3 -> qcTask3Count = count
                        4 -> qcTask4Count = count
                        5 -> qcTask5Count = count
                    }
                    mainAdapter.notifyDataSetChanged()
                }

                override fun onFailed(jsonObject: JSONObject?) {

                }

                override fun onException() {

                }

            })
    }

    override fun resultProcedureList(isSuccess: Boolean, showPlan: Boolean, materialName: String, couldOperate: Boolean, taskDetail: ProductPlanDetailBean?, list: List<ProcedureBean>?, message: String) {

    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(
        isSuccess: Boolean,
        data: MouldInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(
        isSuccess: Boolean,
        data: DeviceInfoBean?,
        message: String
    ) {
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
     * Completes the DISPATCH_GROUP scan. A response without planId opens the dispatch-group list
     * for the device; one with planId opens that task's detail in dispatch-order mode. A failure
     * shows the server message.
     */
    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        // Dismissed before branching, so the HUD shown in onActivityResult closes on both success
        // and failure.
        progressHUD!!.dismiss()
        if (isSuccess) {
            if (data!!.planId == null) {
                val intent = Intent(activity, DispatchGroupListByDeviceActivity::class.java)
                intent.putExtra("deviceId", data.deviceId)
                intent.putExtra("dispatchGroupId", data.dispatchGroupId)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.setClass(requireActivity(), ProductionTaskListDetailActivity::class.java)
                intent.putExtra("fromQRCode", true)
                intent.putExtra("id", data.planId!!)
                // Tells the detail screen it was opened from a dispatch order, which separates it
                // from the plain fromQRCode entry in onActivityResult.
                intent.putExtra("buttonType", ButtonType.FromDispatchOrder.value)
                startActivity(intent)
            }
        } else {
            CustomToast.showToast(activity, message)
        }
    }

    /**
     * Completes the ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK scan. The Boolean chooses between the
     * two flow-card task list screens, and both receive the id saved in splitPrintId.
     */
    override fun resultTaskSchedulingData(
        isSuccess: Boolean,
        data: Boolean?,
        message: String
    ) {
        progressHUD!!.dismiss()
        if (isSuccess) {
            // Only an explicit true picks the first screen; false or null both go to the Style2
            // screen.
            if (data == true) {
                val intent = Intent(context, ProductionTaskListFromFlowCardActivity::class.java)
                intent.putExtra("splitPrintId", splitPrintId)
                startActivity(intent)
            } else {
                val intent = Intent(context, ProductionTaskListFromFlowCardStyle2Activity::class.java)
                intent.putExtra("splitPrintId", splitPrintId)
                startActivity(intent)
            }
        } else {
            CustomToast.showToast(activity, message)
        }
    }

}
