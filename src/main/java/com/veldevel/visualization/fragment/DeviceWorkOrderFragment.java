/*
 * Shows the current user's maintenance, repair and outsourced-repair work orders as a paged list
 * that can be filtered by status, type, date and keyword. The filter values live in fields and are
 * passed to WorkOrderPresenter.requestMaintainDeviceList. Its reply comes back through
 * resultWorkOrderList, which adds the page to workOrderList, works out per-order action flags and
 * pushes the list to the adapter. refreshWorkOrder restarts from page 1 and lets one request run
 * at a time: a refresh asked for mid-request is replayed once the reply lands. EventBus events can
 * refresh the list, reset it or change its filters, and tapping a row opens a detail activity with
 * extras built from the flags.
 */
package com.veldevel.visualization.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.activity.MaintainOrderOperationActivity;
import com.veldevel.visualization.activity.RepairOrderDetailActivity;
import com.veldevel.visualization.adapter.WorkOrderAdapter;
import com.veldevel.visualization.adapter.WorkOrderFilterAdapter;
import com.veldevel.visualization.bean.WarehouseInfoBean;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWorkOrderView;
import com.veldevel.visualization.interfaces.observer.RVScrollListener;
import com.veldevel.visualization.interfaces.observer.ScrollListener;
import com.veldevel.visualization.presenter.WorkOrderPresenter;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * 这里的工单包括维修工单，保养工单
 */
public class DeviceWorkOrderFragment extends Fragment implements View.OnClickListener, ScrollListener, IWorkOrderView {

    /**
     * These type codes match bean.getWorkOrderType() in the item-click switch and equal the
     * orderTypes list index minus one, which the type filter relies on.
     */
    public static final int ORDER_OF_MAINTAIN = 0; // 保养
    public static final int ORDER_OF_REPAIR = 1; // 维修
    public static final int ORDER_OF_OUT_REPAIR = 2; // 委外维修

    // 工单状态
    private static final int ORDER_UN_START = 0; // 未开始
    /**
     * The numeric order of these status codes differs from the order of the labels in orderStatus,
     * so orderStatusIds maps a list position to its code.
     */
    private static final int ORDER_FINISH = 1; // 已完成
    private static final int ORDER_EXECUTING = 2; // 执行中
    private static final int ORDER_PAUSE = 3; // 暂停中

    /**
     * Compared against getRepairStatus() of a repair order's repair record in
     * showFunctionButtonNew.
     */
    private static final int REPAIR_UN_FINISH = 0; // 未完成
    private static final int REPAIR_FINISH = 1; // 已完成
    private static final int REPAIR_PAUSE = 2; // 已停止

    private WorkOrderAdapter adapter; // 工单adapter
    private WorkOrderPresenter presenter; // 工单presenter
    private View cover; // 控制整个cover

    private TextView filterStatusText; // 工单状态 筛选
    private TextView filterTypeText; // 工单类型 筛选

    private TextView filterTimeText; // 时间筛选

    private ImageView filterStatusImage; // 工单状态
    private ImageView filterTypeImage; // 工单类型
    private ImageView filterTimeImage; // 时间筛选

    private RecyclerView filterRecyclerView; // 筛选框内容
    private RecyclerView recyclerView;
    private EditText workOrderSearchET;
    private SwipeRefreshLayout refreshLayout; // 刷新控件
    private ImageView scroll2Top; // 滑动到顶部按钮

    /**
     * Together with requestingOrderList, this merges refreshes asked for while a list request is
     * in flight into a single follow-up request.
     */
    private boolean needCacheRequest = false; // 请求结束后是否需要再次请求
    private boolean requestingOrderList = false; // 是否正在请求工单列表

    private String keyword = ""; // 关键词内容
    /**
     * Next page to ask for: reset to 1 by refreshWorkOrder and raised by one after each successful
     * reply, so load-more asks for the page after the last one received.
     */
    private int currentPageNum = 1; // 当前的列表刷新到第几页
    /**
     * Date-only text used to label the time filter and to preset the picker; empty means no date
     * was chosen.
     */
    private String currentTime = ""; // 当前的时间筛选内容
    /**
     * currentTime plus a midnight suffix, the form sent to the presenter; an empty string sends no
     * date filter.
     */
    private String requestTime = ""; // 当前的发送给服务器的时间
    /**
     * null means "all types"; otherwise one of the ORDER_OF_* codes.
     */
    private Integer currentOrderType; // 当前的工单类型
    /**
     * null means "all statuses"; otherwise a value taken from orderStatusIds.
     */
    private Integer currentOrderStatus; // 当前的工单状态

