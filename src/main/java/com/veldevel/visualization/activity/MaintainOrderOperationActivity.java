/*
 * Drives one maintenance work order's checklist screen. The user starts the order, marks each item
 * pass, fail or undo, confirms the device by scanning its QR code, and submits the results.
 * onCreate reads the status and order id from the intent and requests the order detail.
 * resultDeviceCenterDetail stores the order, status, device code and checklist, then builds the
 * adapter. The start button calls requestStartOrder, and resultStartOrder unlocks editing and the
 * commit button. commit checks that every item has a result, and commitMaintain uploads them.
 * resultDeviceCenterUpload may then offer to open a repair order. The adapter callbacks edit the
 * shared flowList in place, and hasStartedWhenExecute gates those edits.
 */
package com.veldevel.visualization.activity;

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
import com.veldevel.visualization.adapter.MaintainAdapter;
import com.veldevel.visualization.bean.CommonDetailShowBean;
import com.veldevel.visualization.bean.DeviceBoundToolBean;
import com.veldevel.visualization.bean.DeviceInfo;
import com.veldevel.visualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.visualization.bean.DeviceUseCountBean;
import com.veldevel.visualization.bean.MaintainFlowBean;
import com.veldevel.visualization.bean.UploadMaintainBean;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment;
import com.veldevel.visualization.fragment.CommonSingleButtonWithImageDialogFragment;
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageDialogFragment;
import com.veldevel.visualization.interfaces.IDeviceCenterView;
import com.veldevel.visualization.interfaces.IDeviceView;
import com.veldevel.visualization.presenter.DeviceCenterPresenter;
import com.veldevel.visualization.presenter.DevicePresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter responses come back through the IDeviceCenterView and IDeviceView callbacks below;
 * button taps come through onClick.
 */
public class MaintainOrderOperationActivity extends BaseActivity implements IDeviceCenterView, View.OnClickListener, IDeviceView {

    /**
     * Read from the last stored user when the activity is constructed. resultDeviceInfo compares
     * it with the scanned device's subscription.
     */
    private final Long subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId;
    /**
     * Compared with the order's responsible user in resultDeviceCenterDetail to notice that the
     * order has been reassigned.
     */
    private final Long userId = UserDataHelper.getInstance().getLastUser().userId;
    /**
     * Status values shared by the "orderStatus" intent extra and getWorkOrderState, which
     * checkOrderStatus2RenderUI branches on.
     */
    public static final int ORDER_NOT_START = 0;
    public static final int ORDER_FINISHED = 1;
    public static final int ORDER_EXECUTING = 2;

    private RecyclerView recyclerView;
    private MaintainAdapter adapter;
    private LinearLayout nodataLayout;
    private LinearLayout bottomOperationLayout;
    private TextView commit;
    private TextView start;

    /**
     * 0未开始1已完成2执行中
     */
    private int orderStatus;
    private Long orderId;
    private KProgressHUD progressHUD;
    private DeviceCenterPresenter presenter;
    private DevicePresenter devicePresenter;
    /**
     * The same list object is handed to the adapter, so the callbacks change its items and then
     * refresh. It stays null until a detail response with a non-empty list arrives.
     */
    private List<MaintainFlowBean> flowList;

    /**
     * Set in commitMaintain when any item is marked false, then read after the upload to decide
     * whether to offer a repair order.
     */
    private boolean commitResultContainsUnPass;
    private WorkOrderBean maintainOrderData;
    private String deviceCode;

    private ImageView rightFunc;
    private TextView title;
    /**
     * Pass, fail and undo are refused until this is true. It becomes true when the order is
     * already executing or when the start request succeeds.
     */
    private boolean hasStartedWhenExecute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which falls to the last branch of checkOrderStatus2RenderUI;
        // that branch shows a toast and closes the screen.
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        orderId = getIntent().getLongExtra("orderId", -1);
        getIntent().hasExtra("needCheckUserId");
        setContentView(R.layout.activity_call_and_delivery);

