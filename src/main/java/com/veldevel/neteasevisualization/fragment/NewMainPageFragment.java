/*
 * Builds the app's home grid of feature tiles, trims it to what the current user is allowed to
 * use, and routes either a tile tap or a scanned QR code to the matching activity. Permission
 * flags and session values are copied from UserDataHelper's last user into final fields when the
 * fragment is constructed, and initPermissions uses them to remove or hide tiles before setClick
 * attaches listeners. Tile taps go through onClick, which matches on the tile's label text. Scans
 * start in scanCode, return in onActivityResult, and either open a screen directly or go through a
 * presenter whose callback (resultProcedureList or resultDispatchGroupData) dismisses the shared
 * progress HUD and navigates.
 */
package com.veldevel.neteasevisualization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ChooseProcedureActivity;
import com.veldevel.neteasevisualization.activity.DeviceWorkOrderActivity;
import com.veldevel.neteasevisualization.activity.DispatchGroupListByDeviceActivity;
import com.veldevel.neteasevisualization.activity.FastStockOutMainActivity;
import com.veldevel.neteasevisualization.activity.FastStorageMainActivity;
import com.veldevel.neteasevisualization.activity.InventoryCheckTaskMainController;
import com.veldevel.neteasevisualization.activity.MouldDeliveryActivity;
import com.veldevel.neteasevisualization.activity.MouldGetMainActivity;
import com.veldevel.neteasevisualization.activity.MouldMaintenanceMainActivity;
import com.veldevel.neteasevisualization.activity.MouldStorageActivity;
import com.veldevel.neteasevisualization.activity.ProcurementStorageMainActivity;
import com.veldevel.neteasevisualization.activity.ProductionStorageDetailActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskMainActivity;
import com.veldevel.neteasevisualization.activity.QCTaskMainActivity;
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity;
import com.veldevel.neteasevisualization.activity.QuickTaskSubmitActivity;
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity;
import com.veldevel.neteasevisualization.activity.ReportProcessDetailActivity;
import com.veldevel.neteasevisualization.activity.ReworkTaskDetailActivity;
import com.veldevel.neteasevisualization.activity.ReworkTaskMainActivity;
import com.veldevel.neteasevisualization.activity.SalesDeliveryMainActivity;
import com.veldevel.neteasevisualization.activity.StockQueryMainActivity;
import com.veldevel.neteasevisualization.activity.StoresRequisitionMainActivity;
import com.veldevel.neteasevisualization.activity.TransactionCenterActivity;
import com.veldevel.neteasevisualization.activity.Workshop2Activity;
import com.veldevel.neteasevisualization.bean.DeviceInfoBean;
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean;
import com.veldevel.neteasevisualization.bean.MaterialInfoBean;
import com.veldevel.neteasevisualization.bean.MouldInfoBean;
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean;
import com.veldevel.neteasevisualization.bean.ProcedureBean;
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IProcedureSubmitView;
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView;
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter;
import com.veldevel.neteasevisualization.presenter.ProcedureSubmitPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面，快速获取子页面权限，并且提供扫码进入各种页面
 */
public class NewMainPageFragment extends Fragment implements View.OnClickListener, IProcedureSubmitView, IScanInfoView {
    /**
     * Request code for startActivityForResult in scanCode; onActivityResult ignores results that
     * carry any other code.
     */
    private static final int SCAN_CODE = 0x111;
    /**
     * Compared as strings against the second dash-separated field of a scanned code, so the values
     * must match that field's exact text, not a parsed number.
     */
    private static final String MAINPAGE_SCAN_FOR_GOODS_ORDER = "0";//出入库单
    private static final String INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK = "3";//独立提报任务
    private static final String ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK = "5";//无序提报任务
    private static final String ORDER_REWORK = "8";//生产返工
    private static final String DISPATCH_GROUP = "9";//派工单
    /**
     * Tile grids for the five sections; each child is a LinearLayout tile whose second child is a
     * TextView label, which onClick uses as the routing key.
     */
    private GridLayout layout1, layout2, layout3, layout4, layout5;

