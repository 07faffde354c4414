/*
 * Builds a home page of feature tiles laid out in five grids. It removes or hides tiles according
 * to permission flags, which are read from the last stored user when the fragment instance is
 * constructed. When a tile is tapped, it opens the matching activity, choosing by the tile's label
 * text. A toolbar icon starts a QR scan activity for a result; onActivityResult parses the scanned
 * content and either opens an activity directly or asks one of two presenters for data. The
 * presenters answer through resultProcedureList or resultDispatchGroupData, which dismiss the
 * progress HUD shown before the request and open the next screen, with splitPrintId carried from
 * the scan handler to the procedure callback.
 */
package com.veldevel.visualization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.activity.ChooseProcedureActivity;
import com.veldevel.visualization.activity.DeviceWorkOrderActivity;
import com.veldevel.visualization.activity.DispatchGroupListByDeviceActivity;
import com.veldevel.visualization.activity.FastStockOutMainActivity;
import com.veldevel.visualization.activity.FastStorageMainActivity;
import com.veldevel.visualization.activity.InventoryCheckTaskMainController;
import com.veldevel.visualization.activity.MouldDeliveryActivity;
import com.veldevel.visualization.activity.MouldGetMainActivity;
import com.veldevel.visualization.activity.MouldMaintenanceMainActivity;
import com.veldevel.visualization.activity.MouldStorageActivity;
import com.veldevel.visualization.activity.ProcurementStorageMainActivity;
import com.veldevel.visualization.activity.ProductionStorageDetailActivity;
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity;
import com.veldevel.visualization.activity.ProductionTaskMainActivity;
import com.veldevel.visualization.activity.QCTaskMainActivity;
import com.veldevel.visualization.activity.QrCodeScanActivity;
import com.veldevel.visualization.activity.QuickTaskSubmitActivity;
import com.veldevel.visualization.activity.RepairOrderDetailActivity;
import com.veldevel.visualization.activity.ReportProcessDetailActivity;
import com.veldevel.visualization.activity.ReworkTaskDetailActivity;
import com.veldevel.visualization.activity.ReworkTaskMainActivity;
import com.veldevel.visualization.activity.SalesDeliveryMainActivity;
import com.veldevel.visualization.activity.StockQueryMainActivity;
import com.veldevel.visualization.activity.StoresRequisitionMainActivity;
import com.veldevel.visualization.activity.TransactionCenterActivity;
import com.veldevel.visualization.activity.Workshop2Activity;
import com.veldevel.visualization.bean.DeviceInfoBean;
import com.veldevel.visualization.bean.DispatchGroupDataBean;
import com.veldevel.visualization.bean.MaterialInfoBean;
import com.veldevel.visualization.bean.MouldInfoBean;
import com.veldevel.visualization.bean.NewWarehouseInfoBean;
import com.veldevel.visualization.bean.ProcedureBean;
import com.veldevel.visualization.bean.ProductPlanDetailBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IProcedureSubmitView;
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView;
import com.veldevel.visualization.presenter.GetScanInfoPresenter;
import com.veldevel.visualization.presenter.ProcedureSubmitPresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every remaining tile and as the view for both presenters; only
 * the procedure-list and dispatch-group callbacks do any work, the other IScanInfoView callbacks
 * have empty bodies.
 */