        // The UI is first drawn from the intent's status. The detail response draws it again from
        // the server's status.
        initView();
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new DeviceCenterPresenter(this, this);
        devicePresenter = new DevicePresenter(this, this);
        // Dismissed in resultDeviceCenterDetail, on both success and failure.
        progressHUD.show();
        presenter.requestMaintainDeviceDetail(orderId);
    }

    /**
     * 初始化view和点击事件
     */
    private void initView() {
        recyclerView = findViewById(R.id.department_text);
        nodataLayout = findViewById(R.id.dependency_ordering);
        bottomOperationLayout = findViewById(R.id.department);
        ConstraintLayout titleLayout = findViewById(R.id.description_tv);
        ImageView backView = titleLayout.findViewById(R.id.common_filter_item_name);
        rightFunc = titleLayout.findViewById(R.id.common_filter_item_pop_window);
        // Back closes the screen without setting a result.
        backView.setOnClickListener(v -> finish());
        title = titleLayout.findViewById(R.id.common_single_string_text_recycler_view);
        commit = findViewById(R.id.common_upload_fake_modify_text);
        commit.setOnClickListener(this);
        start = findViewById(R.id.description_et);
        start.setOnClickListener(this);
        // Must run after title, rightFunc, start and commit are bound, because it changes all of
        // them.
        checkOrderStatus2RenderUI();
    }

    /**
     * 错误状态、执行状态-显示一些按钮
     */
    private void checkOrderStatus2RenderUI() {
        // Not-started and executing orders both get the scan button; they differ only in which
        // bottom button is enabled.
        if (orderStatus == ORDER_NOT_START || orderStatus == ORDER_EXECUTING) {
            title.setText("执行保养工单");
            rightFunc.setImageResource(R.mipmap.icon_main_3);
            rightFunc.setVisibility(View.VISIBLE);
            //右上角扫码
            rightFunc.setOnClickListener(v -> {
                //权限申请
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 100 is matched in onRequestPermissionsResult, which opens the
                    // scanner when permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                } else {
                    scanCode();
                }
            });
            //按钮
            if (orderStatus == ORDER_EXECUTING) {
                // The order already runs on the server, so item edits are allowed at once: start
                // is disabled and commit is enabled.
                hasStartedWhenExecute = true;
                start.setEnabled(false);
                start.setBackgroundResource(R.drawable.btn_blue_stroke_rectangle_selector);
                commit.setEnabled(true);
                commit.setBackgroundResource(R.drawable.blue_dot);
            } else {
                // A not-started order can only be started. commit stays disabled until
                // resultStartOrder succeeds.
                start.setEnabled(true);
                start.setBackgroundResource(com.king.zxing.R.drawable.btn_checkbox_checked_mtrl);
                commit.setEnabled(false);
                commit.setBackgroundResource(R.drawable.btn_blue_stroke_rectangle_selector);
            }
        } else if (orderStatus == ORDER_FINISHED) {
            title.setText("查看保养工单");
            // A finished order is read-only: the bottom bar is hidden and no scan handler is
            // attached.
            bottomOperationLayout.setVisibility(View.GONE);
        } else {
            // Any other value, including -1 from a missing extra, closes the screen.
            CustomToast.showToast(this, "工单状态异常", 2000);
            finish();
        }
    }

    /**
     * 扫码
     */
    private void scanCode() {
        Intent intent = new Intent();
        intent.setClass(this, QrCodeScanActivity.class);
        // Request code 1 is checked in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first grant result is read. Every outcome
        // other than a grant for code 100 shows the camera-denied toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanCode();
        } else {
            CustomToast.showToast(this, "相机权限被拒绝", 2000);
        }
    }

    /**
     * 扫码结果回调，设备二维码则请求设备信息，否则提示匹配失败
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                CustomToast.showToast(this, "数据异常");
                return;
            }
            // The scanner returns its text under "content" inside a bundle stored as the "data"
            // extra.
            Bundle mExtras = data.getBundleExtra("data");
            String scanResult = mExtras.getString("content");
            // Only text containing "type=device" is sent to devicePresenter. Anything else,
            // including null, shows a match failure without a network call.
            if (scanResult != null && scanResult.contains("type=device")) {
                progressHUD.show();
                devicePresenter.requestDeviceInfoByUrl(scanResult);
            } else {
                showScanResult(false);
            }
        }
    }

    /**
     * 提交保养结果
     */
    private void commitMaintain() {
        // The upload body holds "list" (one UploadMaintainBean per checklist item) and "id" (this
        // order).
        Map<String, Object> body = new HashMap<>();
        List<UploadMaintainBean> beanList = new ArrayList<>();
        for (MaintainFlowBean bean : flowList) {
            // A remark is sent only for failed items, and the last argument is 1 only when no
            // result is set. Example: items [true, false with remark "x"] become (id1, true, "",
            // null) and (id2, false, "x", null), and the unpass flag turns true.
            if (bean.getInspectionIsPass() != null && !bean.getInspectionIsPass()) {
                commitResultContainsUnPass = true;
            }
            beanList.add(new UploadMaintainBean(bean.getId(), bean.getInspectionIsPass(), (bean.getInspectionIsPass() != null && !bean.getInspectionIsPass()) ? bean.getInspectionRemark() : "", bean.getInspectionIsPass() == null ? Integer.valueOf(1) : null));
        }
        body.put("list", beanList);
        body.put("id", orderId);
        progressHUD.show();
        // The answer arrives in resultDeviceCenterUpload, which dismisses the progress HUD.
        presenter.uploadMaintainDevice(body);
    }

    @Override
    public void resultDeviceCenterList(boolean result, List<WorkOrderBean> resultList, String errorMsg) {

    }

    @Override
    public void resultDeviceCenterDetail(boolean result, WorkOrderBean orderData, String errorMsg) {
        progressHUD.dismiss();
        if (result) {
            //判定工单显示的指派人是否是当前登录的用户
            if (orderData.getWorkOrderState() != 1 && orderData.getResponsibleUserId().longValue() != userId.longValue()) {
                CustomToast.showToast(this, "指派信息发生变更");
                finish();
                return;
            }
            maintainOrderData = orderData;
            deviceCode = orderData.getDeviceCode();
            // The server's state replaces the intent's value, and the UI is drawn again so the
            // buttons match it.
            orderStatus = orderData.getWorkOrderState();
            checkOrderStatus2RenderUI();
            List<MaintainFlowBean> list = orderData.getMaintenanceRecordTableVOS();
            // A null or empty checklist shows the no-data layout and hides the bottom bar.
            // flowList keeps its earlier value in that case.
            if (list != null && list.size() > 0) {
                flowList = list;
                // The adapter is created only once, with the status current at that time. Later
                // detail responses only hand it the new list.
                if (adapter == null) {
                    adapter = new MaintainAdapter(this, list, orderStatus);
                    adapter.setListener(new MaintainAdapter.OnMaintainOperationListener() {
                        @Override
                        public void onClickPass(int position) {
                            // Each edit callback shows the start warning and changes nothing until
                            // the order has been started.
                            if (!hasStartedWhenExecute) {
                                showStartWarningWhenExecute();
                                return;
                            }
                            // The shared item is changed first, then the adapter is refreshed so
                            // the row shows the new state.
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
                            // A null result counts as not filled in, which blocks commit in
                            // onClick.
                            flowList.get(position).setInspectionIsPass(null);
                            adapter.refreshList(flowList);
                        }

                        @Override
                        public void onRemarkChanged(int position, String remark) {
                            // Remarks are stored even before the order is started, and no refresh
                            // is triggered.
                            flowList.get(position).setInspectionRemark(remark);
                            for (int i = 0; i < flowList.size(); i++) {
                                Log.e("tag", "#########" + flowList.get(i).getInspectionRemark());
                            }
                        }

                        @Override
                        public void onClickDetail(int position) {
                            // This local list hides the field of the same name. It is built from
                            // orderData and the list captured from this response.
                            ArrayList<CommonDetailShowBean> flowList = new ArrayList<>();
                            flowList.add(new CommonDetailShowBean("工单编号", orderData.getWorkOrderCode(), false));
                            flowList.add(new CommonDetailShowBean("工单类型", orderData.getWorkOrderType() == 0 ? "保养" : "维修", false));
                            flowList.add(new CommonDetailShowBean("负责人", orderData.getResponsibleUserName(), false));
                            // A deadline that is null or 0 shows a placeholder; any other value is
                            // formatted to the minute by ToolUtils.getTime2Minute.
                            flowList.add(new CommonDetailShowBean("结束时间", orderData.getDeadline() == null || orderData.getDeadline() == 0 ? "暂无" : ToolUtils.getTime2Minute(orderData.getDeadline()), false));
                            flowList.add(new CommonDetailShowBean("维修工单", "无", true));
                            flowList.add(new CommonDetailShowBean("点检内容", list.get(position).getInspectionContent(), false));
                            flowList.add(new CommonDetailShowBean("检查标准", list.get(position).getInspectionCriterion(), false));
                            flowList.add(new CommonDetailShowBean("检查方式", list.get(position).getInspectWay(), false));
                            flowList.add(new CommonDetailShowBean("结果", (list.get(position).getInspectionIsPass() != null && list.get(position).getInspectionIsPass()) ? "通过" : "未通过", false));
                            flowList.add(new CommonDetailShowBean("备注", list.get(position).getInspectionRemark() == null ? "" : list.get(position).getInspectionRemark(), false));
                            Intent intent = new Intent();
                            intent.setClass(MaintainOrderOperationActivity.this, CommonDetailShowActivity.class);
                            intent.putExtra("title", "工单详情");
                            // putParcelableArrayListExtra takes an ArrayList of Parcelable, so
                            // CommonDetailShowBean must implement Parcelable.
                            intent.putParcelableArrayListExtra("data", flowList);
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // The list scrolls vertically and is not reversed.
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
            // On a failed detail request the list and bottom bar are hidden, whatever the error.
            recyclerView.setVisibility(View.GONE);
            bottomOperationLayout.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            //工单不存在
            if (errorMsg.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", errorMsg);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                    onRefresh();
                    finish();
                });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(this, errorMsg, 2000);
            }
        }
    }

    @Override
    public void resultDeviceCenterUpload(boolean result, String errorMsg) {
        progressHUD.dismiss();
        if (result) {
            // Other screens are notified and the caller gets RESULT_OK before this screen closes.
            onRefresh();
            setResult(RESULT_OK);
            CustomToast.showToast(this, "提交成功", 2000);
            // If any item failed, the user is asked whether to create a repair order. Confirming
            // opens RepairOrderDetailActivity, and cancelling just closes the screen.
            if (commitResultContainsUnPass) {
                CommonSingleAlertDialogFragment fragment = new CommonSingleAlertDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("content", "当前设备" + deviceCode + "所提交的保养工单中含有不通过项\n是否创建维修工单?");
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                    Intent intent = new Intent();
                    intent.setClass(this, RepairOrderDetailActivity.class);
                    intent.putExtra("orderPurpose", 23);
                    intent.putExtra("deviceCode", deviceCode);
                    // These extras are copied from maintainOrderData, which the detail response
                    // set before the order could be started or submitted.
                    intent.putExtra("arrayType", maintainOrderData.getConfigServiceType());
                    intent.putExtra("workerId", maintainOrderData.getConfigServiceWorkerId());
                    intent.putExtra("workerName", maintainOrderData.getConfigServiceWorkerName());
                    intent.putExtra("departmentId", maintainOrderData.getConfigServiceOrganizationId());
                    intent.putExtra("departmentName", maintainOrderData.getConfigServiceOrganizationName());
                    intent.putExtra("maintainOrderId", maintainOrderData.getId());
                    startActivity(intent);
                    finish();
                });
                // Both dialog outcomes end by closing this screen.
                fragment.setCancelListener(this::finish);
                fragment.show(getSupportFragmentManager(), "");
            } else {
                finish();
            }
        } else {
            //工单不存在
            if (errorMsg.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", errorMsg);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                    onRefresh();
                    finish();
                });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(this, errorMsg, 2000);
            }
        }
    }

    @Override
    public void resultStartOrder(boolean result, String errorMsg) {
        progressHUD.dismiss();
        if (result) {
            //通知列表刷新
            onRefresh();
            hasStartedWhenExecute = true;
            start.setEnabled(false);
            start.setBackgroundResource(R.drawable.btn_blue_stroke_rectangle_selector);
            commit.setEnabled(true);
            commit.setBackgroundResource(R.drawable.blue_dot);
        } else {
            CustomToast.showToast(this, errorMsg, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        // description_et is the start button and common_upload_fake_modify_text is the commit
        // button, both bound in initView.
        switch (v.getId()) {
            case R.id.description_et:
                progressHUD.show();
                presenter.requestStartOrder(orderId);
                break;
            case R.id.common_upload_fake_modify_text:
                // Every item needs a result. The first item without one opens a dialog and stops
                // the submit.
                for (MaintainFlowBean bean : flowList) {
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
        }
    }

    /**
     * Shown by the pass, fail and undo callbacks when the order has not been started yet.
     */
    private void showStartWarningWhenExecute() {
        CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", "请先点击开始执行");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    private void onRefresh() {
        Log.e("tag", "--on refresh--");
        // Posts an empty DeviceInfoByScanBean so that EventBus subscribers reload their data. No
        // order data is carried.
        EventBus.getDefault().post(new DeviceInfoByScanActivity.DeviceInfoByScanBean());
    }

    /**
     * Success shows a fixed image and text. Failure shows errorMsg, or a default text when
     * errorMsg is null.
     */
    private void showScanResult(boolean result, String errorMsg) {
        CommonSingleButtonWithImageDialogFragment fragment = new CommonSingleButtonWithImageDialogFragment();
        Bundle bundle = new Bundle();
        if (result) {
            bundle.putInt("image", R.mipmap.icon_tab_bar_item1_s);
            bundle.putString("content", "匹配成功");
        } else {
            bundle.putInt("image", R.mipmap.icon_chart_3);
            bundle.putString("content", errorMsg == null ? "匹配失败" : errorMsg);
        }
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void resultDeviceInfo(boolean result, DeviceInfo deviceInfo, List<DeviceMaintainAndRepairInfo> maintainInfos, List<DeviceMaintainAndRepairInfo> repairInfos, List<DeviceUseCountBean> deviceUseCountList, List<DeviceBoundToolBean> deviceBindToolsList, String errorMsg) {
        // Dismisses the progress HUD shown in onActivityResult before the device request.
        progressHUD.dismiss();
        if (result) {
            // Checks run in this order: a missing code, a deleted device, a disabled device (value
            // 1), a subscription mismatch, then a code comparison. Example: an enabled device in
            // the same subscription with code "A", scanned for an order of device "B", gets the
            // plain failure.
            if (deviceInfo == null || deviceInfo.getDeviceCode() == null) {
                showScanResult(false);
            } else if (deviceInfo.isDeleted() != null && deviceInfo.isDeleted()) {
                showScanResult(false, "无法获取该设备信息");
            } else if (deviceInfo.isDisabled() != null && deviceInfo.isDisabled() == 1) {
                showScanResult(false, "该设备已停用");
            } else if (subscriptionId == null || deviceInfo.getSubscriptionId() == null || subscriptionId.longValue() != deviceInfo.getSubscriptionId().longValue()) {
                showScanResult(false, "订阅号不匹配");
            } else if (deviceInfo.getDeviceCode().equals(deviceCode)) {
                showScanResult(true);
            } else {
                showScanResult(false);
            }
        } else {
            //设备不存在
            if (errorMsg.contains("不存在")) {
                CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", errorMsg);
                fragment.setArguments(bundle);
                fragment.setListener(() -> {
                    //通知列表刷新
                    onRefresh();
                    finish();
                });
                fragment.show(getSupportFragmentManager(), "");
            } else {
                CustomToast.showToast(this, errorMsg, 2000);
            }
        }
    }

    /**
     * Passes null, so a failure uses the default text.
     */
    private void showScanResult(boolean result) {
        showScanResult(result, null);
    }

    /**
     * This callback is required by IDeviceView but does nothing here.
     */
    @Override
    public void resultUpdateDeviceUseCount(boolean result, String errorMsg) {

    }
}
