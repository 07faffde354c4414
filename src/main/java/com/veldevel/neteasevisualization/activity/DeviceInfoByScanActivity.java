/*
 * Shows one device's details, opened with a deviceId extra. onCreate wires the views, shows a
 * progress HUD and asks DevicePresenter for the device. resultDeviceInfo, the IDeviceView
 * callback, either closes the page through a dialog or fills the header texts and four lists. A
 * device is rejected when it is null, deleted, disabled or from another subscription. The lists
 * are bound tools and the maintenance, repair and check records split from allRecords by type,
 * each cut to a null row plus at most three entries. Tool unbinding goes through ToolPresenter
 * after a confirm dialog, and an EventBus post of DeviceInfoByScanBean reloads the same device.
 */
package com.veldevel.neteasevisualization.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.DeviceBoundToolInDeviceDetailPageAdapter;
import com.veldevel.neteasevisualization.adapter.DeviceInfoScanAdapter;
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean;
import com.veldevel.neteasevisualization.bean.DeviceInfo;
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean;
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean;
import com.veldevel.neteasevisualization.bean.ToolBean;
import com.veldevel.neteasevisualization.bean.ToolDetailBean;
import com.veldevel.neteasevisualization.bean.ToolTypeBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment;
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment;
import com.veldevel.neteasevisualization.fragment.DeviceListFragment;
import com.veldevel.neteasevisualization.interfaces.IDeviceView;
import com.veldevel.neteasevisualization.interfaces.IToolView;
import com.veldevel.neteasevisualization.presenter.DevicePresenter;
import com.veldevel.neteasevisualization.presenter.ToolPresenter;
import com.veldevel.neteasevisualization.ui.activity.AddBaoYangTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.AddDianJianTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.AddWeiXiuTaskActivity;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceInfoByScanActivity extends BaseActivity implements IDeviceView, View.OnClickListener, IToolView {
    private final Long userId = UserDataHelper.getInstance().getLastUser().userId;
    /**
     * Read once from the last stored user when the activity is constructed. resultDeviceInfo
     * refuses any device whose subscription id is null or differs from this one, and a null value
     * here refuses every device.
     */
    private final Long subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId;
    private final boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader;

    private TextView deviceName, deviceCode, deviceModel, deviceWarranty, moreUseCount;
    private TextView totalUseCountTag, maintainTag, repairTag, checkTag;
    private LinearLayout useCountRVLayout, maintainRVLayout, repairRVLayout, checkRVLayout;
    private TextView maintainRecent3Tag, repairRecent3Tag, checkRecent3Tag;
    private View separateView1, separateView2;

    private LinearLayout deviceAddBindTool;
    /**
     * Shows the bound tools; its data is set in resultDeviceInfo, and the unbind child click reads
     * the tool id back from that same data.
     */
    private DeviceBoundToolInDeviceDetailPageAdapter deviceBoundToolAdapter;

    //保养
    private TextView addMaintain;   //增加保养
    private RecyclerView maintainRV;
    private DeviceInfoScanAdapter adapterMaintain; //保养信息展示列表

    //维修
    private TextView addRepair; //添加维修
    private RecyclerView repairRV;
    private DeviceInfoScanAdapter adapterRepair; //维修信息展示列表

    private TextView addCheck;  //增加点检
    private RecyclerView checkRV;   //点检信息展示列表
    private DeviceInfoScanAdapter adapterCheck;

    /**
     * Hold the lists last handed to the adapters, each with a null inserted at index 0; they are
     * the very list objects the callback received, so that insert changes the caller's lists too.
     */
    private List<DeviceMaintainAndRepairInfo> maintainList, repairList, checkList;

    private RecyclerView useCountRecordRV;  //使用记录信息展示列表

    /**
     * Reused for every reload and for tool unbinding.
     */
    private Long deviceId;
    /**
     * The limit counts the null at index 0, so each list shows that row plus at most three
     * records.
     */
    private final static int SHOW_ITEM_COUNT = 4;   //最多可封面展示的保养和维修的信息条数

    private final static int REPAIR_UN_FINISH = 0;  //维修任务未完成
    private final static int REPAIR_FINISH = 1; //维修任务已完成

    private final static int ORDER_UN_START = 0;    //未开始
    private final static int ORDER_FINISH = 1;  //任务完成
    private final static int ORDER_EXECUTING = 2;   //执行中
    private final static int ORDER_PAUSE = 3;   //暂停

    /**
     * Stays null until a response passes every check in resultDeviceInfo; onClick refuses to act
     * while it is null.
     */
    private DeviceInfo deviceInfoData;
    private KProgressHUD progressHUD;
    private ToolPresenter toolPresenter;
    private DevicePresenter presenter;
    /**
     * The bound-tool list with the null at index 0, kept whole so the more button can hand every
     * tool to DeviceBoundToolActivity; null until a non-empty tool list has arrived.
     */
    private ArrayList<DeviceBoundToolBean> toolRecords;
    private List<DeviceUseCountBean> useCountBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_by_scan);

        // A missing extra gives 0, which is still sent to the presenter as the device id.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        toolPresenter = new ToolPresenter(this, this);
        presenter = new DevicePresenter(this, this);
        progressHUD = ToolUtils.initProgressHUD(this);


        // initView must run before the request so the views and adapters exist when
        // resultDeviceInfo fills them; resultDeviceInfo dismisses the HUD shown here.
        initView();
        progressHUD.show();
        presenter.requestDeviceInfoById(deviceId);
    }
    private void initView() {
        ConstraintLayout toolBar = findViewById(R.id.device_info_by_scan_tool_bar);
        TextView centerTittle = toolBar.findViewById(R.id.common_title);
        centerTittle.setText("设备详情");
        ImageView back = toolBar.findViewById(R.id.common_left);
        // The shared toolbar's left image only closes the page.
        back.setOnClickListener(v -> finish());

        addMaintain = findViewById(R.id.device_info_scan_add_maintain);
        addMaintain.setOnClickListener(this);
        maintainRV = findViewById(R.id.device_info_maintain_recycler_view);

        addRepair = findViewById(R.id.device_info_scan_add_repair);
        addRepair.setOnClickListener(this);
        repairRV = findViewById(R.id.device_info_repair_recycler_view);

        addCheck = findViewById(R.id.device_info_scan_add_check);
        addCheck.setOnClickListener(this);
        checkRV = findViewById(R.id.device_info_check_recycler_view);

        deviceName = findViewById(R.id.device_info_name);
        deviceCode = findViewById(R.id.device_info_code);
        deviceModel = findViewById(R.id.device_info_model);
        deviceWarranty = findViewById(R.id.device_info_warranty);
        moreUseCount = findViewById(R.id.device_info_more_use_count);
        moreUseCount.setOnClickListener(this);
        useCountRecordRV = findViewById(R.id.device_info_use_count_list);

        deviceAddBindTool = findViewById(R.id.device_add_bind_tool);
        deviceAddBindTool.setOnClickListener(this);

        //设置标题的标识
        totalUseCountTag = findViewById(R.id.device_info_use_count_tag);
        maintainTag = findViewById(R.id.device_info_maintain_tag);
        repairTag = findViewById(R.id.device_info_repair_tag);
        checkTag = findViewById(R.id.device_info_check_tag);
        useCountRVLayout = findViewById(R.id.device_info_use_count_layout);
        maintainRVLayout = findViewById(R.id.device_info_maintain_layout);
        repairRVLayout = findViewById(R.id.device_info_repair_layout);
        checkRVLayout = findViewById(R.id.device_info_check_layout);
        separateView1 = findViewById(R.id.device_info_gray_view1);
        separateView2 = findViewById(R.id.device_info_gray_view2);

        maintainRecent3Tag = findViewById(R.id.maintain_recent3_tag);
        repairRecent3Tag = findViewById(R.id.repair_recent3_tag);
        checkRecent3Tag = findViewById(R.id.check_recent3_tag);

        maintainRV.setHasFixedSize(true);
        repairRV.setHasFixedSize(true);
        checkRV.setHasFixedSize(true);
        useCountRecordRV.setHasFixedSize(true);

        //设置保养信息展示列表
        adapterMaintain = new DeviceInfoScanAdapter(this, null);
        maintainRV.setAdapter(adapterMaintain);
        // Each adapter gets its own inflated empty view, since a View can sit in only one parent
        // at a time.
        View emptyViewCheck = LayoutInflater.from(this).inflate(R.layout.common_no_data, null);
        adapterMaintain.setEmptyView(emptyViewCheck);

        maintainRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterMaintain.setOnItemClickListener((adapter, view, position) -> {

        });

        //使用记录信息展示列表
        deviceBoundToolAdapter = new DeviceBoundToolInDeviceDetailPageAdapter(null);
        View useCountView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null);
        deviceBoundToolAdapter.setEmptyView(useCountView);
        useCountRecordRV.setAdapter(deviceBoundToolAdapter);
        useCountRecordRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Only taps on the unbind_device child view reach the listener below.
        deviceBoundToolAdapter.addChildClickViewIds(R.id.unbind_device);   //解绑
        deviceBoundToolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonSingleAlertDialogFragment fragment = new CommonSingleAlertDialogFragment();
            Bundle bundle = new Bundle();
            String tip = "确定解绑该工具?";
            bundle.putString("content", tip);
            fragment.setArguments(bundle);
            // Runs only when the user confirms; it shows the HUD and sends the unbind with this
            // page's deviceId.
            fragment.setListener(() -> {
                progressHUD.show();
                // The tool is looked up at confirm time from the adapter's current data, so
                // position must still index a non-null row then.
                long toolId = deviceBoundToolAdapter.getData().get(position).getToolId();
                toolPresenter.deviceToolUnbind(toolId, deviceId);
            });
            fragment.show(getSupportFragmentManager(), "");
        });


        //设置维修信息展示列表
        adapterRepair = new DeviceInfoScanAdapter(this, null);
        View repairEmptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null);
        adapterRepair.setEmptyView(repairEmptyView);
        repairRV.setAdapter(adapterRepair);
        repairRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterRepair.setOnItemClickListener((adapter, view, position) -> {

        });

        //设置点检信息展示列表
        adapterCheck = new DeviceInfoScanAdapter(this, null);
        checkRV.setAdapter(adapterCheck);
        View checkEmptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null);
        adapterCheck.setEmptyView(checkEmptyView);

        checkRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterCheck.setOnItemClickListener((adapter, view, position) -> {

        });
        // Registered here and unregistered in onDestroy; without it refreshDeviceInfo never
        // receives DeviceInfoByScanBean posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows a one-button dialog with the given content; its listener finishes the activity, so
     * every rejected device leads back to the previous screen.
     */
    private void showErrorTip2ReturnBack(String content) {
        CommonSingleButtonWithoutImageDialogFragment fragment = new CommonSingleButtonWithoutImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        fragment.setListener(() -> {
            finish();
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 这里是请求设备的详细信息和工单信息。
     * 设备详细信息：可分为两个部分：设备本身属性信息，设备使用次数情况
     * 设备工单情况：设备工单一共有三种：设备维修，设备保养，设备点检
     */
    @Override
    public void resultDeviceInfo(boolean success, DeviceInfo deviceInfoData, List<DeviceMaintainAndRepairInfo> maintainList, List<DeviceMaintainAndRepairInfo> repairList, List<DeviceUseCountBean> useCountList, List<DeviceBoundToolBean> toolList, List<DeviceMaintainAndRepairInfo> allRecords, String msg) {
        // Dismissed first so the HUD is hidden on every path, including the early returns and the
        // failure branch.
        progressHUD.dismiss();
        if (success) {
            // A successful call with no device: the device list is told to refresh and the page
            // closes.
            if (deviceInfoData == null) {
                EventBus.getDefault().post(new DeviceListFragment.EBRefreshDeviceList());
                showErrorTip2ReturnBack("数据异常");
                return;
            }
            // isDeleted is a nullable Boolean, so null counts as not deleted.
            if (deviceInfoData.isDeleted() != null && deviceInfoData.isDeleted()) {
                EventBus.getDefault().post(new DeviceListFragment.EBRefreshDeviceList());
                showErrorTip2ReturnBack("无法获取该设备信息");
                return;
            }
            // isDisabled is compared with 1; null or any other value lets the device through.
            if (deviceInfoData.isDisabled() != null && deviceInfoData.isDisabled() == 1) {
                showErrorTip2ReturnBack("该设备已停用");
                return;
            }
            if (deviceInfoData.isDisabled() != null && deviceInfoData.isDisabled() == 1) {
                // 停用设备屏蔽绑定工具和添加维修任务按钮
                deviceAddBindTool.setVisibility(View.GONE);
                addRepair.setVisibility(View.GONE);
            }
            // Comparing longValue avoids Long reference equality, which fails for boxed values
            // outside the small cached range; two separate Long objects holding 1000 are != yet
            // their longValue are equal.
            if (subscriptionId == null || deviceInfoData.getSubscriptionId() == null || deviceInfoData.getSubscriptionId().longValue() != subscriptionId.longValue()) {
                showErrorTip2ReturnBack("订阅号不匹配");
                return;
            }

            // Stream filtering needs API 24 (N). Type 0 goes to repair, 1 to maintain and 2 to
            // check. On older versions repairList and maintainList stay as passed in and checkList
            // stays null, so the check list shows as empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                repairList = allRecords.stream().filter(e -> e.getType() == 0).collect(Collectors.toList());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                maintainList = allRecords.stream().filter(e -> e.getType() == 1).collect(Collectors.toList());
            List<DeviceMaintainAndRepairInfo> checkList = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                checkList = allRecords.stream().filter(e -> e.getType() == 2).collect(Collectors.toList());

            // Stored only after every check passed, which is what unlocks onClick.
            this.deviceInfoData = deviceInfoData;
            deviceName.setText( "设备名称:" + ToolUtils.checkNullOrEmpty(deviceInfoData.getDeviceName(), "暂无"));
            deviceCode.setText( "设备编码:" + ToolUtils.checkNullOrEmpty(deviceInfoData.getDeviceCode(), "暂无"));
            deviceModel.setText( "设备型号:" + ToolUtils.checkNullOrEmpty(deviceInfoData.getDeviceModel(), "暂无"));
            // A null warranty date gets fixed text; otherwise the date is formatted by
            // ToolUtils.getTime.
            if (deviceInfoData.getWarrantyDate() == null) {
                deviceWarranty.setText( "保修期至:暂无");
            } else {
                String waranty = "保修期至:" + ToolUtils.getTime(deviceInfoData.getWarrantyDate());
                deviceWarranty.setText(waranty);
            }
            //在使用次数面板中加入新增绑定工具状态数据
            if (toolList == null || toolList.size() == 0) {
                deviceBoundToolAdapter.setNewData(null);
            } else {
                // The cast needs toolList to be an ArrayList; toolRecords and toolList are then
                // the same list, so after the insert toolList.size() already counts the null.
                // Example: 5 tools give size 6, so subList(0, 4) shows null plus tools 1 to 3; 2
                // tools give size 3 and all three rows show.
                toolRecords = (ArrayList<DeviceBoundToolBean>) toolList;
                toolRecords.add(0, null);
                deviceBoundToolAdapter.replaceData(toolRecords.subList(0, toolList.size() >= SHOW_ITEM_COUNT ? SHOW_ITEM_COUNT : toolRecords.size()));
            }
            //保养信息
            if (maintainList == null || maintainList.size() == 0) {
                adapterMaintain.setNewData(null);
            } else {
                // Same cap as the tool list: this.maintainList is the passed list, so its size
                // after the insert decides; 4 records give size 5 and show null plus three.
                this.maintainList = maintainList;
                this.maintainList.add(0, null);
                adapterMaintain.replaceData(this.maintainList.subList(0, this.maintainList.size() >= SHOW_ITEM_COUNT ? SHOW_ITEM_COUNT : this.maintainList.size()));
            }
            //维修信息
            if (repairList == null || repairList.size() == 0) {
                adapterRepair.setNewData(null);
            } else {
                this.repairList = repairList;
                this.repairList.add(0, null);
                // repairList and this.repairList are the same object here, so both sides of the
                // condition read the size after the insert.
                adapterRepair.replaceData(this.repairList.subList(0, repairList.size() >= SHOW_ITEM_COUNT ? SHOW_ITEM_COUNT : this.repairList.size()));
            }
            //点检信息
            if (checkList == null || checkList.size() == 0) {
                adapterCheck.setNewData(null);
            } else {
                this.checkList = checkList;
                this.checkList.add(0, null);
                // The condition is written the other way round but gives the same bound: the
                // smaller of the padded size and SHOW_ITEM_COUNT.
                adapterCheck.replaceData(this.checkList.subList(0, checkList.size() < SHOW_ITEM_COUNT ? this.checkList.size() : SHOW_ITEM_COUNT));
            }
        } else {
            // On failure the presenter's message is shown and the page keeps whatever it displayed
            // before.
            CustomToast.showToast(this, msg, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button needs a loaded device; before resultDeviceInfo succeeds, or when the device
        // has no code, a toast is shown instead.
        if (deviceInfoData == null || deviceInfoData.getDeviceCode() == null) {
            CustomToast.showToast(DeviceInfoByScanActivity.this, "数据异常", 2000);
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            // The three add-task pages are started with no extras, so they get no device id from
            // here.
            case R.id.device_info_scan_add_maintain:    //增加保养
                intent.setClass(DeviceInfoByScanActivity.this, AddBaoYangTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.device_info_scan_add_repair:
                intent.setClass(DeviceInfoByScanActivity.this, AddWeiXiuTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.device_info_scan_add_check:
                intent.setClass(DeviceInfoByScanActivity.this, AddDianJianTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.device_add_bind_tool: //绑定工具
                intent.setClass(DeviceInfoByScanActivity.this, DeviceBindToolActivity.class);
                // Only the bind and more-tools pages receive a device id, taken from the loaded
                // device rather than the intent's deviceId.
                intent.putExtra("deviceId", deviceInfoData.getId());
                startActivity(intent);
                break;
            case R.id.device_info_more_use_count: //更多工具
                intent.setClass(DeviceInfoByScanActivity.this, DeviceBoundToolActivity.class);
                intent.putExtra("deviceId", deviceInfoData.getId());
                // toolRecords still has the null at index 0, and is null if no tools were ever
                // loaded.
                intent.putExtra("toolsData", toolRecords);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Any EventBus post of a DeviceInfoByScanBean reloads this same device and refreshes every
     * section through resultDeviceInfo.
     */
    @Subscribe
    public void refreshDeviceInfo(DeviceInfoByScanBean bean) {
        progressHUD.show();
        presenter.requestDeviceInfoById(deviceId);
    }

    /**
     * Carries no data; EventBus matches subscribers by event class, so posting an instance is the
     * whole refresh signal.
     */
    static class DeviceInfoByScanBean{

    }
    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no refresh event reaches a destroyed activity;
        // pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //region 工具操作回调
    @Override
    public void resultToolTypeList(boolean success, List<ToolTypeBean> msgList, String msg) {

    }

    @Override
    public void resultToolList(boolean success, List<ToolBean> msgList, String msg) {

    }

    @Override
    public void resultToolDetail(boolean success, ToolDetailBean msg, String stateMsg) {

    }

    @Override
    public void resultBind(boolean success, String stateMsg) {

    }

    @Override
    public void resultUnbind(boolean success, String stateMsg) {

    }

    @Override
    public void resultDeviceListSelect(boolean success, List<DeviceToolBindBean> apiResponse, String stateMsg) {

    }

    @Override
    public void resultToolListSelect(boolean success, List<DeviceToolBindBean> apiResponse, String stateMsg) {

    }

    //endregion
}