public class NewMainPageFragment extends Fragment implements View.OnClickListener, IProcedureSubmitView, IScanInfoView {
    /**
     * Every field in this block is read from UserDataHelper's last user as the instance is
     * constructed, each through its own getLastUser call, so a change to the stored user
     * afterwards is only seen by a new fragment instance.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    private final Long subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId;
    private final boolean canToolList = UserDataHelper.getInstance().getLastUser().toolList;
    private final boolean canProduceList = UserDataHelper.getInstance().getLastUser().produceTaskList;
    private final boolean canWorkOrderList = UserDataHelper.getInstance().getLastUser().workOrderList;
    private final boolean canQualityList = UserDataHelper.getInstance().getLastUser().qualityList;
    private final boolean canTransactionList = UserDataHelper.getInstance().getLastUser().transactionList;
    private final boolean canWorkshopList = UserDataHelper.getInstance().getLastUser().workshopList;
    private boolean canProduceProcessList = UserDataHelper.getInstance().getLastUser().produceProcessList;
    private boolean canListPickMaterial = UserDataHelper.getInstance().getLastUser().listPickMaterial;
    private boolean stockOutList = UserDataHelper.getInstance().getLastUser().stockOutList;
    private boolean stockInListStockIn = UserDataHelper.getInstance().getLastUser().stockInListStockIn;
    private final boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader;
    private final boolean canSelectMayInStockListOfAPP = UserDataHelper.getInstance().getLastUser().selectMayInStockListOfAPP;
    private final boolean canSubmitProductionStockIn = UserDataHelper.getInstance().getLastUser().submitProductionStockIn;
    private final boolean canSelectMarketStockOutList = UserDataHelper.getInstance().getLastUser().selectMarketStockOutList;
    private final boolean canMaterialRequisitionList = UserDataHelper.getInstance().getLastUser().materialRequisitionList;
    private final boolean canStockIn = UserDataHelper.getInstance().getLastUser().stockIn;
    private final boolean canStockOut = UserDataHelper.getInstance().getLastUser().stockOut;
    private final boolean pickTool = UserDataHelper.getInstance().getLastUser().pickTool;
    private final boolean canInventory = UserDataHelper.getInstance().getLastUser().inventory;
    private final boolean canToolStockOut = UserDataHelper.getInstance().getLastUser().toolStockOut;
    private final boolean canToolStockIn = UserDataHelper.getInstance().getLastUser().toolStockIn;
    private final boolean canToolWorkOrderList = UserDataHelper.getInstance().getLastUser().toolWorkOrderList;
    /**
     * jobId is boxed: initPermissions compares it with int literals, which unboxes it, so it must
     * be non-null by then, while onClick checks it for null before comparing.
     */
    private final Integer jobId = UserDataHelper.getInstance().getLastUser().jobId;
    private final boolean hasAddRepairOrderPermission = UserDataHelper.getInstance().getLastUser().workOrderAdd;
    private final boolean canSubmitPlanForLeader = UserDataHelper.getInstance().getLastUser().submitPlanForLeader;
    private final boolean canListReworkPlan = UserDataHelper.getInstance().getLastUser().listReworkPlan;
    private final boolean qcTask1 = UserDataHelper.getInstance().getLastUser().qcTask1;
    private final boolean qcTask2 = UserDataHelper.getInstance().getLastUser().qcTask2;
    private final boolean qcTask3 = UserDataHelper.getInstance().getLastUser().qcTask3;
    private final boolean qcTask4 = UserDataHelper.getInstance().getLastUser().qcTask4;
    private final boolean qcTask5 = UserDataHelper.getInstance().getLastUser().qcTask5;
    /**
     * These two flags are Boolean, not boolean; onActivityResult compares them with == false,
     * which unboxes them, so they must be non-null when a matching code is scanned.
     */
    private final Boolean deviceDispatchGroupList = UserDataHelper.getInstance().getLastUser().btnProductionPlanListDeviceDispatchGroup;
    private final Boolean dispatchGroupList = UserDataHelper.getInstance().getLastUser().btnBusinessOrderDispatchListBusinessOrderDispatch;
    private KProgressHUD progressHUD;
    private ProcedureSubmitPresenter procedureSubmitPresenter;
    private GetScanInfoPresenter scanInfoPresenter;
    /**
     * Scan type codes: the second dash-separated part of a scanned code is matched against these
     * strings by the switch in onActivityResult.
     */
    private static final String INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK = "3";
    private static final String ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK = "5";
    private static final String ORDER_REWORK = "8";
    private static final String MAINPAGE_SCAN_FOR_GOODS_ORDER = "0";
    private static final String DISPATCH_GROUP = "9";
    /**
     * Set from the scanned text for type "5" just before requestProcedureList, then read back in
     * resultProcedureList and passed on as the splitPrintId extra.
     */
    private Long splitPrintId;
    /**
     * Request code given to startActivityForResult in scanCode and matched in onActivityResult;
     * 0x111 is 273 in decimal.
     */
    private static final int SCAN_CODE = 0x111;
    /**
     * The five tile grids, filled by findViewById in initView, trimmed by initPermissions and then
     * wired by setClick.
     */
    private GridLayout layout1;
    private GridLayout layout2;
    private GridLayout layout3;
    private GridLayout layout4;
    private GridLayout layout5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole page is built in initView before the view is returned, so tiles are already
        // trimmed and have listeners when the fragment is first shown.
        View view = inflater.inflate(R.layout.edit_text_layout, container, false);

