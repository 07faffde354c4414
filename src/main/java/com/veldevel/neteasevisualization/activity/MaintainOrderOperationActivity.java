/*
 * Runs one maintenance work order screen: it loads the order by the id in the launching intent,
 * shows its check items in a list, and lets the responsible user start the order, mark each item
 * pass, fail or undo, scan a device code to confirm the right device, and submit. Control runs
 * from onCreate to requestMaintainDeviceDetail, back into resultDeviceCenterDetail, which
 * re-renders the buttons from the server state and builds the adapter. Start goes through
 * requestStartOrder to resultStartOrder, and submit through commitMaintain to
 * resultDeviceCenterUpload. Those steps share flowList, hasStartedWhenExecute and
 * commitResultContainsUnPass. Item edits are refused until the order counts as started.
 */
package com.veldevel.neteasevisualization.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.MaintainAdapter;
import com.veldevel.neteasevisualization.bean.CommonDetailShowBean;
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean;
import com.veldevel.neteasevisualization.bean.DeviceInfo;
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean;
import com.veldevel.neteasevisualization.bean.MaintainFlowBean;
import com.veldevel.neteasevisualization.bean.UploadMaintainBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment;
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithImageDialogFragment;
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment;
import com.veldevel.neteasevisualization.interfaces.IDeviceCenterView;
import com.veldevel.neteasevisualization.interfaces.IDeviceView;
import com.veldevel.neteasevisualization.presenter.DeviceCenterPresenter;
import com.veldevel.neteasevisualization.presenter.DevicePresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: DeviceCenterPresenter handles order detail, start and
 * upload callbacks, and DevicePresenter handles the device lookup after a scan. Button clicks for
 * start and submit arrive through onClick.
 */
public class MaintainOrderOperationActivity extends BaseActivity implements IDeviceCenterView, View.OnClickListener, IDeviceView {

    /**
     * Order states as carried in the "orderStatus" extra and in the server's workOrderState. Any
     * other value, including the -1 used for a missing extra, makes checkOrderStatus2RenderUI
     * close the screen.
     */
    public static final int ORDER_NOT_START = 0;
    public static final int ORDER_FINISHED = 1;
    public static final int ORDER_EXECUTING = 2;

    private int orderStatus; // 0未开始 1已结束 2执行中
    /**
     * Comes from the "orderId" extra with -1 when absent, and is sent unchanged to the detail,
     * start and upload requests.
     */
    private Long orderId;
    /**
     * Filled from the loaded order. A scanned device is a match only when its code equals this
     * value, and it also appears in the repair prompt text.
     */
    private String deviceCode;

    private KProgressHUD progressHUD;
    private ImageView rightFunc;
    private TextView title;
    private TextView start;
    private TextView commit;
    private RecyclerView recyclerView;
    private LinearLayout bottomOperationLayout;
    private LinearLayout nodataLayout;

    private DeviceCenterPresenter presenter;
    private MaintainAdapter adapter;
    /**
     * The order from the last successful detail response, kept so the repair order intent can be
     * prefilled after a submit.
     */
    private WorkOrderBean maintainOrderData;
    /**
     * The beans the item callbacks mutate by position. commitMaintain and the submit check read
     * these same objects, so pass, fail and remark edits are what gets uploaded.
     */
    private List<MaintainFlowBean> flowList;
    /**
     * Set to true in commitMaintain when any item is marked as failed, and read in
     * resultDeviceCenterUpload to choose between the repair prompt and just closing.
     */
    private boolean commitResultContainsUnPass;
    /**
     * Gate for the pass, fail and undo callbacks. It becomes true when the loaded state is
     * executing or after a successful start request.
     */
    private boolean hasStartedWhenExecute;
    private DevicePresenter devicePresenter;

    /**
     * Read once when the activity object is constructed, before onCreate, from the last stored
     * user. The detail response compares the order's responsible user against it.
     */
    private final Long userId = UserDataHelper.getInstance().getLastUser().userId;
    /**
     * Compared with the scanned device's subscription id, and a null on either side counts as a
     * mismatch.
     */
    private final Long subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderStatus = intent.getIntExtra("orderStatus", -1);
        orderId = intent.getLongExtra("orderId", -1);

        boolean checkUserId = true; // 是否需要验证用户的身份
        if (getIntent().hasExtra("needCheckUserId")) {
            checkUserId = false;
        }

        setContentView(R.layout.activity_device_center_operation);