    /**
     * Read once when the fragment object is built, so a change of logged-in user is only seen by a
     * new fragment instance.
     */
    private final Long userId = UserDataHelper.getInstance().getLastUser().userId; // 当前用户ID
    /**
     * Boxed because the user's job id can be null; the create-button handler checks for null
     * before comparing.
     */
    private final Integer userJobId = UserDataHelper.getInstance().getLastUser().jobId; // 当前用户所属jobId
    // 6：一线作业员
    private final boolean isFirstLineWorker = (UserDataHelper.getInstance().getLastUser().jobId == null ? -1 : UserDataHelper.getInstance().getLastUser().jobId) == 6;
    // 当前用户是否是部门领导
    private final boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader;
    /**
     * A missing department falls back to -2, while missing order org ids in showFunctionButtonNew
     * fall back to -1, so two missing values never count as the same department.
     */
    private final long userInDepartmentId = UserDataHelper.getInstance().getLastUser().organizationId == null ? -2 : UserDataHelper.getInstance().getLastUser().organizationId; // 当前用户所属部门ID

    /**
     * Holds every page loaded so far, in adapter order; the click handlers read it by adapter
     * position.
     */
    private final List<WorkOrderBean> workOrderList = new ArrayList<>(); // 所有的工单列表

    private final List<String> orderStatus = new ArrayList<>(); // 所有的工单状态列表
    private int orderStatusCheckIndex; // 当前选中的工单状态
    /**
     * Position 0 ("全部") maps to null, meaning no status filter.
     */
    private final Integer[] orderStatusIds = {null, ORDER_UN_START, ORDER_EXECUTING, ORDER_PAUSE, ORDER_FINISH};

    private final List<String> orderTypes = new ArrayList<>(); // 所有的工单类型列表
    /**
     * Index into orderTypes; 0 means all types and any other index is the type code plus one.
     */
    private int orderTypeCheckIndex; // 当前选中的工单类型

    /**
     * Kept in a field so the buttons inside the picker's custom layout can dismiss it and trigger
     * its data callback.
     */
    private TimePickerView timePickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_single_text_universal_list_selection, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        // The lists are cleared first because initView runs on every onCreateView, and adding the
        // labels again would duplicate them.
        orderStatus.clear();
        orderTypes.clear();
        orderStatus.add("全部");
        orderStatus.add("未开始");
        orderStatus.add("执行中");
        orderStatus.add("暂停中");
        orderStatus.add("已完成");

        orderTypes.add("全部");
        orderTypes.add("保养");
        orderTypes.add("维修");
        orderTypes.add("委外维修");