    private ProcedureSubmitPresenter procedureSubmitPresenter;//用于扫描无序提报主命令码(流转卡)后
    private GetScanInfoPresenter scanInfoPresenter;
    private Long splitPrintId;//用于无序提报,根据加工工序分卡详情查询的加工工序列表
    /**
     * Read once when the fragment is constructed, so a change of user afterwards is not seen until
     * a new instance is created.
     */
    private final String token = UserDataHelper.getInstance().getLastUser().token;
    /**
     * Compared with the first field of a scanned dash-separated code; codes carrying a different
     * number are rejected.
     */
    private final Long subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId;
    //首页页面按钮权限
    private final boolean
            canToolList = UserDataHelper.getInstance().getLastUser().toolList,
            canProduceList = UserDataHelper.getInstance().getLastUser().produceTaskList,
            canWorkOrderList = UserDataHelper.getInstance().getLastUser().workOrderList,
            canQualityList = UserDataHelper.getInstance().getLastUser().qualityList,
            canTransactionList = UserDataHelper.getInstance().getLastUser().transactionList,
            canWorkshopList = UserDataHelper.getInstance().getLastUser().workshopList,
            canProduceProcessList = UserDataHelper.getInstance().getLastUser().produceProcessList,
            canListPickMaterial = UserDataHelper.getInstance().getLastUser().listPickMaterial,
            stockOutList = UserDataHelper.getInstance().getLastUser().stockOutList,
            stockInListStockIn = UserDataHelper.getInstance().getLastUser().stockInListStockIn;
    private final boolean
            isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader,
            canSelectMayInStockListOfAPP = UserDataHelper.getInstance().getLastUser().selectMayInStockListOfAPP,
            canSubmitProductionStockIn = UserDataHelper.getInstance().getLastUser().submitProductionStockIn,
            canSelectMarketStockOutList = UserDataHelper.getInstance().getLastUser().selectMarketStockOutList,
            canMaterialRequisitionList = UserDataHelper.getInstance().getLastUser().materialRequisitionList,
            canStockIn = UserDataHelper.getInstance().getLastUser().stockIn,
            canStockOut = UserDataHelper.getInstance().getLastUser().stockOut,
            pickTool = UserDataHelper.getInstance().getLastUser().pickTool,//领用工器具
            canInventory = UserDataHelper.getInstance().getLastUser().inventory,
            canToolStockOut = UserDataHelper.getInstance().getLastUser().toolStockOut,//工器具出库
            canToolStockIn = UserDataHelper.getInstance().getLastUser().toolStockIn,//工器具入库
            canToolWorkOrderList = UserDataHelper.getInstance().getLastUser().toolWorkOrderList//工器具报修单列表
            ;
    /**
     * Nullable job id; the permission checks and the repair-order branch test it for null before
     * comparing it with specific values.
     */
    private final Integer jobId = UserDataHelper.getInstance().getLastUser().jobId;
    private final boolean hasAddRepairOrderPermission = UserDataHelper.getInstance().getLastUser().workOrderAdd;//是否有添加报修单权限
    private final boolean
            canSubmitPlanForLeader = UserDataHelper.getInstance().getLastUser().submitPlanForLeader,
            canListReworkPlan = UserDataHelper.getInstance().getLastUser().listReworkPlan,
            qcTask1 = UserDataHelper.getInstance().getLastUser().qcTask1,
            qcTask2 = UserDataHelper.getInstance().getLastUser().qcTask2,
            qcTask3 = UserDataHelper.getInstance().getLastUser().qcTask3,
            qcTask4 = UserDataHelper.getInstance().getLastUser().qcTask4,
            qcTask5 = UserDataHelper.getInstance().getLastUser().qcTask5;
    /**
     * Boxed Booleans, unlike the primitive flags above; they gate the device branch of a scan and
     * the dispatch-group order type.
     */
    private final Boolean
            deviceDispatchGroupList = UserDataHelper.getInstance().getLastUser().btnProductionPlanListDeviceDispatchGroup,//获取设备的派工单列表
            dispatchGroupList = UserDataHelper.getInstance().getLastUser().btnBusinessOrderDispatchListBusinessOrderDispatch;//获取派工单列表
    /**
     * Shown before each presenter request in onActivityResult and dismissed at the start of both
     * presenter callbacks.
     */
    private KProgressHUD progressHUD;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout holds every section and the navigation bar; initView looks up the
        // section containers and their grids inside it.
        View root = inflater.inflate(R.layout.item_image_grid_list, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        // Presenters are created here with the host activity and this fragment as their view, so
        // their callbacks arrive in the result methods below.
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        procedureSubmitPresenter = new ProcedureSubmitPresenter(getActivity(), this);
        scanInfoPresenter = new GetScanInfoPresenter(getActivity(), this);
        ConstraintLayout month_nav = (ConstraintLayout) view.findViewById(R.id.month_navigation_bar);
        ImageView backBtn = month_nav.findViewById(R.id.content_container);
        // The left navigation button is hidden and given an empty click handler, so only the right
        // scan button does anything in this bar.
        backBtn.setVisibility(View.GONE);
        backBtn.setImageResource(R.mipmap.icon_add);
        backBtn.setOnClickListener(v -> {
        });
        TextView title = (TextView) month_nav.findViewById(R.id.current_executor);
        title.setText("应用中心");

        // The right navigation button opens the QR scanner through scanCode.
        ImageView rightButton = month_nav.findViewById(R.id.clear_executor);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.icon_scan_right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanCode();
            }
        });
        // Each id names a section container; the helper below reaches into it for the inner
        // GridLayout with id info_view3.
        layout1 = findViewById(view, R.id.check_recent3_tag);
        layout2 = findViewById(view, R.id.check_standard_et);
        layout3 = findViewById(view, R.id.check_standard);
        layout4 = findViewById(view, R.id.check_mode_tv);
        layout5 = findViewById(view, R.id.check_mode);
        // Permissions run before setClick, so listeners are attached only to tiles that survive
        // removal; a tile that is only made invisible still gets one.
        initPermissions();
        setClick(layout1);
        setClick(layout2);
        setClick(layout3);
        setClick(layout4);
        setClick(layout5);
    }

    /**
     * Looks up the section by id, then the GridLayout inside it; the cast assumes info_view3 is a
     * GridLayout in every section.
     */
    private GridLayout findViewById(View rootView, int viewId) {
        return (GridLayout) rootView.findViewById(viewId).findViewById(R.id.info_view3);
    }

    /**
     * Casts each remaining grid child to LinearLayout and points its clicks at this fragment's
     * onClick.
     */
    private void setClick(GridLayout layout) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            LinearLayout linearLayout = (LinearLayout) layout.getChildAt(i);
            linearLayout.setOnClickListener(this);
        }
    }

    /**
     * Each section is trimmed by index from the highest child down. For example, with both tool
     * stock-in and stock-out denied in layout5, removing index 1 and then index 0 drops the
     * original second and first tiles; the opposite order would remove the first tile and then the
     * original third one, which has shifted into index 1.
     */
    private void initPermissions() {
        // 从后往前移除，避免移除后子视图下标发生变化
        if (!canToolWorkOrderList) {//工器具报修单列表
            // This tile is made invisible rather than removed, so it keeps its grid cell and the
            // indices 1 and 0 used below still point at the original tiles.
            layout5.getChildAt(2).setVisibility(View.INVISIBLE);
        }
        if (!canToolStockIn) {//工器具入库处理
            layout5.removeViewAt(1);
        }
        if (!canToolStockOut) {//工器具出库处理
            layout5.removeViewAt(0);
        }
        // When none of the three tool flags is set the whole tool section is hidden, whatever
        // tiles remain in it.
        if ((!canToolList) && (!canToolStockIn) && (!canToolStockOut)) {//没有工具的任何权限，那就直接屏蔽掉整个工具页面
            layout5.setVisibility(View.GONE);
        }
        // layout1's tiles are removed from index 5 down to 0 in turn, matching their order in the
        // layout.
        if (!canListReworkPlan) {//有没有查看返工单的权限
            layout1.removeViewAt(5);
        }
        if (!canSubmitPlanForLeader) {//有没有提报无序流转卡的权限
            layout1.removeViewAt(4);
        }
        if (!canTransactionList) {//查看是否有权限进入到事务中心的页面
            layout1.removeViewAt(3);
        }
        if (!canWorkshopList) {//查看是否有车间查看的权限
            layout1.removeViewAt(2);
        }
        if (!pickTool) {//是否有领用工具的权限
            layout1.removeViewAt(1);
        }
        if (!canProduceList || (jobId != null && jobId == 7 && jobId == 5)) {//查看是否有我的任务权限
            layout1.removeViewAt(0);
        }
        // The add-repair tile sits at index 1 and is removed first so the list tile stays at index
        // 0.
        if (!hasAddRepairOrderPermission) {//有没有添加故障保修单的权限
            layout4.removeViewAt(1);
        }
        // The repair-list tile is kept when the user has the list permission or when jobId equals
        // 7, even without the flag.
        if (!canWorkOrderList && (jobId == null || jobId != 7)) {//查看是否有故障保修单的权限
            layout4.removeViewAt(0);
        }
        // layout2 holds seven stock tiles, removed from index 6 down to 0.
        if (!canStockIn) {//有没有入库权限
            layout2.removeViewAt(6);
        }
        if (!canStockOut) {//有没有出库权限
            layout2.removeViewAt(5);
        }
        if (!canInventory) {//有没有盘点权限
            layout2.removeViewAt(4);
        }
        if (!canSelectMarketStockOutList) {//有没有销售出库权限(出入库——销售出库)
            layout2.removeViewAt(3);
        }
        if (!canSubmitProductionStockIn) {//有没有生产入库权限(出入库——生产入库)
            layout2.removeViewAt(2);
        }
        if (!canMaterialRequisitionList) {//有没有生产领料单权限
            layout2.removeViewAt(1);
        }
        if (!canSelectMayInStockListOfAPP) {//有没有采购入库权限(出入库——采购入库)
            layout2.removeViewAt(0);
        }
        // Each qcTask flag controls one quality-check tile, from index 4 down to 0.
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
        // The quality section is hidden unless the user has the quality-list permission or jobId
        // equals 5; individual tiles may already have been removed above.
        if (!canQualityList && (jobId == null || jobId != 5)) {//没有质检列表权限时隐藏整个质检页面
            layout3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tiles registered by setClick call this, so v is a LinearLayout whose second child
        // is the label TextView.
        LinearLayout mLinear = (LinearLayout) v;
        // The label text picks the destination, so renaming a tile in the layout without updating
        // the matching string here leaves it with no action; a label that matches no branch does
        // nothing.
        CharSequence type = ((TextView) mLinear.getChildAt(1)).getText();
        if ("生产任务".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductionTaskMainActivity.class);
            startActivity(intent);
        } else if ("模具领用".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldGetMainActivity.class);
            startActivity(intent);
        } else if ("流转卡拆分".equals(type)) {
            // This label and the stock-transfer label further down only show a toast instead of
            // opening a screen.
            CustomToast.showToast(getActivity(), "此功能暂未开放");
        } else if ("我的车间".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), Workshop2Activity.class);
            // The workshop screen is the only destination here that is passed the session token as
            // an extra.
            intent.putExtra("token", token);
            startActivity(intent);
        } else if ("事务中心".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), TransactionCenterActivity.class);
            startActivity(intent);
        } else if ("报工".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), QuickTaskSubmitActivity.class);
            startActivity(intent);
        } else if ("返工任务".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReworkTaskMainActivity.class);
            startActivity(intent);
        } else if ("生产领料".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StoresRequisitionMainActivity.class);
            startActivity(intent);
        } else if ("采购入库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProcurementStorageMainActivity.class);
            startActivity(intent);
        } else if ("生产入库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductionStorageDetailActivity.class);
            startActivity(intent);
        } else if ("销售出库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SalesDeliveryMainActivity.class);
            startActivity(intent);
        } else if ("直接出库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FastStockOutMainActivity.class);
            startActivity(intent);
        } else if ("直接入库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FastStorageMainActivity.class);
            startActivity(intent);
        } else if ("库存查询".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StockQueryMainActivity.class);
            startActivity(intent);
        } else if ("库存盘点".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InventoryCheckTaskMainController.class);
            startActivity(intent);
        } else if ("库位调拨".equals(type)) {
            CustomToast.showToast(getActivity(), "此功能暂未开放");
        } else if ("首检".equals(type) || "巡检".equals(type) || "终检".equals(type) || "自检".equals(type) || "其它".equals(type)) {
            // The five quality labels share one destination; the map turns the tapped label into
            // the integer sent as the type extra, for example the label mapped to 3 yields type 3.
            Map<String, Integer> map = new HashMap<>();
            map.put("首检", 1);
            map.put("巡检", 3);
            map.put("终检", 2);
            map.put("自检", 4);
            map.put("其它", 5);
            Intent intent = new Intent();
            intent.putExtra("type", map.get(type));
            intent.setClass(getActivity(), QCTaskMainActivity.class);
            startActivity(intent);
        } else if ("维保工单".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceWorkOrderActivity.class);
            startActivity(intent);
        } else if ("故障报修".equals(type)) {
            Intent intent = new Intent();
            // The orderPurpose extra is 16 only when jobId is null or 6 and the user is not an org
            // leader; every other combination sends 17.
            if ((jobId == null || jobId == 6) && !isDepartmentLeader) {
                intent.putExtra("orderPurpose", 16);
            } else {
                intent.putExtra("orderPurpose", 17);
            }
            intent.setClass(getActivity(), RepairOrderDetailActivity.class);
            startActivity(intent);
        } else if ("模具出库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldDeliveryActivity.class);
            startActivity(intent);
        } else if ("模具入库".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldStorageActivity.class);
            startActivity(intent);
        } else if ("模具维保工单".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MouldMaintenanceMainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the scanner for a result; the code comes back in onActivityResult under SCAN_CODE.
     */
    private void scanCode() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), QrCodeScanActivity.class);
        startActivityForResult(intent, SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or a result for another request code falls through silently.
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                CustomToast.showToast(getActivity(), "数据异常");
                return;
            }
            //处理扫描结果
            Bundle bundle = data.getBundleExtra("data");
            // The scanned text is expected in a bundle under the data extra, with the key content.
            String content = bundle.getString("content");
            if (content == null || content.isEmpty()) {
                CustomToast.showToast(getActivity(), "数据异常", 2000);
                return;
            }
            // Counts dashes to decide whether the text can be a subscription-typed order code,
            // which needs at least three dashes.
            int count = 0;
            char[] chars = content.toCharArray();
            for (char ch : chars) {
                if (ch == '-') {
                    count++;
                }
            }
            // Text is accepted only if it carries one of the two type markers or has at least
            // three dashes; everything else gets the unrecognised-format toast.
            if (!content.contains("type=device") && !content.contains("type=planDetail") && count < 3) {
                CustomToast.showToast(getActivity(), "未能识别的格式", 2000);
                return;
            }
            // The type markers are checked before the dash count, so a device code that also
            // contains dashes still takes the device branch.
            if (content.contains("type=device")) {
                // The device id is the text after the last equals sign; for example,
                // type=device&id=42 splits into type, device&id and 42, giving 42.
                String[] str = content.split("=");
                String deviceId = str[str.length - 1];
                // The permission check comes after the id is extracted but before it is parsed or
                // any screen is opened.
                if (!deviceDispatchGroupList) {
                    CustomToast.showToast(getActivity(), "没有获取设备的派工单列表权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), DispatchGroupListByDeviceActivity.class);
                intent.putExtra("deviceId", Long.parseLong(deviceId));
                startActivity(intent);
                return;
            } else if (content.contains("type=planDetail")) {
                CustomToast.showToast(getActivity(), "该功能暂时关闭");
                return;
            } else if (count >= 3) {
                // 格式：订阅号-单据类型-单据编号-...
                String[] split = content.split("-", 4);
                // With at least three dashes and a limit of 4, split always has four elements, so
                // indices 0 to 2 are present and any further dashes stay in the last element. For
                // example, 12-9-A77-x-y gives subId 12, orderPurpose 9 and orderNo A77.
                String subId = split[0];
                String orderPurpose = split[1];
                String orderNo = split[2];
                // A non-numeric subId is reported as an unrecognised format. Codes from a
                // different subscription are rejected before any order type is looked at.
                Long scannedSubId;
                try {
                    scannedSubId = Long.valueOf(subId);
                } catch (NumberFormatException e) {
                    CustomToast.showToast(getActivity(), "未能识别的格式", 2000);
                    return;
                }
                // Both sides are unboxed before comparing, so equal values in distinct Long
                // objects still match.
                if (scannedSubId.longValue() != subscriptionId.longValue()) {
                    CustomToast.showToast(getActivity(), "订阅号不匹配");
                    return;
                }
                // The second field selects the order type; values other than the five constants
                // reach the default branch.
                switch (orderPurpose) {
                    case MAINPAGE_SCAN_FOR_GOODS_ORDER://扫描出入库单
                        Intent goodsIntent = new Intent();
                        goodsIntent.setClass(getActivity(), ReportProcessDetailActivity.class);
                        goodsIntent.putExtra("orderCode", orderNo);
                        startActivity(goodsIntent);
                        break;
                    case INDEPENDENT_SUBMIT_FOR_PRODUCE_TASK://独立提报任务
                        Intent planIntent = new Intent();
                        planIntent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                        planIntent.putExtra("fromQRCode", true);
                        // Here orderNo must be numeric because it is sent as a Long id, while the
                        // goods-order case above sends it unchanged as the orderCode string.
                        planIntent.putExtra("id", Long.valueOf(orderNo));
                        startActivity(planIntent);
                        break;
                    case ORDER_REWORK://生产返工
                        Intent reworkIntent = new Intent();
                        reworkIntent.setClass(getActivity(), ReworkTaskDetailActivity.class);
                        // The rework screen takes the id as an int, unlike the Long used for
                        // production tasks.
                        reworkIntent.putExtra("id", Integer.parseInt(orderNo));
                        reworkIntent.putExtra("fromQRCode", true);
                        startActivity(reworkIntent);
                        break;
                    case ORDER_DISORDER_SUBMIT_FOR_PRODUCE_TASK://无序提报任务（先扫描流转卡拆分码，跳转选择工序页面）
                        // splitPrintId is stored before the request because resultProcedureList
                        // reads this field to pass it on to whichever screen it opens.
                        splitPrintId = Long.parseLong(orderNo);
                        progressHUD.show();
                        // The HUD shown just above stays up until resultProcedureList dismisses
                        // it.
                        procedureSubmitPresenter.requestProcedureList(splitPrintId, false, false);
                        break;
                    case DISPATCH_GROUP://获取派工单列表
                        if (!dispatchGroupList) {
                            CustomToast.showToast(getActivity(), "没有派工单权限");
                            return;
                        }
                        // The dispatch-group request answers through resultDispatchGroupData,
                        // which dismisses the HUD and picks the destination.
                        progressHUD.show();
                        scanInfoPresenter.requestDispatchGroupData(orderNo);//获取根据派工单信息查询生产任务单明细或设备的接口
                        break;
                    default:
                        // 未能识别的规则
                        CustomToast.showToast(getActivity(), "未能识别的格式-匹配失败");
                        break;
                }
            }
        }
    }

    /**
     * Callback for the procedure-list request made for an unordered-submission scan; it relies on
     * splitPrintId still holding the value stored before that request.
     */
    @Override
    public void resultProcedureList(boolean result, boolean isSingleProcedure, String stringProcedureResult, boolean isFromQrCode, ProductPlanDetailBean planDetailBean, List<ProcedureBean> mOrAndOrderProc, String mMessage) {
        // Dismissed first so the HUD closes on both success and failure.
        progressHUD.dismiss();
        if (result) {
            // With a single procedure the user goes straight to the task detail for
            // planDetailBean's id; with several, the procedure chooser gets only splitPrintId.
            if (isSingleProcedure) {//扫描后只会有一个加工工序的话，将直接跳转去填报工时
                Intent planIntent = new Intent();
                planIntent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                planIntent.putExtra("id", planDetailBean.getId());
                planIntent.putExtra("fromQRCode", true);
                planIntent.putExtra("splitPrintId", splitPrintId);
                startActivity(planIntent);
            } else {//扫描后只会有N个加工工序的话，将先跳转去加工工序选择/搜索页面
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChooseProcedureActivity.class);
                intent.putExtra("splitPrintId", splitPrintId);
                startActivity(intent);
            }
        } else {
            // On failure the presenter's message is shown as given.
            CustomToast.showToast(getActivity(), mMessage);
        }
    }

    @Override
    public void resultDispatchGroupData(boolean success, DispatchGroupDataBean dispatchGroupData, String errorMsg) {
        progressHUD.dismiss();
        if (success) {
            // A null planId means the dispatch group is tied to a device rather than a production
            // plan, so the device's dispatch list opens with both the device id and the group id.
            if (dispatchGroupData.getPlanId() == null) {
                Intent intent = new Intent(getActivity(), DispatchGroupListByDeviceActivity.class);
                intent.putExtra("deviceId", dispatchGroupData.getDeviceId());
                intent.putExtra("dispatchGroupId", dispatchGroupData.getDispatchGroupId());
                startActivity(intent);
            } else {
                Intent planIntent = new Intent();
                planIntent.setClass(getActivity(), ProductionTaskListDetailActivity.class);
                planIntent.putExtra("fromQRCode", true);
                // The plan id is unboxed and re-boxed as a Long so the extra is stored as a long,
                // matching what the task-list branch of a scan sends.
                planIntent.putExtra("id", Long.valueOf(dispatchGroupData.getPlanId().longValue()));
                startActivity(planIntent);
            }
        } else {
            CustomToast.showToast(getActivity(), errorMsg);
        }
    }

    /**
     * Left empty: the only request this fragment makes through scanInfoPresenter is
     * requestDispatchGroupData, so this and the remaining IScanInfoView callbacks have no work
     * here.
     */
    @Override
    public void resultDefaultWarehouseFactoryModel(boolean success, NewWarehouseInfoBean data, String errorMsg) {

    }

    @Override
    public void resultMouldData(boolean success, MouldInfoBean bean, String errorMsg) {

    }

    @Override
    public void resultDeviceData(boolean success, DeviceInfoBean bean, String errorMsg) {

    }

    @Override
    public void resultMaterialData(boolean success, MaterialInfoBean bean, String errorMsg) {

    }

    @Override
    public void resultWarehouseData(boolean success, NewWarehouseInfoBean bean, String errorMsg) {

    }

    @Override
    public void resultTaskSchedulingData(boolean success, Boolean bean, String errorMsg) {

    }
}
