/*
 * Shows the logged-in user's work orders as a paged list that can be filtered and searched, with
 * row taps opening detail or operation screens. Filter choices (status, type, date, keyword) live
 * in fields. Changing any of them calls refreshWorkOrder, which asks the presenter for page one;
 * load-more asks for currentPageNum with the same filters. Results come back through
 * resultWorkOrderList. If a refresh is triggered while requestingOrderList is set, it only sets
 * needCacheRequest, and the result callback then drops its data and reissues one fresh refresh.
 * EventBus events from other screens can refresh the list, reset every filter, or switch the type
 * filter.
 */
package com.veldevel.neteasevisualization.fragment;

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
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MaintainOrderOperationActivity;
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity;
import com.veldevel.neteasevisualization.adapter.WorkOrderAdapter;
import com.veldevel.neteasevisualization.adapter.WorkOrderFilterAdapter;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView;
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener;
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener;
import com.veldevel.neteasevisualization.presenter.WorkOrderPresenter;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as its own click handler for the three filter headers, as the scroll listener for the
 * back-to-top button, and as the presenter's view callback.
 */
public class DeviceWorkOrderFragment extends Fragment implements View.OnClickListener,
        ScrollListener, IWorkOrderView {

    private EditText workOrderSearchET;
    private SwipeRefreshLayout refreshLayout;
    private View cover;
    private RecyclerView filterRecyclerView;
    private RecyclerView recyclerView;
    private WorkOrderAdapter adapter;
    // 维修状态
    private static final int REPAIR_UN_FINISH = 0;
    /**
     * Status and type codes here are the values sent to the presenter and read back from
     * WorkOrderBean.
     */
    private static final int REPAIR_FINISH = 1;
    private static final int REPAIR_PAUSE = 2;
    // 工单类型标识
    public static final int ORDER_OF_MAINTAIN = 0;
    /**
     * Type codes are one less than their positions in orderTypes, where position 0 means all. The
     * type popup maps position to code with position - 1 (position 3 gives 2, out repair), and an
     * Intent-supplied code maps back with code + 1.
     */
    public static final int ORDER_OF_REPAIR = 1;
    public static final int ORDER_OF_OUT_REPAIR = 2;
    // 是否有未处理完的请求
    private boolean needCacheRequest = false;
    /**
     * Set right after each refresh request and cleared first thing in resultWorkOrderList.
     * needCacheRequest records that a refresh arrived in between and must be reissued once that
     * result lands.
     */
    private boolean requestingOrderList = false;
    /**
     * Tracks the search box on every text change, but is only sent with a request, for example
     * when Enter is released.
     */
    private String keyword = "";
    /**
     * Page number for the next request. Refresh resets it to 1 and every successful result adds
     * one, so load-more asks for the page after the last one received.
     */
    private int currentPageNum = 1;
    // 工单状态
    private static final int ORDER_UN_START = 0;
    /**
     * Status codes are not in display order; orderStatusIds maps popup positions to them.
     */
    private static final int ORDER_EXECUTING = 2;
    private static final int ORDER_PAUSE = 3;
    private static final int ORDER_FINISH = 1;
    /**
     * currentTime is the chosen day as text, used for the header label and to preset the picker.
     * requestTime is the same text plus a midnight time and is what gets sent. Both are empty when
     * no date filter is set.
     */
    private String currentTime = "";
    private String requestTime = "";
    // 顶部过滤条件
    private TextView filterTypeText;
    private TextView filterStatusText;
    private ImageView filterTypeImage;
    private ImageView filterStatusImage;
    private TextView filterTimeText;
    private ImageView filterTimeImage;
    private TimePickerView timePickerView;
    private WorkOrderPresenter presenter;
    /**
     * Field initializers run when the fragment object is constructed, so the last user is read
     * then, before any view exists.
     */
    private final Long userId = UserDataHelper.getInstance().getLastUser().userId;
    /**
     * Picks the orderPurpose code that the row edit button sends.
     */
    private final boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader; // 是否为部门负责人
    /**
     * Accumulates every page received since the last page-one result. Adapter positions index into
     * this list in the click handlers.
     */
    private final List<WorkOrderBean> workOrderList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.activity_work_order, container, false);
        initView(view);
        return view;
    }

    /**
     * 构造页面
     *
     * @param view 页面
     */
    private void initView(View view) {
        // Fills the popup label lists; their positions must line up with orderStatusIds and with
        // the type codes plus one.
        initFilterData();
        // 标题工具栏
        ConstraintLayout toolBar = view.findViewById(R.id.work_order_tool_bar);
        ImageView rightImage = toolBar.findViewById(R.id.common_right_image_func);
        toolBar.setVisibility(View.GONE);
        rightImage.setImageResource(R.mipmap.icon_add);
        rightImage.setOnClickListener(v -> {
        });
        // 过滤框背景
        cover = view.findViewById(R.id.work_order_filter_cover);
        // 工单状态过滤
        LinearLayout filterByStatus = view.findViewById(R.id.work_order_filter_by_status);
        // 工单类型过滤
        LinearLayout filterByType = view.findViewById(R.id.work_order_filter_by_type);
        // 时间过滤
        LinearLayout filterByDate = view.findViewById(R.id.work_order_filter_by_date);

        filterByStatus.setOnClickListener(this);
        filterByType.setOnClickListener(this);
        filterByDate.setOnClickListener(this);
        // 过滤项文本显示
        filterStatusText = view.findViewById(R.id.filter_status_text);
        filterTypeText = view.findViewById(R.id.filter_type_text);
        filterTimeText = view.findViewById(R.id.filter_date_text);
        // 过滤项图片显示
        filterStatusImage = view.findViewById(R.id.filter_status_image);
        filterTypeImage = view.findViewById(R.id.filter_type_image);
        filterTimeImage = view.findViewById(R.id.filter_date_image);
        // 设置回顶部
        scroll2Top = view.findViewById(R.id.work_order_scroll_to_top);
        // Jumps the list back to its first row; the button itself is shown and hidden through the
        // ScrollListener callbacks.
        scroll2Top.setOnClickListener(v -> {
            recyclerView.getLayoutManager().scrollToPosition(0);
        });

        refreshLayout = view.findViewById(R.id.work_order_swipe_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main_blue));
        // Pull-to-refresh goes through the same deferral logic as every other refresh; the null
        // event argument is not read.
        refreshLayout.setOnRefreshListener(() -> refreshWorkOrder(null));
        // 工单关键词查询
        workOrderSearchET = view.findViewById(R.id.work_order_search_edit_text);
        workOrderSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the field; no request is sent while typing.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        workOrderSearchET.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-up of Enter, so each press starts one search. Other keys return
            // false and reach the EditText normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(getActivity());
                refreshWorkOrder(null);
                return true;
            }
            return false;
        });
        recyclerView = view.findViewById(R.id.work_order_recycler_view);
        // The fragment is handed over as the ScrollListener, whose two callbacks toggle the
        // back-to-top button.
        recyclerView.addOnScrollListener(new RVScrollListener(this));
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 处理启动Intent带来的类型和关键词
        if (getActivity().getIntent().hasExtra("orderType") && getActivity().getIntent().hasExtra("keyword")) {
            currentOrderType = getActivity().getIntent().getIntExtra("orderType", -1);
            keyword = getActivity().getIntent().getStringExtra("keyword");
            workOrderSearchET.setText(keyword);
            // Puts the cursor after the prefilled keyword.
            workOrderSearchET.setSelection(keyword.length());
            orderTypeCheckIndex = currentOrderType + 1;
            filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
            if (currentOrderType == ORDER_OF_MAINTAIN) {
                filterTypeText.setText("保养");
            } else if (currentOrderType == ORDER_OF_REPAIR) {
                filterTypeText.setText("维修");
            } else if (currentOrderType == ORDER_OF_OUT_REPAIR) {
                filterTypeText.setText("委外维修");
            }
        }
        // initAdapter runs before the first request so the result callback has an adapter to fill.
        presenter = new WorkOrderPresenter(getActivity(), this);
        refreshLayout.setRefreshing(true);
        initAdapter();
        // Status is still null and currentTime is still empty here, so this first request filters
        // only by the Intent's type and keyword, if any.
        presenter.requestMaintainDeviceList(currentPageNum, userId, null, currentOrderType, keyword, currentTime);
        // Marks the request as in flight so refreshes arriving before its result are deferred.
        requestingOrderList = true;
    }

    private final List<String> orderStatus = new ArrayList<>();
    /**
     * Indexed by status popup position; position 0 (all) maps to null. Position 2 ("执行中") gives
     * ORDER_EXECUTING = 2 and position 4 gives ORDER_FINISH = 1.
     */
    private final Integer[] orderStatusIds = new Integer[]{null, ORDER_UN_START, ORDER_EXECUTING, ORDER_PAUSE, ORDER_FINISH};
    /**
     * Null means no status filter; orderStatusCheckIndex is the popup position that shows as
     * checked.
     */
    private Integer currentOrderStatus;
    private int orderStatusCheckIndex;
    private final List<String> orderTypes = new ArrayList<>();
    /**
     * Null means all types. It can be preset from the launching Intent or from an EventBus event.
     */
    private Integer currentOrderType;
    private int orderTypeCheckIndex;

    /**
     * 构造基础过滤数据
     */
    private void initFilterData() {
        // Label order must match orderStatusIds position by position.
        orderStatus.add("全部");
        orderStatus.add("未开始");
        orderStatus.add("执行中");
        orderStatus.add("暂停中");
        orderStatus.add("已完成");

        // Positions 1..3 correspond to type codes 0..2.
        orderTypes.add("全部");
        orderTypes.add("保养");
        orderTypes.add("维修");
        orderTypes.add("委外维修");
    }

    /**
     * 创建Adapter
     */
    private void initAdapter() {
        // Starts with no data; the inflated empty view appears whenever the adapter holds no rows.
        adapter = new WorkOrderAdapter(null);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_no_data, null));
        // Only views registered here trigger the child-click listener below.
        adapter.addChildClickViewIds(R.id.work_order_item_edit);
        adapter.addChildClickViewIds(R.id.work_order_item_execute);
        adapter.addChildClickViewIds(R.id.work_order_item_assign);
        adapter.addChildClickViewIds(R.id.work_order_item_check);
        // Uses requestTime and the current page counter, so a load-more keeps the filters of the
        // last refresh and asks for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() ->
                presenter.requestMaintainDeviceList(currentPageNum, userId, currentOrderStatus, currentOrderType, keyword, requestTime));
        // 点击条目查看详情
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // position is valid for workOrderList because replaceData is always given this same
            // list.
            WorkOrderBean bean = workOrderList.get(position);
            intent.putExtra("orderId", bean.getId());
            int workOrderType = bean.getWorkOrderType();
            int workOrderState = bean.getWorkOrderState();
            if (workOrderType == ORDER_OF_MAINTAIN) {
                intent.setClass(getActivity(), MaintainOrderOperationActivity.class);
                intent.putExtra("orderStatus", workOrderState);
                // Maintenance orders go to the operation screen with their current state, started
                // with request code 1.
                startActivityForResult(intent, 1);
            } else if (workOrderType == ORDER_OF_REPAIR || workOrderType == ORDER_OF_OUT_REPAIR) {
                intent.setClass(getActivity(), RepairOrderDetailActivity.class);
                // Repair and out-repair orders open the detail screen with purpose 22. Each
                // capability flag is added only when true, so a missing extra stands for false.
                intent.putExtra("orderPurpose", 22);
                intent.putExtra("orderId", workOrderList.get(position).getId());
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
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RepairOrderDetailActivity.class);
            intent.putExtra("orderId", workOrderList.get(position).getId());
            // The purpose code depends on the button: edit sends 18 for ordinary staff and 19 for
            // department leaders, execute 20, assign 32, check 21. Any other id sends no purpose.
            switch (view.getId()) {
                case R.id.work_order_item_edit:
                    if (!isDepartmentLeader) {
                        // 普通员工为编辑
                        intent.putExtra("orderPurpose", 18);
                    } else {
                        intent.putExtra("orderPurpose", 19);
                    }
                    break;
                case R.id.work_order_item_execute:
                    intent.putExtra("orderPurpose", 20);
                    break;
                case R.id.work_order_item_assign:
                    intent.putExtra("orderPurpose", 32);
                    break;
                case R.id.work_order_item_check:
                    intent.putExtra("orderPurpose", 21);
                    break;
            }
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // Rows are laid out in a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View view) {
        // Each filter header opens its own picker; the header is highlighted while open and
        // restored on dismiss.
        switch (view.getId()) {
            case R.id.work_order_filter_by_status:
                // Constructing the popup reassigns filterRecyclerView to this popup's list, so the
                // adapter must be set after this line.
                FilterPopupWindow statusPopUpWindow = new FilterPopupWindow(getActivity());
                WorkOrderFilterAdapter filterStatusAdapter = new WorkOrderFilterAdapter(getActivity(), orderStatus, orderStatusCheckIndex);
                filterRecyclerView.setAdapter(filterStatusAdapter);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
                // The popup always closes. Picking the already-checked position returns without a
                // request. Position 0 clears the filter and restores the header text; any other
                // position looks up its code in orderStatusIds.
                filterStatusAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    statusPopUpWindow.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.icon_angle_down_black);
                    if (orderStatusCheckIndex == position) {
                        return;
                    }
                    orderStatusCheckIndex = position;
                    filterStatusText.setText(orderStatus.get(position));
                    if (position == 0) {
                        // 全部
                        currentOrderStatus = null;
                        filterStatusText.setText("工单状态");
                        filterStatusText.setTextColor(getResources().getColor(R.color.color_black));
                    } else {
                        currentOrderStatus = orderStatusIds[position];
                        filterStatusText.setTextColor(getResources().getColor(R.color.color_main_blue));
                    }
                    refreshWorkOrder(null);
                });
                statusPopUpWindow.setBackground(0);
                // Runs on every close, including a tap outside. The header stays blue only while a
                // non-"all" status is chosen.
                statusPopUpWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cover.setVisibility(View.GONE);
                        filterStatusImage.setImageResource(R.mipmap.icon_angle_down_black);
                        if (orderStatusCheckIndex == 0) {
                            filterStatusText.setTextColor(getResources().getColor(R.color.color_black));
                        } else {
                            filterStatusText.setTextColor(getResources().getColor(R.color.color_main_blue));
                        }
                    }
                });
                filterStatusImage.setImageResource(R.mipmap.icon_angle_up_blue);
                filterStatusText.setTextColor(getResources().getColor(R.color.color_main_blue));
                cover.setVisibility(View.VISIBLE);
                // Anchors the popup to the filter bar.
                statusPopUpWindow.showPopupWindow(requireView().findViewById(R.id.work_order_filter_layout));
                break;
            case R.id.work_order_filter_by_type:
                FilterPopupWindow typePopUpWindow = new FilterPopupWindow(getActivity());
                WorkOrderFilterAdapter filterTypeAdapter = new WorkOrderFilterAdapter(getActivity(), orderTypes, orderTypeCheckIndex);
                filterRecyclerView.setAdapter(filterTypeAdapter);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
                // Same flow as the status popup, but the code is derived as position - 1.
                filterTypeAdapter.setOnItemClickListener((adapter, view12, position) -> {
                    typePopUpWindow.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.icon_angle_down_black);
                    if (orderTypeCheckIndex == position) {
                        return;
                    }
                    orderTypeCheckIndex = position;
                    filterTypeText.setText(orderTypes.get(position));
                    if (position == 0) {
                        // 全部
                        currentOrderType = null;
                        filterTypeText.setText("工单类型");
                        filterTypeText.setTextColor(getResources().getColor(R.color.color_black));
                    } else {
                        // For example, position 1 ("保养") gives 0, ORDER_OF_MAINTAIN.
                        currentOrderType = position - 1;
                        filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
                    }
                    refreshWorkOrder(null);
                });
                typePopUpWindow.setBackground(0);
                typePopUpWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cover.setVisibility(View.GONE);
                        filterTypeImage.setImageResource(R.mipmap.icon_angle_down_black);
                        if (orderTypeCheckIndex == 0) {
                            filterTypeText.setTextColor(getResources().getColor(R.color.color_black));
                        } else {
                            filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
                        }
                    }
                });
                filterTypeImage.setImageResource(R.mipmap.icon_angle_up_blue);
                filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
                cover.setVisibility(View.VISIBLE);
                typePopUpWindow.showPopupWindow(requireView().findViewById(R.id.work_order_filter_layout));
                break;
            case R.id.work_order_filter_by_date:
                // Hides the keyboard so it does not cover the picker.
                ToolUtils.hideInputMethod(getActivity());
                // 日期选择器
                filterTimeImage.setImageResource(R.mipmap.icon_angle_up_blue);
                filterTimeText.setTextColor(getResources().getColor(R.color.color_main_blue));
                Calendar startTime = Calendar.getInstance(Locale.CHINA);
                Calendar endTime = Calendar.getInstance(Locale.CHINA);
                // Calendar months are zero-based, so 0 and 11 are the first and last months of the
                // range years.
                startTime.set(2000, 0, 1);
                endTime.set(2030, 11, 31);
                // With no date chosen, the picker opens on today.
                if (currentTime.isEmpty()) {
                    currentTime = ToolUtils.getTime((new Date()).getTime());
                }
                Calendar currentTimeCalendar = Calendar.getInstance(Locale.CHINA);
                // Reads the year from characters 0-3, the month from 5-6 and the day from 8-9, so
                // currentTime must keep that layout. The month is lowered by one because Calendar
                // months start at 0, so a "03" month becomes 2.
                currentTimeCalendar.set(Integer.valueOf(currentTime.substring(0, 4)), Integer.valueOf(currentTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentTime.substring(8, 10)));
                // Receives the picked date. requestTime gets a midnight time appended for the
                // request, and the header shows characters 5-9 of currentTime, the month and day
                // part. This callback sends no request; commit does that.
                timePickerView = new TimePickerBuilder(getActivity(), (date, v) -> {
                    requestTime = ToolUtils.getTime(date.getTime()) + " 00:00:00";
                    currentTime = ToolUtils.getTime(date.getTime());
                    filterTimeText.setText(currentTime.substring(5, 10));
                    filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
                }).isCenterLabel(false)
                        .setDate(currentTimeCalendar)
                        .setRangDate(startTime, endTime)
                        .setLayoutRes(R.layout.work_order_date_picker, layout -> {
                            TextView cancel = layout.findViewById(R.id.work_order_date_picker_head_cancel);
                            TextView reset = layout.findViewById(R.id.work_order_date_picker_head_reset);
                            TextView commit = layout.findViewById(R.id.work_order_date_picker_head_commit);
                            // Cancel keeps any earlier date filter and grays the header only when
                            // none is active.
                            cancel.setOnClickListener(v -> {
                                timePickerView.dismiss();
                                if (requestTime.isEmpty()) {
                                    filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
                                }
                                filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
                            });
                            // Reset clears both date fields and reloads without a date filter.
                            reset.setOnClickListener(v -> {
                                timePickerView.dismiss();
                                filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
                                filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
                                filterTimeText.setText("时间");
                                currentTime = "";
                                requestTime = "";
                                refreshWorkOrder(null);
                            });
                            // returnData passes the picked date to the selection callback, which
                            // updates requestTime, so it has to run before refreshWorkOrder or the
                            // old date would be sent.
                            commit.setOnClickListener(v -> {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                                filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
                                refreshWorkOrder(null);
                            });
                        })
                        .build();
                // Covers closing the picker other than through its buttons, with the same header
                // restore as cancel.
                timePickerView.setOnDismissListener(o -> {
                    if (requestTime.isEmpty()) {
                        filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
                });
                timePickerView.show();
                break;
        }
    }

    /**
     * Back-to-top button; its visibility is driven by the ScrollListener callbacks below.
     */
    private ImageView scroll2Top;

    @Override
    public void onScroll2TopButtonHide() {
        scroll2Top.setVisibility(View.GONE);
    }

    @Override
    public void onScroll2TopButtonShow() {
        scroll2Top.setVisibility(View.VISIBLE);
    }

    /**
     * 工单数据请求回调
     *
     * @param isSuccess 请求是否成功
     * @param workOrders 工单列表
     * @param msg        消息
     * @param pageNo     页码
     */
    @Override
    public synchronized void resultWorkOrderList(boolean isSuccess, List<WorkOrderBean> workOrders, String msg, int pageNo) {
        // Synchronized on the fragment, like refreshWorkOrder, so the in-flight flag and the
        // deferred flag are read and written together.
        Log.e("a", "=== 请求结束");
        // Cleared before the deferred check so the refresh reissued below is not itself deferred.
        requestingOrderList = false;
        // A refresh came in during this request, so this result is discarded. A page-one request
        // with the current filters goes out instead, and the refreshing spinner stays on.
        if (needCacheRequest) {
            Log.e("tag", "=== 缓存区需要再次请求");
            needCacheRequest = false;
            Log.e("a", "=== 开始再次请求");
            refreshWorkOrder(new WorkOrderRefreshBean());
            return;
        }
        // 刷新结束
        refreshLayout.setRefreshing(false);
        if (adapter != null) {
            // Ends the load-more footer's loading state whether or not the request succeeded.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (isSuccess) {
            // 进行数据刷新
            if (pageNo == 1) {
                workOrderList.clear();
            }
            // 页码累加
            currentPageNum++;
            if (workOrders != null && workOrders.size() > 0) {
                workOrderList.addAll(workOrders);
                // The whole accumulated list is handed to the adapter, keeping adapter positions
                // equal to list indexes.
                adapter.replaceData(workOrderList);
            } else {
                // 没有更多数据则结束加载
                if (adapter != null) {
                    // An empty page marks the end, so the footer stops asking for more.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
        // When nothing is held, for instance after an empty first page or a failed first load, the
        // adapter is emptied so the empty view shows. A failed later page keeps the rows already
        // shown.
        if (workOrderList == null || workOrderList.isEmpty()) {
            if (adapter != null) {
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Posting an instance to EventBus triggers refreshWorkOrder; it carries no data.
     */
    public static class WorkOrderRefreshBean {
    }

    /**
     * Posting an instance triggers resetAllSetting, clearing every filter and reloading.
     */
    public static class WorkOrderCreatedToResetAllSettingBean {
    }

    /**
     * Carries a type code and an optional search keyword for changeWorkOrderTypeByEventBus.
     */
    public static class WorkerOrderChangeTypeBean {
        final int type;
        String keyword;

        /**
         * Leaves keyword null, so the receiver keeps the keyword cleared.
         */
        public WorkerOrderChangeTypeBean(int orderType) {
            type = orderType;
        }

        public WorkerOrderChangeTypeBean(int orderType, String keyword) {
            type = orderType;
            this.keyword = keyword;
        }
    }

    /**
     * 根据工单类型进行状态切换
     *
     * @param typeBean 工单类型Bean
     */
    @Subscribe
    public void changeWorkOrderTypeByEventBus(WorkerOrderChangeTypeBean typeBean) {
        // 更新工单过滤条件
        resetSettingExceptType();
        // By this point resetSettingExceptType has cleared the keyword, type, date, page and rows,
        // leaving only the status filter. A non-empty keyword from the event is then put back into
        // both the field and the search box.
        if (typeBean.keyword != null && !typeBean.keyword.isEmpty()) {
            keyword = typeBean.keyword;
            workOrderSearchET.setText(keyword);
        }
        // Only codes 0 and 1 select a type, at popup positions 1 and 2. Any other code leaves the
        // type filter at all.
        if (typeBean.type == 0) {
            // 更新类型过滤
            currentOrderType = 0;
            orderTypeCheckIndex = 1;
            filterTypeText.setText(orderTypes.get(1));
            filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
        } else if (typeBean.type == 1) {
            currentOrderType = 1;
            orderTypeCheckIndex = 2;
            filterTypeText.setText(orderTypes.get(2));
            filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
        }
        // Reloads with the new settings, or defers if a request is in flight.
        refreshWorkOrder(null);
    }

    /**
     * 刷新工单，通过EventBus监听
     *
     * @param refreshBean 刷新事件
     */
    @Subscribe
    public synchronized void refreshWorkOrder(WorkOrderRefreshBean refreshBean) {
        // Extra triggers during a request collapse into one reissued refresh, since
        // needCacheRequest is only a flag.
        if (requestingOrderList) {
            Log.e("a", "===等待请求...");
            needCacheRequest = true;
            return;
        }
        Log.e("a", "====start to request");
        // Every refresh starts again from page one; resultWorkOrderList clears the old rows when
        // page one arrives.
        currentPageNum = 1;
        refreshLayout.setRefreshing(true);
        presenter.requestMaintainDeviceList(currentPageNum, userId, currentOrderStatus,
                currentOrderType, keyword, requestTime);
        // 标记请求进行中
        requestingOrderList = true;
    }

    /**
     * Clears the rows at once and resets keyword, type and date along with their headers, but
     * leaves the status filter as it is. Clearing the search box also fires the text watcher,
     * which sets keyword to empty again.
     */
    private void resetSettingExceptType() {
        currentPageNum = 1;
        workOrderList.clear();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        keyword = "";
        workOrderSearchET.setText("");
        currentOrderType = null;
        orderTypeCheckIndex = 0;
        filterTypeText.setText("工单类型");
        filterTypeText.setTextColor(getResources().getColor(R.color.color_black));
        currentTime = "";
        requestTime = "";
        filterTimeText.setText("时间");
        filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
    }

    @Subscribe
    public void resetAllSetting(WorkOrderCreatedToResetAllSettingBean createdBean) {
        // 重置所有设置
        keyword = "";
        workOrderSearchET.setText("");
        currentOrderType = null;
        orderTypeCheckIndex = 0;
        filterTypeText.setText("工单类型");
        filterTypeText.setTextColor(getResources().getColor(R.color.color_black));
        // 状态筛选栏重置
        currentOrderStatus = null;
        orderStatusCheckIndex = 0;
        filterStatusText.setText("工单状态");
        filterStatusText.setTextColor(getResources().getColor(R.color.color_black));

        currentTime = "";
        requestTime = "";
        filterTimeText.setText("时间");
        filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
        // 重新请求
        refreshWorkOrder(null);
    }

    // 过滤工单用的项目栏
    class FilterPopupWindow extends BasePopupWindow {

        /**
         * As an inner class it writes the fragment's filterRecyclerView, so whichever popup was
         * built last owns that field.
         */
        FilterPopupWindow(Context context) {
            super(context);
            View view = createPopupById(R.layout.popup_work_order_filter);
            filterRecyclerView = view.findViewById(R.id.popup_work_order_recycler_view);
            setContentView(view);
        }

        @Override
        protected Animation onCreateShowAnimation() {
            // Slides in from one full popup height above its shown position over 100 ms.
            return getTranslateVerticalAnimation(-1f, 0, 100);
        }

        @Override
        protected Animation onCreateDismissAnimation() {
            // Reverses the show animation, sliding up out of view in 100 ms.
            return getTranslateVerticalAnimation(0, -1f, 100);
        }

        /**
         * RELATIVE_TO_SELF makes from and to fractions of the popup's own height; x stays at 0.
         */
        private Animation getTranslateVerticalAnimation(float from, float to, long millis) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
            animation.setDuration(millis);
            return animation;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initView, so events stop only when the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void resultWarehouseList(boolean isSuccess, List<WarehouseInfoBean> warehouses, String msg, int pageNo) {

    }

    @Override
    public void resultWarehouseInfo(boolean isSuccess, WarehouseInfoBean info, String msg) {

    }

    @Override
    public void resultWarehouseCheck(boolean isSuccess, String msg) {

    }
}