        // initView first renders from the intent's status; the detail response later renders again
        // from the server's status.
        initView();
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new DeviceCenterPresenter(this, this);
        devicePresenter = new DevicePresenter(this, this);
        // Dismissed in resultDeviceCenterDetail on both success and failure.
        progressHUD.show();
        presenter.requestMaintainDeviceDetail(orderId); // 获取维保单详情
    }

    private void initView() {
        recyclerView = findViewById(R.id.device_center_operation_list_view);
        nodataLayout = findViewById(R.id.device_center_operation_no_data);
        bottomOperationLayout = findViewById(R.id.device_center_operation_bottom_layout);

        ConstraintLayout toolbar = findViewById(R.id.device_center_operation_toolbar);
        ImageView back = toolbar.findViewById(R.id.common_left);
        rightFunc = toolbar.findViewById(R.id.common_right_image_func);
        back.setOnClickListener(view -> finish());
        title = toolbar.findViewById(R.id.common_title);

        commit = findViewById(R.id.device_center_operation_submit_btn);
        commit.setOnClickListener(this);
        start = findViewById(R.id.device_center_operation_start_btn);
        start.setOnClickListener(this);

        // At this point orderStatus still holds the intent value, so a bad or missing extra closes
        // the screen before any request result arrives.
        checkOrderStatus2RenderUI();
    }

    /**
     * Sets the title, the scan button and the start and submit buttons from orderStatus. It can
     * run twice, once from the intent and once from the server state. Not-started orders get only
     * start enabled, executing orders get only submit enabled, and finished orders lose the whole
     * bottom bar.
     */
    private void checkOrderStatus2RenderUI() {
        if (orderStatus == ORDER_NOT_START || orderStatus == ORDER_EXECUTING) {
            title.setText("执行保养工单");
            rightFunc.setImageResource(R.mipmap.icon_scan_right);
            rightFunc.setVisibility(View.VISIBLE);

            // Without camera permission this asks for it with request code 100, and the scan then
            // starts from onRequestPermissionsResult once it is granted.
            rightFunc.setOnClickListener(view -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 100);
                } else {
                    scanCode();
                }
            });

            if (orderStatus == ORDER_EXECUTING) {
                // An order that is already executing counts as started, so item edits are allowed
                // at once without pressing start.
                hasStartedWhenExecute = true;
                start.setEnabled(false);
                start.setBackgroundResource(R.drawable.btn_gray_selector);
                commit.setEnabled(true);
                commit.setBackgroundResource(R.drawable.btn_blue_selector);
            } else {
                start.setEnabled(true);
                start.setBackgroundResource(R.drawable.btn_green_selector);
                commit.setEnabled(false);
                commit.setBackgroundResource(R.drawable.btn_gray_selector);
            }

        } else if (orderStatus == ORDER_FINISHED) {
            title.setText("查看保养工单");
            bottomOperationLayout.setVisibility(View.GONE);
        } else {
            // Reached for any state other than 0, 1 or 2, for example the -1 default when the
            // intent has no "orderStatus" extra.
            CustomToast.showToast(MaintainOrderOperationActivity.this, "工单状态异常", 2000);
            finish();
        }
    }

    private void scanCode() {
        Intent intent = new Intent();
        intent.setClass(MaintainOrderOperationActivity.this, QrCodeScanActivity.class);
        // Request code 1 is what onActivityResult checks before reading the scanned content.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 with the first result granted opens the scanner. Any other request code,
        // or a denial, shows the camera-denied toast.
        if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanCode();
        } else {
            CustomToast.showToast(MaintainOrderOperationActivity.this, "相机权限被拒绝", 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条形码返回
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                String ret = bundle.getString("content");

                if (ret != null && ret.contains("type=device")) {
                    // The payload is taken as the text after the last '='; with "type=device" in
                    // the string there are always at least two parts. A tail that is not a plain
                    // number is shown as a mismatch.
                    String[] sArray = ret.split("=");
                    // For content such as "a?type=device&id=42", the parts are "a?type",
                    // "device&id" and "42", so device 42 is requested.
                    String deviceId = sArray[sArray.length-1];
                    Long scannedId;
                    try {
                        scannedId = Long.valueOf(deviceId);
                    } catch (NumberFormatException e) {
                        showScanResult(false);
                        return;
                    }
                    progressHUD.show();
                    // The answer arrives in resultDeviceInfo, which decides whether the scanned
                    // device is this order's device.
                    devicePresenter.requestDeviceInfoById(scannedId);
                } else {
                    showScanResult(false);
                }
            } else {
                CustomToast.showToast(MaintainOrderOperationActivity.this, "数据异常");
            }
        }
    }

    /**
     * Builds the upload body {"id": orderId, "list": [...]} with one UploadMaintainBean per item,
     * in list order. The remark is sent only for failed items and is an empty string otherwise.
     * The last field is 1 only when the result is null, which the submit check in onClick has
     * already ruled out. For example, a failed item with remark "leak" becomes (id, false, "leak",
     * null), and a passed item becomes (id, true, "", null).
     */
    private void commitMaintain() {
        Map<String, Object> map = new HashMap<>();

        List<UploadMaintainBean> uploadList = new ArrayList<>();
        for (MaintainFlowBean bean : flowList) {
            if (bean.getInspectionIsPass() != null && !bean.getInspectionIsPass()) {
                commitResultContainsUnPass = true;
            }
            UploadMaintainBean uploadMaintainBean = new UploadMaintainBean(
                    bean.getId(),
                    bean.getInspectionIsPass(),
                    (bean.getInspectionIsPass() != null && !bean.getInspectionIsPass()) ? bean.getInspectionRemark() : "",
                    (bean.getInspectionIsPass() == null) ? 1 : null
            );
            uploadList.add(uploadMaintainBean);
        }
        map.put("list", uploadList);

        map.put("id", orderId);
        progressHUD.show();
        presenter.uploadMaintainDevice(map);
    }

    /**
     * List results are not used on this screen.
     */
    @Override
    public void resultDeviceCenterList(boolean success, List<WorkOrderBean> orders, String message) {

    }

    /**
     * Handles the order detail. A successful answer is first checked for reassignment, then
     * stored, the UI is re-rendered, and the list is built or refreshed. A failure hides the list
     * and bottom bar and shows the no-data layout.
     */
    @Override
    public void resultDeviceCenterDetail(boolean success, WorkOrderBean maintain, String message) {
        progressHUD.dismiss();
        if (success) {
            // An open order whose responsible user is no longer the current user closes the
            // screen. Finished orders skip this check, so they stay viewable.
            if (maintain.getWorkOrderState() != ORDER_FINISHED && maintain.getResponsibleUserId().longValue() != userId.longValue()) {
                CustomToast.showToast(MaintainOrderOperationActivity.this, "指派信息发生变更");
                finish();
                return;
            }
            maintainOrderData = maintain;
            deviceCode = maintain.getDeviceCode();
            // The server state replaces the intent state, and the buttons are rendered again to
            // match it.
            orderStatus = maintain.getWorkOrderState();
            checkOrderStatus2RenderUI();
            List<MaintainFlowBean> list = maintain.getMaintenanceRecordTableVOS();
            // A null or empty item list is treated like a failure: the no-data layout is shown and
            // no adapter is created.
            if (list != null && list.size() > 0) {
                flowList = list;

                // The adapter and its listener are created once and receive the state current at
                // that moment. Later responses only refresh the rows, while the detail callback
                // keeps reading the maintain and list objects of the response that created the
                // adapter.
                if (adapter == null) {
                    adapter = new MaintainAdapter(this, list, orderStatus);
                    adapter.setListener(new MaintainAdapter.OnMaintainOperationListener() {
                        @Override
                        public void onClickPass(int position) {
                            if (!hasStartedWhenExecute) {
                                showStartWarningWhenExecute();
                                return;
                            }

                            // Changes the shared bean and then redraws, so the later submit sees
                            // the new result without any copy step.
                            flowList.get(position).setInspectionIsPass(true);
                            adapter.refreshList(flowList);
                        }

                        @Override
                        public void onClickUnPass(int position) {
                            if (!hasStartedWhenExecute) {
                                showStartWarningWhenExecute();
                                return;
                            }

                            flowList.get(position).setInspectionIsPass(false);
                            adapter.refreshList(flowList);
                        }

                        @Override
                        public void onClickUndo(int position) {
                            if (!hasStartedWhenExecute) {
                                showStartWarningWhenExecute();
                                return;
                            }

                            // A null result counts as not filled in, which blocks submit until the
                            // item is marked again.
                            flowList.get(position).setInspectionIsPass(null);
                            adapter.refreshList(flowList);
                        }

                        @Override
                        public void onRemarkChanged(int position, String remark) {
                            // The remark is stored without a redraw, so the row being edited is
                            // not rebuilt while the user types.
                            flowList.get(position).setInspectionRemark(remark);
                            for (int i = 0; i < flowList.size(); i++) {
                                Log.e("tag", "#########" + flowList.get(i).getInspectionRemark());
                            }
                        }

                        @Override
                        public void onClickDetail(int position) {
                            // Builds label and value rows for CommonDetailShowActivity: first the
                            // order-level fields, then the fields of the tapped item.
                            ArrayList<CommonDetailShowBean> dataList = new ArrayList<>();
                            dataList.add(new CommonDetailShowBean("工单编号", maintain.getWorkOrderCode(), false));
                            // Type 0 is shown as maintenance, and every other value is shown as
                            // repair.
                            dataList.add(new CommonDetailShowBean("工单类型", maintain.getWorkOrderType() == 0 ? "保养" : "维修", false));
                            dataList.add(new CommonDetailShowBean("负责人", maintain.getResponsibleUserName(), false));

                            // A null or zero deadline shows the no-value text. Any other value is
                            // formatted down to the minute.
                            dataList.add(new CommonDetailShowBean("结束时间", (maintain.getDeadline() == null || maintain.getDeadline() == 0L) ? "暂无" : ToolUtils.getTime2Minute(maintain.getDeadline()), false));
                            dataList.add(new CommonDetailShowBean("维修工单", "无", true));

                            dataList.add(new CommonDetailShowBean("点检内容", list.get(position).getInspectionContent(), false));
                            dataList.add(new CommonDetailShowBean("检查标准", list.get(position).getInspectionCriterion(), false));
                            dataList.add(new CommonDetailShowBean("检查方式", list.get(position).getInspectWay(), false));
                            // Both null and false show as not passed, so an item that has not been
                            // filled in reads as failed on this page.
                            dataList.add(new CommonDetailShowBean("结果", (list.get(position).getInspectionIsPass() != null && list.get(position).getInspectionIsPass()) ? "通过" : "未通过", false));
                            dataList.add(new CommonDetailShowBean("备注", list.get(position).getInspectionRemark() == null ? "" : list.get(position).getInspectionRemark(), false));

                            Intent intent = new Intent();
                            intent.setClass(MaintainOrderOperationActivity.this, CommonDetailShowActivity.class);
                            intent.putExtra("title", "工单详情");
                            intent.putParcelableArrayListExtra("data", dataList);
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                } else {
                    adapter.refreshList(list);
                }

            } else {
                recyclerView.setVisibility(View.GONE);
                bottomOperationLayout.setVisibility(View.GONE);
                nodataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            bottomOperationLayout.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);

            // Messages containing "不存在" get a one-button dialog, whose button broadcasts a refresh
            // and closes the screen. Other messages only show a toast.
            if (message.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", message);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                        onRefresh();

                        finish();
                    });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(MaintainOrderOperationActivity.this, message, 2000);
            }
        }
    }

    /**
     * On success this broadcasts a refresh and returns RESULT_OK to the caller. The screen then
     * closes, either directly or through the repair prompt when a failed item was submitted. On
     * failure it reacts to the message the same way the detail failure does.
     */
    @Override
    public void resultDeviceCenterUpload(boolean success, String message) {
        progressHUD.dismiss();
        if (success) {

            onRefresh();

            setResult(RESULT_OK);
            CustomToast.showToast(MaintainOrderOperationActivity.this, "提交成功", 2000);
            if (commitResultContainsUnPass) {
                CommonSingleAlertDialogFragment dialogFragment = new CommonSingleAlertDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("content", "当前设备" + deviceCode + "所提交的保养工单中含有不通过项\n" + "是否创建维修工单?");
                dialogFragment.setArguments(bundle);
                // The confirm action opens the repair order screen, prefilled with this device and
                // the order's configured service type, worker and organization, and linked through
                // maintainOrderId. This screen closes either way.
                dialogFragment.setListener(() -> {
                        Intent intent = new Intent();
                        intent.setClass(MaintainOrderOperationActivity.this, RepairOrderDetailActivity.class);
                        intent.putExtra("orderPurpose", 23);
                        intent.putExtra("deviceCode", deviceCode);
                        intent.putExtra("arrayType", maintainOrderData.getConfigServiceType());

                        intent.putExtra("workerId", maintainOrderData.getConfigServiceWorkerId());
                        intent.putExtra("workerName", maintainOrderData.getConfigServiceWorkerName());
                        intent.putExtra("departmentId", maintainOrderData.getConfigServiceOrganizationId());
                        intent.putExtra("departmentName", maintainOrderData.getConfigServiceOrganizationName());
                        intent.putExtra("maintainOrderId", maintainOrderData.getId());
                        startActivity(intent);
                        finish();
                    });
                // Declining the repair order still closes the screen, because the submit has
                // already succeeded.
                dialogFragment.setCancelListener(() -> {
                        finish();
                    });
                dialogFragment.show(getSupportFragmentManager(), "");
            } else {
                finish();
            }
        } else {
            if (message.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", message);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                        onRefresh();

                        finish();
                    });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(MaintainOrderOperationActivity.this, message, 2000);
            }
        }
    }

    /**
     * Gives the same button state as the executing branch of checkOrderStatus2RenderUI, and also
     * sets the start flag so item edits are accepted.
     */
    @Override
    public void resultStartOrder(boolean success, String msg) {
        progressHUD.dismiss();
        if (success) {

            onRefresh();

            hasStartedWhenExecute = true;
            start.setEnabled(false);
            start.setBackgroundResource(R.drawable.btn_gray_selector);
            commit.setEnabled(true);
            commit.setBackgroundResource(R.drawable.btn_blue_selector);
        } else {
            CustomToast.showToast(MaintainOrderOperationActivity.this, msg, 2000);
        }
    }

    @Override
    public void onClick(View view) {
        // The start button sends the start request. The submit button checks every item and
        // uploads only if all of them have a result.
        switch (view.getId()) {
            case R.id.device_center_operation_start_btn:
                progressHUD.show();
                presenter.requestStartOrder(orderId);
                break;
            case R.id.device_center_operation_submit_btn:
                for (MaintainFlowBean bean : flowList) {
                    // The first item with no result shows a dialog and returns, so nothing is sent
                    // and commitResultContainsUnPass is left unchanged.
                    if (bean.getInspectionIsPass() == null) {
                        CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", "当前有保养项未填写结果");
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), "");
                        return;
                    }
                }
                commitMaintain();
                break;
            default:
                break;
        }
    }

    /**
     * Shown when an item is tapped before the order counts as started.
     */
    private void showStartWarningWhenExecute() {
        CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", "请先点击开始执行");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Posts a new DeviceInfoByScanActivity.DeviceInfoByScanBean on the default EventBus, so any
     * subscriber to that type is notified. It runs after a start, an upload, or a "not found"
     * answer.
     */
    private void onRefresh() {
        Log.e("tag", "--on refresh--");
        EventBus.getDefault().post(new DeviceInfoByScanActivity.DeviceInfoByScanBean());
    }

    /**
     * Checks the scanned device in a fixed order: missing data, deleted, disabled, subscription
     * mismatch, and finally a code comparison. The first failed check shows its own message and
     * stops. Only a device that passes all of them and has this order's device code is reported as
     * a match.
     */
    @Override
    public void resultDeviceInfo(boolean success, DeviceInfo deviceInfo, List<DeviceMaintainAndRepairInfo> maintainOrders, List<DeviceMaintainAndRepairInfo> repairOrders, List<DeviceUseCountBean> deviceCountList, List<DeviceBoundToolBean> deviceBoundToolList, List<DeviceMaintainAndRepairInfo> deviceScheMaintainList, String message) {
        progressHUD.dismiss();
        if (success) {
            if (deviceInfo == null || deviceInfo.getDeviceCode() == null) {
                showScanResult(false);
                return;
            }

            if (deviceInfo.isDeleted() != null && deviceInfo.isDeleted()) {
                showScanResult(false, "无法获取该设备信息");
                return;
            }

            // Only the value 1 counts as disabled, and null is treated as enabled.
            if (deviceInfo.isDisabled() != null && deviceInfo.isDisabled() == 1) {
                showScanResult(false, "该设备已停用");
                return;
            }

            // 验证二维码所属企业和当前用户所属企业是否一致
            if (subscriptionId == null || deviceInfo.getSubscriptionId() == null || subscriptionId.longValue() != deviceInfo.getSubscriptionId().longValue()) {
                showScanResult(false, "订阅号不匹配");
                return;
            }

            // If the order detail never loaded, deviceCode is null and equals returns false, so
            // the scan reports a mismatch.
            if (deviceInfo.getDeviceCode().equals(deviceCode)) {
                showScanResult(true);
            } else {
                showScanResult(false);
            }
        } else {
            if (message.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", message);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                        onRefresh();

                        finish();
                    });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(MaintainOrderOperationActivity.this, message, 2000);
            }
        }
    }

    /**
     * Shows a one-button dialog with a success or failure image. On failure, a null message falls
     * back to the generic mismatch text.
     */
    private void showScanResult(boolean result, String errorMsg) {
        CommonSingleButtonWithImageDialogFragment fragment = new CommonSingleButtonWithImageDialogFragment();
        Bundle bundle = new Bundle();
        if (result) {
            bundle.putInt("image", R.mipmap.icon_true);
            bundle.putString("content", "匹配成功");
        } else {
            bundle.putInt("image", R.mipmap.icon_false);
            bundle.putString("content", errorMsg == null ? "匹配失败" : errorMsg);
        }
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Used where no specific failure reason exists, so the default mismatch text is shown.
     */
    private void showScanResult(boolean result) {
        showScanResult(result, null);
    }

}