        initView(view);
        return view;
    }

    /**
     * Only calls super; all setup lives in onCreateView, where the inflated view is available.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView(View view) {
        // The HUD and both presenters are bound to the host activity; getActivity is non-null here
        // because onCreateView runs while the fragment is attached.
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        procedureSubmitPresenter = new ProcedureSubmitPresenter(getActivity(), this);
        scanInfoPresenter = new GetScanInfoPresenter(getActivity(), this);
        // Top bar setup: the close icon is hidden and given an empty listener, the title gets
        // fixed text, and the right-hand icon is made visible and starts a scan.
        ConstraintLayout top = (ConstraintLayout) view.findViewById(com.lxj.xpopup.R.id.loadview);
        ImageView icClose = top.findViewById(R.id.common_filter_item_name);
        icClose.setVisibility(View.GONE);
        icClose.setImageResource(R.mipmap.dialog_close_icon);
        icClose.setOnClickListener(v -> {

        });
        TextView tv_wh_name = top.findViewById(R.id.common_single_string_text_recycler_view);
        tv_wh_name.setText("应用中心");
        ImageView scan = top.findViewById(R.id.common_right_image_func);
        scan.setVisibility(View.VISIBLE);
        scan.setImageResource(R.mipmap.icon_main_3);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCode();
            }
        });
        // Each grid is found inside its own container by the shared inner id grid, so all five
        // containers reuse one inner layout.
        layout1 = findViewById(view, R.id.calendar_body_week);
        layout2 = findViewById(view, R.id.call_user);
        layout3 = findViewById(view, R.id.call_time);
        layout4 = findViewById(view, R.id.calendar_body_content);
        layout5 = findViewById(view, R.id.cache_measures);

        // Must run before setClick so listeners go only on tiles that survive; it also relies on
        // each grid still holding its full set of tiles, because it removes by position.
        initPermissions();

        setClick(layout1);
        setClick(layout2);
        setClick(layout3);
        setClick(layout4);
        setClick(layout5);
    }

    /**
     * Looks up a container by id, then its child with id grid, and casts it; a missing view makes
     * the second lookup throw NullPointerException, and a non-GridLayout child makes the cast
     * throw ClassCastException.
     */
    private GridLayout findViewById(View view, int layoutID) {
        return (GridLayout) view.findViewById(layoutID).findViewById(R.id.grid);
    }

    /**
     * Registers this fragment for clicks on every current child; each child must be a
     * LinearLayout, and onClick later expects its second child to be a TextView.
     */
    private void setClick(GridLayout layout) {
        for (int i = 0, childCount = layout.getChildCount(); i < childCount; i++) {
            ((LinearLayout) layout.getChildAt(i)).setOnClickListener(this);
        }
    }

    /**
     * Within each grid, tiles are removed from the highest index down to 0, so a removal never
     * shifts the position of a tile still to be checked. Example: in layout2, removing index 6 and
     * then index 0 leaves the tiles first at 1 to 5 at positions 0 to 4. Removed tiles free their
     * grid cells, while the tool work-order tile is only made INVISIBLE and keeps its cell.
     */
    private void initPermissions() {
        if (!canToolWorkOrderList) {
            // Handled before the removals at 1 and 0, so index 2 still means the third tool tile;
            // it stays in the grid, invisible, after the removals shift it forward.
            layout5.getChildAt(2).setVisibility(View.INVISIBLE);
        }
        if (!canToolStockIn) {
            layout5.removeViewAt(1);
        }
        if (!canToolStockOut) {
            layout5.removeViewAt(0);
        }
        // The tool grid is hidden only when all three of these flags are false;
        // canToolWorkOrderList plays no part in this test.
        if (!canToolList && !canToolStockIn && !canToolStockOut) {
            layout5.setVisibility(View.GONE);
        }
        // layout1 is assumed to hold at least six tiles, indexes 5 down to 0, each tied to one
        // flag in the checks below.
        if (!canListReworkPlan) {
            layout1.removeViewAt(5);
        }
        if (!canSubmitPlanForLeader) {
            layout1.removeViewAt(4);
        }
        if (!canTransactionList) {
            layout1.removeViewAt(3);
        }
        if (!canWorkshopList) {
            layout1.removeViewAt(2);
        }
        if (!pickTool) {
            layout1.removeViewAt(1);
        }
        if (!canProduceList || (jobId == 7 && jobId == 5)) {
            layout1.removeViewAt(0);
        }
        // layout4 is checked at index 1 before index 0 for the same shifting reason as the other
        // grids.
        if (!hasAddRepairOrderPermission) {
            layout4.removeViewAt(1);
        }
        // The first layout4 tile is removed only when the flag is false and jobId is not 7.
        // Example: canWorkOrderList false with jobId 7 keeps the tile; with jobId 3 it is removed.
        if (!canWorkOrderList && jobId != 7) {
            layout4.removeViewAt(0);
        }
        // layout2 is assumed to hold at least seven tiles, indexes 6 down to 0, one per flag
        // below.
        if (!canStockIn) {
            layout2.removeViewAt(6);
        }
        if (!canStockOut) {
            layout2.removeViewAt(5);
        }
        if (!canInventory) {
            layout2.removeViewAt(4);
        }
        if (!canSelectMarketStockOutList) {
            layout2.removeViewAt(3);
        }
        if (!canSubmitProductionStockIn) {
            layout2.removeViewAt(2);
        }
        if (!canMaterialRequisitionList) {
            layout2.removeViewAt(1);
        }
        if (!canSelectMayInStockListOfAPP) {
            layout2.removeViewAt(0);
        }
        // layout3 holds the five inspection tiles, indexes 4 down to 0, matched to qcTask5 through
        // qcTask1.
        if (!qcTask5) {
            layout3.removeViewAt(4);
        }
        if (!qcTask4) {
            layout3.removeViewAt(3);
        }
        if (!qcTask3) {
            layout3.removeViewAt(2);
        }
        if (!qcTask2) {
            layout3.removeViewAt(1);
        }
        if (!qcTask1) {
            layout3.removeViewAt(0);
        }
        // The quality grid is hidden unless canQualityList is set or jobId is 5; its tiles were
        // already filtered by the qcTask flags, so a grid left visible may have none of them.
        if (!canQualityList && jobId != 5) {
            layout3.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the label from the tapped tile's second child and compares it with each known string
     * in turn, starting the mapped activity. A label with no match does nothing, and two labels
     * only show a toast.
     */
    @Override
    public void onClick(View v) {
        TextView textView = (TextView) ((LinearLayout) v).getChildAt(1);
        CharSequence tv = textView.getText();
        if ("生产任务".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductionTaskMainActivity.class);
            startActivity(intent);
        } else if ("模具领用".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldGetMainActivity.class);
            startActivity(intent);
        } else if ("流转卡拆分".equals(tv)) {
            CustomToast.showToast(getActivity(), "此功能暂未开放");
        } else if ("我的车间".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), Workshop2Activity.class);
            // Only this screen is given the user's token as an extra.
            intent.putExtra("token", token);
            startActivity(intent);
        } else if ("事务中心".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), TransactionCenterActivity.class);
            startActivity(intent);
        } else if ("报工".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), QuickTaskSubmitActivity.class);
            startActivity(intent);
        } else if ("返工任务".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReworkTaskMainActivity.class);
            startActivity(intent);
        } else if ("生产领料".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StoresRequisitionMainActivity.class);
            startActivity(intent);
        } else if ("采购入库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProcurementStorageMainActivity.class);
            startActivity(intent);
        } else if ("生产入库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductionStorageDetailActivity.class);
            startActivity(intent);
        } else if ("销售出库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SalesDeliveryMainActivity.class);
            startActivity(intent);
        } else if ("直接出库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FastStockOutMainActivity.class);
            startActivity(intent);
        } else if ("直接入库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FastStorageMainActivity.class);
            startActivity(intent);
        } else if ("库存查询".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StockQueryMainActivity.class);
            startActivity(intent);
        } else if ("库存盘点".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InventoryCheckTaskMainController.class);
            startActivity(intent);
        } else if ("库位调拨".equals(tv)) {
            CustomToast.showToast(getActivity(), "此功能暂未开放");
        } else if ("首检".equals(tv) || "巡检".equals(tv) || "终检".equals(tv)
                || "自检".equals(tv) || "其它".equals(tv)) {
            Map<String, Integer> map = new HashMap<>();
            map.put("首检", 1);
            map.put("巡检", 3);
            map.put("终检", 2);
            map.put("自检", 4);
            map.put("其它", 5);
            Intent intent = new Intent();
            intent.putExtra("type", map.get(tv));
            intent.setClass(getActivity(), QCTaskMainActivity.class);
            startActivity(intent);
        } else if ("维保工单".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceWorkOrderActivity.class);
            startActivity(intent);
        } else if ("故障报修".equals(tv)) {
            Intent intent = new Intent();
            // orderPurpose is 17 when jobId is known and not 6, or when the user is a department
            // leader, and 16 otherwise. Example: jobId null and not a leader gives 16; jobId 6 and
            // a leader gives 17; jobId 3 gives 17.
            if ((jobId != null && jobId != 6) || isDepartmentLeader) {
                intent.putExtra("orderPurpose", 17);
            } else {
                intent.putExtra("orderPurpose", 16);
            }
            intent.setClass(getActivity(), RepairOrderDetailActivity.class);
            startActivity(intent);
        } else if ("模具出库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldDeliveryActivity.class);
            startActivity(intent);
        } else if ("模具入库".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldStorageActivity.class);
            startActivity(intent);
        } else if ("模具维保工单".equals(tv)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldMaintenanceMainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Started for a result with SCAN_CODE, so the scanned text comes back to this fragment's
     * onActivityResult.
     */
    private void scanCode() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), QrCodeScanActivity.class);
        startActivityForResult(intent, SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        CustomToast.showToast(getActivity(), "数据异常");
                        return;
                    }
                    // Expects the result intent to carry the data bundle; only a null intent and a
                    // null or empty content string get the error toast.
                    Bundle bundle = data.getBundleExtra("data");
                    String content = bundle.getString("content");
                    if (content == null || content.isEmpty()) {
                        CustomToast.showToast(getActivity(), "数据异常", 2000);
                        return;
                    }
                    // Counts dashes; three or more mark the subscription-type-text format handled
                    // below. Example: "12-5-3456" has two dashes and is rejected, while
                    // "12-5-3456-0" has three.
                    int count = 0;
                    for (char c : content.toCharArray()) {
                        if (c == '-') {
                            count++;
                        }
                    }
                    // Content is accepted if it names a device, names a plan detail, or has three
                    // or more dashes. The device and plan-detail tests run first and both return,
                    // so a device code that also contains dashes still takes the device branch.
                    if ((content.contains("type=device") || content.contains("type=planDetail")) || count >= 3) {
                        if (content.contains("type=device")) {
                            // The device id is whatever follows the last '='. Example:
                            // "p?type=device&id=42" splits into "p?type", "device&id" and "42",
                            // giving 42. A non-numeric tail makes Long.parseLong throw
                            // NumberFormatException.
                            String[] split = content.split("=");
                            String deviceId = split[split.length - 1];
                            // The permission is checked only after the code is known to be a
                            // device code, so other formats are not blocked by this flag.
                            if (deviceDispatchGroupList == false) {
                                CustomToast.showToast(getActivity(), "没有获取设备的派工单列表权限");
                                return;
                            }
                            Intent intent = new Intent(getActivity(), DispatchGroupListByDeviceActivity.class);
                            intent.putExtra("deviceId", Long.parseLong(deviceId));
                            startActivity(intent);
                            return;
                        }
                        // Plan-detail codes are recognised but only answered with a toast.
                        if (content.contains("type=planDetail")) {
                            CustomToast.showToast(getActivity(), "该功能暂时关闭");
                            return;
                        }
                        // Only reached with three or more dashes, so splitting with limit 4 yields
                        // exactly four parts and indexes 0 to 2 exist. Dashes after the third stay
                        // in the unused fourth part. Example: "12-9-AB-x-y" gives "12", "9", "AB"
                        // and "x-y". The local subscriptionId shadows the field, hence
                        // this.subscriptionId below.
                        String[] split = content.split("-", 4);
                        String subscriptionId = split[0];
                        String scanType = split[1];
                        final String scannedText = split[2];
                        // A code is accepted only if its subscription part matches the logged-in
                        // user's subscriptionId. A non-numeric part counts as a mismatch, and the
                        // field must be non-null for the unboxing to work.
                        long scannedSubscriptionId;
                        try {
                            scannedSubscriptionId = Long.parseLong(subscriptionId);
                        } catch (NumberFormatException e) {
                            CustomToast.showToast(getActivity(), "订阅号不匹配");
                            return;
                        }
                        if (scannedSubscriptionId != this.subscriptionId.longValue()) {
                            CustomToast.showToast(getActivity(), "订阅号不匹配");
                            return;
                        }
                        // String switch on the type part; each case uses the third part,
                        // scannedText, in its own way.
                        switch (scanType) {
                            case DISPATCH_GROUP:
                                // 扫码派工单
                                if (dispatchGroupList == false) {
                                    CustomToast.showToast(getActivity(), "没有派工单权限");
                                    return;
                                }
                                // The HUD is shown before the asynchronous request and dismissed
                                // in resultDispatchGroupData.
                                progressHUD.show();
                                scanInfoPresenter.requestDispatchGroupData(scannedText);
                                break;
                            // Type "0" passes the scanned text unchanged as the orderCode string.
                            case MAINPAGE_SCAN_FOR_GOODS_ORDER:
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), ReportProcessDetailActivity.class);
                                intent.putExtra("orderCode", scannedText);
                                startActivity(intent);
                                break;
                            case ORDER_REWORK:
                                Intent returnWorkIntent = new Intent();
                                returnWorkIntent.setClass(getActivity(), ReworkTaskDetailActivity.class);
                                // The rework id is parsed as an int here, unlike type "3", which
                                // parses a Long; non-numeric text throws NumberFormatException,
                                // which this method does not catch.
                                returnWorkIntent.putExtra("id", Integer.parseInt(scannedText));
                                returnWorkIntent.putExtra("fromQRCode", true);
                                startActivity(returnWorkIntent);
                                break;
                            case INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK:
                                //生产计划
                                Intent qcodeTaskintent = new Intent();
                                qcodeTaskintent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                                qcodeTaskintent.putExtra("fromQRCode", true);
                                // Long.valueOf(String) parses the text to a boxed Long, so the id
                                // extra is stored as a long.
                                qcodeTaskintent.putExtra("id", Long.valueOf(scannedText));
                                startActivity(qcodeTaskintent);
                                break;
                            case ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK:
                                //拆单打印
                                splitPrintId = Long.parseLong(scannedText);
                                progressHUD.show();
                                procedureSubmitPresenter.requestProcedureList(splitPrintId, false, false);
                                break;
                            // A well-formed code whose subscription matches but whose type part is
                            // none of the five constants.
                            default:
                                CustomToast.showToast(getActivity(), "未能识别的格式-匹配失败");
                                break;
                        }
                    } else {
                        // Content that is neither a device nor a plan-detail code and has fewer
                        // than three dashes.
                        CustomToast.showToast(getActivity(), "未能识别的格式", 2000);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultProcedureList(boolean hasPermission, boolean success, String message, boolean propertyExist, ProductPlanDetailBean productPlanDetailBean, List<ProcedureBean> data, String msg) {
        progressHUD.dismiss();
        if (hasPermission) {
            if (success) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                intent.putExtra("id", productPlanDetailBean.getId());
                intent.putExtra("fromQRCode", true);
                intent.putExtra("splitPrintId", splitPrintId);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChooseProcedureActivity.class);
                intent.putExtra("splitPrintId", splitPrintId);
                startActivity(intent);
            }
        } else {
            CustomToast.showToast(getActivity(), msg);
        }
    }

    /**
     * These callbacks have empty bodies, so a result of these kinds reaching this fragment is
     * dropped without dismissing the HUD.
     */
    @Override
    public void resultMaterialData(boolean hasPermission, MaterialInfoBean materialInfoBean, String message) {

    }

    @Override
    public void resultWarehouseData(boolean hasPermission, NewWarehouseInfoBean warehouseInfoBean, String message) {

    }

    @Override
    public void resultDefaultWarehouseFactoryModel(boolean hasPermission, NewWarehouseInfoBean warehouseInfoBean, String message) {

    }

    @Override
    public void resultDeviceData(boolean hasPermission, DeviceInfoBean deviceInfoBean, String message) {

    }

    @Override
    public void resultDispatchGroupData(boolean hasPermission, DispatchGroupDataBean dispatchGroupDataBean, String message) {
        // Dismisses the HUD shown before requestDispatchGroupData, whatever the outcome.
        progressHUD.dismiss();
        if (hasPermission) {
            // With permission, the bean must be non-null. A null planId sends the user to the
            // device's dispatch list with the device and group ids; otherwise it opens the
            // production plan detail for that plan, as a type "3" scan does.
            if (dispatchGroupDataBean.getPlanId() == null) {
                Intent intent = new Intent(getActivity(), DispatchGroupListByDeviceActivity.class);
                intent.putExtra("deviceId", dispatchGroupDataBean.getDeviceId());
                intent.putExtra("dispatchGroupId", dispatchGroupDataBean.getDispatchGroupId());
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                intent.putExtra("fromQRCode", true);
                // Long.valueOf turns the plan id into the Long the detail screen reads as id,
                // matching the extra set on the direct type "3" scan path.
                intent.putExtra("id", Long.valueOf(dispatchGroupDataBean.getPlanId()));
                startActivity(intent);
            }
        } else {
            // Without permission, the presenter's message is shown and no screen opens.
            CustomToast.showToast(getActivity(), message);
        }
    }

    /**
     * Empty, like the other unused IScanInfoView callbacks above.
     */
    @Override
    public void resultMouldData(boolean hasPermission, MouldInfoBean mouldInfoBean, String message) {

    }
}