        // The whole title bar is hidden; the create button inside it is only made visible for
        // users with the workOrderAdd permission.
        ConstraintLayout titleLayout = root.findViewById(R.id.tv_load_more_message);
        ImageView imageView = titleLayout.findViewById(R.id.big_img3);
        titleLayout.setVisibility(View.GONE);
        if (UserDataHelper.getInstance().getLastUser().workOrderAdd) {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setImageResource(R.mipmap.dialog_close_icon);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent();
            Log.e("tag", "===job id: " + userJobId);
            // Only a user with job id 6 who is not a department leader gets the first purpose
            // value; leaders with that job id get the other one.
            if (userJobId != null && userJobId == 6 && !isDepartmentLeader) {
                Log.e("tag", "===create by 1x worker");
                intent.putExtra("orderPurpose", 16);
            } else {
                Log.e("tag", "===create by upper man");
                intent.putExtra("orderPurpose", 17);
            }
            intent.setClass(getActivity(), RepairOrderDetailActivity.class);
            startActivity(intent);
        });

        // Overlay shown while a filter popup is open and hidden again by each popup's dismiss
        // listener.
        cover = root.findViewById(R.id.tvTitle);
        LinearLayout statusLayout = root.findViewById(R.id.trigger_time);
        LinearLayout typeLayout = root.findViewById(R.id.tvContent);
        LinearLayout timeLayout = root.findViewById(com.lxj.xpopup.R.id.triangle);

        statusLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);


        filterStatusText = root.findViewById(com.king.zxing.R.id.fillStart);
        filterTypeText = root.findViewById(com.jaeger.library.R.id.fill_vertical);
        filterTimeText = root.findViewById(com.king.zxing.R.id.fillCenter);

        filterStatusImage = root.findViewById(com.king.zxing.R.id.fillEnd);
        filterTypeImage = root.findViewById(com.jaeger.library.R.id.fill_horizontal);
        filterTimeImage = root.findViewById(com.lxj.xpopup.R.id.fill);

        scroll2Top = root.findViewById(com.lxj.xpopup.R.id.layout);

        // Jumps straight to the first row without animation; the button's visibility is driven by
        // the scroll listener callbacks further down.
        scroll2Top.setOnClickListener(v -> recyclerView.getLayoutManager().scrollToPosition(0));

        refreshLayout = root.findViewById(R.id.tv_handle_time);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_green));

        // A pull-to-refresh goes through the same single-request gate as every other refresh.
        refreshLayout.setOnRefreshListener(() -> {
            refreshWorkOrder(null);
        });

        workOrderSearchET = root.findViewById(R.id.tv_handle_person);
        // Keeps keyword in step with the field text but starts no request; searching waits for the
        // Enter key.
        workOrderSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        workOrderSearchET.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter triggers a search, so one press starts one refresh instead
            // of one for key-down and one for key-up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(getActivity());
                refreshWorkOrder(null);
                return true;
            }
            return false;
        });

        recyclerView = root.findViewById(com.lxj.xpopup.R.id.autoComplete);
        // RVScrollListener calls back onScroll2TopButtonShow and onScroll2TopButtonHide on this
        // fragment.
        recyclerView.addOnScrollListener(new RVScrollListener(this));

        // Guarded because initView can run again for a new view while this fragment is still
        // registered, and registering twice would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The host activity can open the list pre-filtered by passing both a type and a keyword;
        // with only one of them, neither is applied.
        if (getActivity().getIntent().hasExtra("orderType") && getActivity().getIntent().hasExtra("keyword")) {
            currentOrderType = getActivity().getIntent().getIntExtra("orderType", -1);
            keyword = getActivity().getIntent().getStringExtra("keyword");
            workOrderSearchET.setText(keyword);
            workOrderSearchET.setSelection(keyword.length());

            // The type code plus one gives its filter index, e.g. a repair type of 1 selects index
            // 2, which is "维修" in orderTypes.
            orderTypeCheckIndex = currentOrderType + 1;
            filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
            if (currentOrderType == ORDER_OF_MAINTAIN) {
                filterTypeText.setText("保养");
            } else if (currentOrderType == ORDER_OF_REPAIR) {
                filterTypeText.setText("维修");
            } else if (currentOrderType == ORDER_OF_OUT_REPAIR) {
                filterTypeText.setText("委外维修");
            }
        }

        presenter = new WorkOrderPresenter(getActivity(), this);
        // The spinner is turned on here by hand; resultWorkOrderList turns it off when this first
        // reply is accepted.
        refreshLayout.setRefreshing(true);

        initAdapter();
        // The first request sends no status filter and currentTime, which is still empty at this
        // point, as its date.
        presenter.requestMaintainDeviceList(currentPageNum, userId, null,
                currentOrderType, keyword, currentTime);
    }

    private void initAdapter() {
        // Starts with no rows; replaceData and setNewData fill it from workOrderList later.
        adapter = new WorkOrderAdapter(null);

        // Empty view that the adapter shows when it holds no rows, e.g. after setNewData(null).
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_image, null);

        adapter.setEmptyView(empty);

        // These four ids are the row buttons that reach the child-click listener below, which
        // picks the orderPurpose from the view id.
        adapter.addChildClickViewIds(R.id.tv_check_remark);
        adapter.addChildClickViewIds(R.id.tv_confirm);
        adapter.addChildClickViewIds(R.id.tv_alarm_value);
        adapter.addChildClickViewIds(R.id.tv_cancel);

        // Load-more asks for currentPageNum, which resultWorkOrderList already raised past the
        // last page received, using the current filters.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.requestMaintainDeviceList(currentPageNum, userId, currentOrderStatus,
                currentOrderType, keyword, requestTime));

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent();

            // The adapter shows workOrderList itself, so the clicked position indexes the same
            // bean.
            WorkOrderBean bean = workOrderList.get(position);

            intent.putExtra("orderId", bean.getId());

            // Type 0 opens the maintenance screen; types 1 and 2 open the repair detail screen;
            // any other type does nothing.
            switch (bean.getWorkOrderType()) {
                case 0:
                    intent.setClass(getActivity(), MaintainOrderOperationActivity.class);
                    intent.putExtra("orderStatus", bean.getWorkOrderState());
                    // Started for a result with request code 1, but this fragment does not
                    // override onActivityResult.
                    startActivityForResult(intent, 1);

                    break;
                case 1:
                case 2:
                    intent.setClass(getActivity(), RepairOrderDetailActivity.class);
                    intent.putExtra("orderPurpose", 22);
                    intent.putExtra("orderId", workOrderList.get(position).getId());
                    // These flags were set by showFunctionButtonNew when the page arrived; an
                    // extra is only added when its flag is true, so the detail screen sees an
                    // absent extra for false.
                    if (workOrderList.get(position).isCanEdit()) {
                        intent.putExtra("canEdit", true);
                    }
                    if (workOrderList.get(position).isCanAssign()) {
                        intent.putExtra("canAssign", true);
                    }
                    if (workOrderList.get(position).isCanExecute()) {
                        intent.putExtra("canExecute", true);
                    }
                    if (workOrderList.get(position).isCanCheck()) {
                        intent.putExtra("canCheck", true);
                    }
                    startActivity(intent);

                    break;
            }
        });

        // Every row button opens the repair detail screen for the row's order; only the
        // orderPurpose extra depends on which button was tapped.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RepairOrderDetailActivity.class);
            intent.putExtra("orderId", workOrderList.get(position).getId());

            switch (view.getId()) {
                case R.id.tv_check_remark:
                    // 科长也是领导，所以要先判定是否是领导
                    if (isFirstLineWorker && !isDepartmentLeader) {
                        // A first-line worker who is also a department leader takes the else
                        // branch, matching how the create button treats leaders.
                        intent.putExtra("orderPurpose", 18);
                    } else {
                        intent.putExtra("orderPurpose", 19);
                    }

                    break;
                case R.id.tv_confirm:
                    intent.putExtra("orderPurpose", 20);
                    break;
                case R.id.tv_alarm_value:
                    intent.putExtra("orderPurpose", 32);
                    break;
                case R.id.tv_cancel:
                    intent.putExtra("orderPurpose", 21);
                    break;
            }

            startActivity(intent);
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        // The status and type branches build a fresh popup and filter adapter on each tap, seeded
        // with the currently checked index; the time branch builds a new date picker instead.
        switch (v.getId()) {
            case R.id.trigger_time:
                // Built before filterRecyclerView is used, because the popup's onCreateContentView
                // is what assigns that shared field.
                FilterPopupWindow popupWindow = new FilterPopupWindow(getActivity());

                WorkOrderFilterAdapter adapter = new WorkOrderFilterAdapter(getActivity(), orderStatus, orderStatusCheckIndex);

                filterRecyclerView.setAdapter(adapter);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    popupWindow.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.ic_main_call);

                    // Picking the row that is already checked only closes the popup and sends no
                    // request.
                    if (orderStatusCheckIndex == position) {
                        return;
                    }
                    orderStatusCheckIndex = position;
                    filterStatusText.setText(orderStatus.get(position));

                    if (position == 0) {
                        currentOrderStatus = null;
                        filterStatusText.setText("工单状态");
                        filterStatusText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    } else {
                        // Maps the list position to its status code, e.g. position 2 "执行中" gives
                        // ORDER_EXECUTING (2) and position 4 "已完成" gives ORDER_FINISH (1).
                        currentOrderStatus = orderStatusIds[position];
                        filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                    }
                    refreshWorkOrder(null);
                });

                popupWindow.setBackground(0);
                // Whatever way the popup closes, this hides the cover and puts the label colour
                // back: grey when "all" is checked, green when a filter is active.
                popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cover.setVisibility(View.GONE);
                        filterStatusImage.setImageResource(R.mipmap.ic_main_call);
                        if (orderStatusCheckIndex == 0) {
                            filterStatusText.setTextColor(getResources().getColor(R.color.colorBlack666));
                        } else {
                            filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                        }
                    }
                });
                // While the popup is open the label is shown green even when no filter is set; the
                // dismiss listener corrects it.
                filterStatusImage.setImageResource(R.mipmap.ic_main_check);
                filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                cover.setVisibility(View.VISIBLE);
                popupWindow.showPopupWindow(R.id.tv_alarm_type);

                break;
            case R.id.tvContent: // 工单类型
                FilterPopupWindow popupWindow1 = new FilterPopupWindow(getActivity());

                WorkOrderFilterAdapter adapter1 = new WorkOrderFilterAdapter(getActivity(), orderTypes, orderTypeCheckIndex);

                filterRecyclerView.setAdapter(adapter1);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                adapter1.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    popupWindow1.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.ic_main_call);

                    if (orderTypeCheckIndex == position) {
                        return;
                    }

                    orderTypeCheckIndex = position;
                    filterTypeText.setText(orderTypes.get(position));

                    if (position == 0) {
                        currentOrderType = null;
                        filterTypeText.setText("工单类型");
                        filterTypeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    } else {
                        // Turns the list position into a type code, e.g. position 3 "委外维修" gives
                        // 2, which is ORDER_OF_OUT_REPAIR.
                        currentOrderType = position - 1;
                        filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
                    }
                    refreshWorkOrder(null);
                });

                popupWindow1.setBackground(0);
                popupWindow1.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cover.setVisibility(View.GONE);
                        filterTypeImage.setImageResource(R.mipmap.ic_main_call);
                        if (orderTypeCheckIndex == 0) {
                            filterTypeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                        } else {
                            filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
                        }
                    }
                });
                filterTypeImage.setImageResource(R.mipmap.ic_main_check);
                filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
                cover.setVisibility(View.VISIBLE);
                popupWindow1.showPopupWindow(R.id.tv_alarm_type);

                break;
            case com.lxj.xpopup.R.id.triangle: // 时间

                // 隐藏软键盘
                ToolUtils.hideInputMethod(getActivity());

                // The time label turns green while the picker is open; the cancel handler and the
                // dismiss listener turn it grey again if no date is applied.
                filterTimeImage.setImageResource(R.mipmap.ic_main_check);
                filterTimeText.setTextColor(getResources().getColor(R.color.color_green));

                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance(Locale.CHINA);

                // Calendar months count from zero, so 0 and 11 are the first and last month; these
                // bound the years the picker can show.
                startDate.set(2000, 0, 1);
                endDate.set(2030, 11, 31);

                // 未选择时间时默认为今天
                if (currentTime.isEmpty()) {
                    // With no date chosen yet, the picker opens on today's date, and that date is
                    // also kept in currentTime.
                    currentTime = ToolUtils.getTime(new Date().getTime());
                }

                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                // Reads the year from characters 0–3, the month from 5–6 and the day from 8–9, so
                // currentTime must be a fixed-width date with one-character separators; the month
                // is reduced by one for Calendar's zero-based months.
                calendar.set(Integer.valueOf(currentTime.substring(0, 4)),
                        Integer.valueOf(currentTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentTime.substring(8, 10)));

                // 时间选择器 ，自动聚焦到当前时间
                timePickerView = new TimePickerBuilder(getActivity(), (date, dateView) -> {
                    // requestTime gets the day plus a midnight time for the server, while
                    // currentTime keeps only the date for the label and the picker preset.
                    requestTime = ToolUtils.getTime(date.getTime()) + " 00:00:00";
                    currentTime = ToolUtils.getTime(date.getTime());

                    // Shows only the month-and-day part of the date, characters 5 to 9.
                    filterTimeText.setText(currentTime.substring(5, 10));
                    filterTimeImage.setImageResource(R.mipmap.ic_main_call);

                }).isCenterLabel(false)
                        .setDate(calendar)
                        .setRangDate(startDate, endDate)
                        .setLayoutRes(com.lxj.xpopup.R.layout.mtrl_calendar_month_navigation, layoutView -> {
                            // The picker uses a custom layout, so its three buttons are wired
                            // here: cancel, clear and confirm.
                            TextView cancelTv = (TextView) layoutView.findViewById(com.lxj.xpopup.R.id.transition_layout_save);
                            TextView clearTv = (TextView) layoutView.findViewById(com.lxj.xpopup.R.id.transition_scene_layoutid_cache);
                            TextView confirmTv = (TextView) layoutView.findViewById(com.lxj.xpopup.R.id.transition_position);

                            cancelTv.setOnClickListener(button -> {
                                timePickerView.dismiss();

                                // Cancelling keeps any date already applied and only resets the
                                // label colour when no date filter is active.
                                if (requestTime.isEmpty()) {
                                    filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                                }
                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                            });

                            // Clearing drops the date filter entirely and reloads; it is the only
                            // button that empties currentTime and requestTime.
                            clearTv.setOnClickListener(button -> {
                                timePickerView.dismiss();

                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);

                                filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                                filterTimeText.setText("时间");

                                currentTime = "";
                                requestTime = "";

                                refreshWorkOrder(null);
                            });

                            confirmTv.setOnClickListener(button -> {
                                // returnData runs first so the select callback above can update
                                // requestTime and currentTime before refreshWorkOrder reads them.
                                timePickerView.returnData();
                                timePickerView.dismiss();

                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);

                                refreshWorkOrder(null);
                            });
                        })
                        .build();

                // Covers closing the picker by other means than the three buttons, using the same
                // colour rule as cancel.
                timePickerView.setOnDismissListener(o -> {
                    if (requestTime.isEmpty()) {
                        filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    }
                    filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                });

                timePickerView.show();

                break;

        }
    }

    /**
     * Inner (non-static) class so it can write the fragment's filterRecyclerView; it slides down
     * from above in 100 ms and slides back up when dismissed.
     */
    class FilterPopupWindow extends BasePopupWindow {

        FilterPopupWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreateContentView() {
            View root = createPopupById(R.layout.md_datetime_picker_pager);
            // Each new popup replaces the shared field with its own list, so the field always
            // points at the most recently built popup.
            filterRecyclerView = root.findViewById(R.id.order_code_tv);

            return root;
        }

        @Override
        protected Animation onCreateShowAnimation() {
            return getTranslateVerticalAnimation(-1f, 0f, 100);
        }

        @Override
        protected Animation onCreateDismissAnimation() {
            return getTranslateVerticalAnimation(0f, -1f, 100);
        }
    }

    @Override
    public void onScroll2TopButtonHide() {
        scroll2Top.setVisibility(View.GONE);
    }

    @Override
    public void onScroll2TopButtonShow() {
        scroll2Top.setVisibility(View.VISIBLE);
    }

    @Override
    public void resultWarehouseList(boolean success, List<WarehouseInfoBean> data, String errorMsg, int currentPageNum) {

    }

    /**
     * Synchronized on the fragment like refreshWorkOrder, so the in-flight flags are read and
     * changed under the same lock. The currentPageNum parameter is the page that was requested and
     * hides the field of the same name.
     */
    @Override
    public synchronized void resultWorkOrderList(boolean success, List<WorkOrderBean> data, String errorMsg, int currentPageNum) {
        Log.e("a", "=== 请求结束");
        // Cleared before the replay check so the refreshWorkOrder call below sends a request
        // instead of queuing again.
        requestingOrderList = false;

        // A refresh that arrived while the previous request was in flight was only recorded. It is
        // replayed here, starting again from page 1, so the list ends up matching the latest
        // filters. The response being handled here comes from the older request and is dropped.
        if (needCacheRequest) {
            Log.e("tag", "=== 缓存区需要再次请求");
            needCacheRequest = false;

            Log.e("a", "=== 开始再次请求");
            refreshWorkOrder(new WorkOrderRefreshBean());
            return;
        }

        // The spinner only stops when this reply is kept; on a replay it stays on for the new
        // request.
        refreshLayout.setRefreshing(false);

        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        if (success) {
            // Page 1 replaces the list and later pages are appended; e.g. after pages 1 and 2 the
            // field is 3, and a refresh resets it to 1 so the next reply clears the list.
            if (currentPageNum == 1) {
                workOrderList.clear();
            }
            // Raised on every successful reply, even an empty one, so the page number moves on
            // after the last page.
            this.currentPageNum += 1;

            if (data != null && data.size() > 0) {
                workOrderList.addAll(data);

                // Runs over the whole accumulated list, so rows from earlier pages are evaluated
                // again; it only sets flags to true and never clears them.
                showFunctionButtonNew(workOrderList);

                // Hands the adapter the full accumulated list rather than only the new page.
                adapter.replaceData(workOrderList);
            } else {
                if (adapter != null) {
                    // A successful reply with no rows is read as the end of the data, so load-more
                    // stops asking.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }

        // Covers an empty first page and a failed request with nothing loaded, letting the adapter
        // show its empty view.
        if (workOrderList == null || workOrderList.isEmpty()) {
            if (adapter != null) {
                adapter.setNewData(null);
            }
        }
    }

    // 根据当前用户的身份和工单状态，设置维修工单可用的操作（执行、编辑、分派、检查）
    private void showFunctionButtonNew(List<WorkOrderBean> data) {
        // Only repair and outsourced-repair orders (types 1 and 2) get flags; maintenance orders
        // are left untouched.
        for (WorkOrderBean bean : data) {
            int type = bean.getWorkOrderType();
            int workOrderState = bean.getWorkOrderState();

            if (type == 1 || type == 2) {
                // A null user id on the order becomes -1, so it can never match the current user;
                // for these types getRepairRecordVO() must not be null because it is dereferenced.
                boolean isRepair = (bean.getRepairRecordVO().getRepairUserId() == null ? -1 : bean.getRepairRecordVO().getRepairUserId()) == userId ? true : false;
                boolean isResponsible = (bean.getResponsibleUserId() == null ? -1 : bean.getResponsibleUserId()) == userId ? true : false;
                int repairStatus = bean.getRepairRecordVO().getRepairStatus();

                // 1 when the order has an array type, else 0; only checked for responsible
                // first-line workers.
                int hasArrayType = bean.getArrayType() == null ? 0 : 1;
                // Missing org ids become -1, which never equals the fragment's -2 fallback for a
                // user without a department.
                long creatorOrgId = bean.getOrgIdOfCreator() == null ? -1 : bean.getOrgIdOfCreator();
                long responsibleOrgId = bean.getResponsibleOrganizationId() == null ? -1 : bean.getResponsibleOrganizationId();
                boolean canClose = bean.getLeaderAndCanClose() == null ? false : bean.getLeaderAndCanClose();

                // For an unstarted order the rules add up independently, e.g. a first-line worker
                // responsible for an order with an array type gets no edit from that rule, but can
                // still get it by leading the creator's department.
                if (workOrderState == ORDER_UN_START) {
                    if (isRepair) {
                        bean.setCanExecute(true);
                    }
                    if (isResponsible) {
                        if (isFirstLineWorker) {
                            if (hasArrayType == 0) {
                                bean.setCanEdit(true);
                            }
                        } else {
                            bean.setCanEdit(true);
                        }
                    }
                    // 部门ID相同
                    if (isDepartmentLeader && userInDepartmentId == creatorOrgId) {
                        // A leader of the department that created the order can edit it whether or
                        // not they are its responsible person.
                        bean.setCanEdit(true);
                    }

                    // Assigning needs leadership of the order's responsible department, not of the
                    // creator's.
                    if (isDepartmentLeader && userInDepartmentId == responsibleOrgId) {
                        bean.setCanAssign(true);
                    }
                } else if (workOrderState == ORDER_PAUSE || workOrderState == ORDER_EXECUTING) {

                    // The repairer keeps execute until the repair is finished; once it is
                    // finished, check goes to the responsible person or a leader allowed to close,
                    // and the repairer gets check only if they are one of those.
                    if (isRepair && repairStatus != REPAIR_FINISH) {
                        bean.setCanExecute(true);
                    } else if (repairStatus == REPAIR_FINISH && (isResponsible || canClose)) {
                        bean.setCanCheck(true);
                    }
                }
            }
        }
    }

    /**
     * Handles WorkerOrderChangeTypeBean posts: clears keyword, type and date, keeps the status
     * filter, applies the new type and optional keyword, then reloads.
     */
    @Subscribe
    public void changeWorkOrderTypeByEventBus(WorkerOrderChangeTypeBean workerOrderChangeTypeBean) {
        resetSettingExceptType();

        // A null or empty keyword leaves the search field cleared by the reset above.
        if (workerOrderChangeTypeBean.keyword != null && !workerOrderChangeTypeBean.keyword.isEmpty()) {

            keyword = workerOrderChangeTypeBean.keyword;
            workOrderSearchET.setText(keyword);
        }

        // Only type 0 (maintenance) and 1 (repair) select a type; any other value leaves the type
        // filter on "all".
        if (workerOrderChangeTypeBean.type == 0) {
            currentOrderType = 0;
            orderTypeCheckIndex = 1;

            filterTypeText.setText(orderTypes.get(1));
            filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
        } else if (workerOrderChangeTypeBean.type == 1) {
            currentOrderType = 1;
            orderTypeCheckIndex = 2;

            filterTypeText.setText(orderTypes.get(2));
            filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
        }

        // The list was already emptied by the reset, so until the reply lands the adapter shows
        // its empty view.
        refreshWorkOrder(null);
    }

    /**
     * 从第一页重新请求工单列表，正在请求时记下，待请求结束后再次请求
     *
     * @param refreshBean event bus所接收的事件，可为null
     */
    @Subscribe
    public synchronized void refreshWorkOrder(WorkOrderRefreshBean refreshBean) {
        // Any number of refreshes during a request collapse into one pending replay, run from
        // resultWorkOrderList.
        if (requestingOrderList) {
            Log.e("a", "===等待请求...");
            needCacheRequest = true;
        } else {
            Log.e("a", "====start to request");
            // Every refresh starts again from the first page with the current filter fields.
            currentPageNum = 1;
            refreshLayout.setRefreshing(true);
            presenter.requestMaintainDeviceList(currentPageNum, userId, currentOrderStatus, currentOrderType, keyword, requestTime);
            // Set after the request call; on a replay, resultWorkOrderList cleared the flag just
            // before calling this method.
            requestingOrderList = true;
        }
    }

    // 重置关键词、工单类型和时间筛选，工单状态保持不变
    private void resetSettingExceptType() {
        // Needs adapter to exist, so this can only run after initView has built it.
        currentPageNum = 1;
        // Clearing the list and the adapter here means stale rows vanish at once.
        workOrderList.clear();
        adapter.setNewData(null);

        // 关键词
        keyword = "";
        workOrderSearchET.setText("");

        // 工单类型
        currentOrderType = null;
        orderTypeCheckIndex = 0;
        filterTypeText.setText("工单类型");
        filterTypeText.setTextColor(getResources().getColor(R.color.colorBlack666));

        // 时间
        currentTime = "";
        requestTime = "";
        filterTimeText.setText("时间");
        filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
    }

    /**
     * 清除所有筛选设置，恢复为初始状态并刷新工单列表
     */
    @Subscribe
    public void resetAllSetting(WorkOrderCreatedToResetAllSettingBean bean) {
        // 关键词
        keyword = "";
        // Unlike resetSettingExceptType, this also clears the status filter but leaves the current
        // rows on screen until the refresh reply replaces them.
        workOrderSearchET.setText("");

        // 工单类型
        currentOrderType = null;
        orderTypeCheckIndex = 0;
        filterTypeText.setText("工单类型");
        filterTypeText.setTextColor(getResources().getColor(R.color.colorBlack666));

        // 工单状态
        currentOrderStatus = null;
        orderStatusCheckIndex = 0;
        filterStatusText.setText("工单状态");
        filterStatusText.setTextColor(getResources().getColor(R.color.colorBlack666));

        // 时间
        currentTime = "";
        requestTime = "";
        filterTimeText.setText("时间");
        filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));

        // Goes through the single-request gate, so a reset during an in-flight request is replayed
        // after it.
        refreshWorkOrder(null);
    }

    /**
     * 刷新当前工单列表的事件
     */
    public static class WorkOrderRefreshBean {
    }

    /**
     * 重置所有筛选设置并刷新工单列表的事件
     */
    public static class WorkOrderCreatedToResetAllSettingBean {
    }

    /**
     * EventBus payload for changeWorkOrderTypeByEventBus; type 0 selects maintenance and 1 selects
     * repair, and keyword is optional and applied only when non-empty.
     */
    public static class WorkerOrderChangeTypeBean {
        final int type;
        String keyword;

        public WorkerOrderChangeTypeBean(int type) {
            this.type = type;
        }

        public WorkerOrderChangeTypeBean(int type, String keyword) {
            this.type = type;
            this.keyword = keyword;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than when the view goes away, matching the isRegistered
        // guard used when the view is built again.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void resultWarehouseInfo(boolean success, WarehouseInfoBean bean, String errorMsg) {

    }

    @Override
    public void resultWarehouseCheck(boolean success, String errorMsg) {

    }
}
