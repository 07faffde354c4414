/*
 * Shows a paged, filterable list of warehouse stock-in and stock-out records and opens detail or
 * edit screens for them. initView builds the filter bar, search box and list, then asks
 * WarehousePresenter for page 1, and the answer comes back through resultWarehouseList, which
 * fills warehouseList and the adapter. Every filter change, search, pull-to-refresh or EventBus
 * WarehouseRefreshBean goes through refreshWarehouse. refreshWarehouse shares the
 * requestingOrderList and needCacheRequest flags with resultWarehouseList, so only one request
 * runs at a time and later refreshes collapse into a single follow-up. Filter state lives in
 * fields and is sent with each request.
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
import com.veldevel.visualization.activity.WarehouseDetail2Activity;
import com.veldevel.visualization.activity.WarehouseInputEditActivity;
import com.veldevel.visualization.activity.WarehouseOutputEditActivity;
import com.veldevel.visualization.adapter.WarehouseAdapter;
import com.veldevel.visualization.adapter.WorkOrderFilterAdapter;
import com.veldevel.visualization.bean.WarehouseInfoBean;
import com.veldevel.visualization.bean.WorkOrderBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IWorkOrderView;
import com.veldevel.visualization.interfaces.observer.RVScrollListener;
import com.veldevel.visualization.interfaces.observer.ScrollListener;
import com.veldevel.visualization.presenter.WarehousePresenter;
import com.veldevel.visualization.util.CustomToast;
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
 * 仓管出入库管理
 */

public class WarehouseManageFragment extends Fragment implements View.OnClickListener, ScrollListener, IWorkOrderView {

    /**
     * Created in initView and used for every list request; its answers arrive through this
     * fragment's IWorkOrderView callbacks.
     */
    private WarehousePresenter presenter;
    //筛选弹出框
    private RecyclerView filterRecyclerView;
    /**
     * Overlay made visible when a filter popup opens and hidden again by that popup's dismiss
     * listener.
     */
    private View cover;
    private TextView filterStatusText;
    private TextView filterTypeText;
    private TextView filterTimeText;
    private ImageView filterStatusImage;
    private ImageView filterTypeImage;
    private ImageView filterTimeImage;
    /**
     * Button that jumps the list back to its first row; RVScrollListener toggles its visibility
     * through onScroll2TopButtonShow and onScroll2TopButtonHide.
     */
    private ImageView scroll2Top;

    //时间选取器
    private TimePickerView timePickerView;
    /**
     * The spinner is turned on when a request starts and off when its result arrives in
     * resultWarehouseList.
     */
    public  SwipeRefreshLayout refreshLayout;
    private WarehouseAdapter adapter;
    /**
     * Set when a refresh is asked for while a request is in flight; resultWarehouseList then sends
     * one new request and clears it, so three refreshes during one request lead to one extra
     * request, not three.
     */
    private boolean needCacheRequest = false;
    /**
     * True from the moment refreshWarehouse sends a request until resultWarehouseList receives the
     * answer.
     */
    private boolean requestingOrderList = false;

    /**
     * Read from the fragment arguments under "type" and passed unchanged to every list request and
     * to the detail screen.
     */
    private String type;
    /**
     * Updated on each keystroke but only sent when a request is made, for example after Enter.
     */
    private String keyword = "";
    /**
     * Page to request; reset to 1 by refreshWarehouse and advanced after each successful result.
     */
    private int currentPageNum = 1;
    /**
     * Stock direction filter sent to the presenter: null for all, otherwise a value taken from
     * orderStatusIds.
     */
    private Integer currentOrderStatus;
    /**
     * Date the time picker opens on and whose month and day the label shows; it can be set to
     * today only for preselection while no time filter is in force.
     */
    private String currentTime = "";
    /**
     * Date actually sent as the creation-time filter, with " 00:00:00" appended; empty means no
     * time filter.
     */
    private String requestTime = "";
    /**
     * Audit state filter: null for all, otherwise the chosen row index minus one, so 待审核 sends 0,
     * 通过审核 1 and 未通过审核 2.
     */
    private Integer currentOrderType;
    /**
     * Row last chosen in the stock direction popup, 0 meaning all; it marks the current row and
     * lets a repeated pick skip the refresh.
     */
    private int orderStatusCheckIndex;
    private int orderTypeCheckIndex;

    private RecyclerView recyclerView;

    /**
     * These user values are read from the last stored user once, when the fragment object is
     * constructed.
     */
    private Long userId = UserDataHelper.getInstance().getLastUser().userId;
    private Integer userJobId = UserDataHelper.getInstance().getLastUser().jobId;
    /**
     * A null jobId is replaced by -1, so it cannot equal 6 and the flag is false.
     */
    private boolean isFirstLineWorker = (UserDataHelper.getInstance().getLastUser().jobId == null ? -1 : UserDataHelper.getInstance().getLastUser().jobId) == 6;
    private boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader;
    /**
     * A null organizationId becomes -2.
     */
    private long userInDepartmentId = UserDataHelper.getInstance().getLastUser().organizationId == null ? -2L : UserDataHelper.getInstance().getLastUser().organizationId;

    /**
     * Backing list for the adapter; click positions from the adapter index straight into it, so
     * both must hold the same rows in the same order.
     */
    private final List<WarehouseInfoBean> warehouseList = new ArrayList<>();
    private final List<String> orderStatus = new ArrayList<>();
    /**
     * Maps the non-all rows of orderStatus to request values: row 1 (出库) sends 1 and row 2 (入库)
     * sends 0.
     */
    private final Integer[] orderStatusIds = new Integer[]{1, 0};
    private final List<String> orderTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared list layout; initView then finds and wires every control in it.
        View view = inflater.inflate(R.layout.activity_single_text_universal_list_selection, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Relies on arguments having been set when the fragment was created; without them this
        // call throws.
        type = getArguments().getString("type");

        ConstraintLayout tvLoadMoreMessage = view.findViewById(R.id.tv_load_more_message);
        tvLoadMoreMessage.setVisibility(View.GONE);

        // Cleared first because initView runs again whenever the view is recreated, and the
        // fragment-level lists would otherwise gain duplicate rows.
        orderStatus.clear();
        orderStatus.add("全部");
        orderStatus.add("出库");
        orderStatus.add("入库");

        orderTypes.clear();
        orderTypes.add("全部");
        orderTypes.add("待审核");
        orderTypes.add("通过审核");
        orderTypes.add("未通过审核");


        // The guard stops a recreated view from registering the same instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cover = view.findViewById(R.id.tvTitle);
        // Each trigger is handled in onClick by its view id: trigger_time for stock direction,
        // tvContent for audit state, triangle for creation time.
        LinearLayout triggerOrderStatus = view.findViewById(R.id.trigger_time);
        LinearLayout triggerOrderType = view.findViewById(R.id.tvContent);
        LinearLayout triggerOrderTime = view.findViewById(R.id.triangle);

        triggerOrderStatus.setOnClickListener(this);
        triggerOrderType.setOnClickListener(this);
        triggerOrderTime.setOnClickListener(this);

        filterStatusText = view.findViewById(R.id.fillStart);
        filterTypeText = view.findViewById(R.id.fill_vertical);
        filterTimeText = view.findViewById(R.id.fillCenter);

        filterStatusImage = view.findViewById(R.id.fillEnd);
        filterTypeImage = view.findViewById(R.id.fill_horizontal);
        filterTimeImage = view.findViewById(R.id.fill);

        scroll2Top = view.findViewById(R.id.layout);
        scroll2Top.setOnClickListener(v -> recyclerView.getLayoutManager().scrollToPosition(0));

        refreshLayout = view.findViewById(R.id.tv_handle_time);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_green));
        // Passes null because refreshWarehouse does not read its argument.
        refreshLayout.setOnRefreshListener(() -> refreshWarehouse(null));

        filterStatusText.setText("仓管类型");
        filterTypeText.setText("审核状态");
        filterTimeText.setText("创建时间");
        EditText etWorkOrderSearch = view.findViewById(R.id.tv_handle_person);
        etWorkOrderSearch.setHint("输入编号/人员姓名进行搜索");
        // Only onTextChanged does work, keeping keyword in step with the box without sending a
        // request.
        etWorkOrderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                keyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etWorkOrderSearch.setOnKeyListener((view1, keyCode, event) -> {
            // Reacting only to ACTION_UP makes one Enter press send one search rather than one for
            // key down and one for key up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(getActivity());
                refreshWarehouse(null);
                return true;
            }
            return false;
        });

        recyclerView = view.findViewById(R.id.autoComplete);
        // Lets the list's scrolling drive the scroll-to-top button through this fragment's
        // ScrollListener methods.
        recyclerView.addOnScrollListener(new RVScrollListener(this));

        presenter = new WarehousePresenter(getActivity(), this);
        // The first request is sent directly rather than through refreshWarehouse, so
        // requestingOrderList is not set for it; currentTime and requestTime are both empty here,
        // so no time filter applies.
        refreshLayout.setRefreshing(true);
        initAdapter();
        presenter.requestWarehouseManageList(currentPageNum, currentOrderType, keyword, currentTime, type, currentOrderStatus);
    }

    private void initAdapter() {
        // Starts without data; resultWarehouseList fills it.
        adapter = new WarehouseAdapter(null);

        // Layout shown when the adapter has no rows, which resultWarehouseList forces by setting
        // null data.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.adapter_image, null));
        // Opens the detail screen for the tapped record with its id, stock type and both remarks
        // plus the fragment's type.
        adapter.setOnItemClickListener((adapterZ, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), WarehouseDetail2Activity.class);
            intent.putExtra("id", warehouseList.get(position).getId());
            intent.putExtra("stockType", warehouseList.get(position).getStockType());
            intent.putExtra("remark", warehouseList.get(position).getRemark());
            intent.putExtra("auditRemark",  warehouseList.get(position).getAuditRemark());
            intent.putExtra("type", type);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tv_check_remark child opens an editor: stock type 0 goes to the input
            // editor, any other value to the output editor, both with isEdit true.
            if (view.getId() == R.id.tv_check_remark) {
                if (warehouseList.get(position).getStockType() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", warehouseList.get(position).getId());
                    intent.putExtra("isEdit", true);
                    intent.putExtra("remark", warehouseList.get(position).getRemark());
                    intent.putExtra("auditRemark",  warehouseList.get(position).getAuditRemark());
                    intent.setClass(getContext(), WarehouseInputEditActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", warehouseList.get(position).getId());
                    intent.putExtra("isEdit", true);
                    intent.putExtra("remark", warehouseList.get(position).getRemark());
                    intent.putExtra("auditRemark",  warehouseList.get(position).getAuditRemark());
                    intent.setClass(getContext(), WarehouseOutputEditActivity.class);
                    getContext().startActivity(intent);
                }


            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }


    @Override
    public void onClick(View view) {
        // Each case builds its popup or picker anew on every tap; filter state survives only in
        // the fragment's fields.
        switch (view.getId()) {
            case R.id.triangle: {
                ToolUtils.hideInputMethod(getActivity());
                // Highlights the time filter while the picker is open; the buttons and the dismiss
                // listener undo it.
                filterTimeImage.setImageResource(R.mipmap.ic_main_check);
                filterTimeText.setTextColor(getResources().getColor(R.color.color_green));


                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance(Locale.CHINA);
                // Limits the picker to a fixed range; Calendar months start at 0, so 0 and 11 are
                // January and December.
                startDate.set(2000, 0, 1);
                endDate.set(2030, 11, 31);


                // With no date chosen yet, today is used so the picker opens on it.
                if (currentTime.isEmpty()) {
                    currentTime = ToolUtils.getTime(new Date().getTime());
                }

                Calendar selectedDate = Calendar.getInstance(Locale.CHINA);
                // Reads characters 0–3 as year, 5–6 as month and 8–9 as day from the string
                // ToolUtils.getTime returns; the month is lowered by one for Calendar.
                selectedDate.set(Integer.valueOf(currentTime.substring(0, 4)), Integer.valueOf(currentTime.substring(5, 7)) - 1, Integer.valueOf(currentTime.substring(8, 10)));

                //时间选择器
                timePickerView = new TimePickerBuilder(getActivity(), (date, v) -> {
                    // Runs when returnData is called by the confirm button; it only stores the
                    // date and shows characters 5–9 (month and day) on the label, while the reload
                    // happens in that button's handler.
                    requestTime = ToolUtils.getTime(date.getTime()) + " 00:00:00";
                    currentTime = ToolUtils.getTime(date.getTime());
                    String time = currentTime.substring(5, 10);
                    filterTimeText.setText(time);
                    filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                })
                        .isCenterLabel(false)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLayoutRes(R.layout.mtrl_calendar_month_navigation, v -> {
                            /*自定义布局中的控件初始化及事件处理*/
                            TextView cancelBtn = v.findViewById(R.id.transition_layout_save);
                            TextView clearTvBtn = v.findViewById(R.id.transition_scene_layoutid_cache);
                            TextView submitBtn = v.findViewById(R.id.transition_position);


                            // Cancel keeps any earlier filter; the label turns grey only when no
                            // date filter is in force.
                            cancelBtn.setOnClickListener(v15 -> {
                                timePickerView.dismiss();
                                if (requestTime.isEmpty()) {
                                    filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                                }
                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                            });
                            // Clear drops the date filter, restores the default label and reloads
                            // at once.
                            clearTvBtn.setOnClickListener(v1 -> {
                                timePickerView.dismiss();

                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                                filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                                filterTimeText.setText("创建时间");
                                currentTime = "";
                                requestTime = "";
                                refreshWarehouse(null);
                            });
                            // returnData must run before refreshWarehouse so that requestTime
                            // already holds the new date when the request is built.
                            submitBtn.setOnClickListener(v14 -> {
                                //点击确定的事件处理
                                timePickerView.returnData();
                                timePickerView.dismiss();
                                filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                                refreshWarehouse(null);
                            });

                        }).build();
                // Also runs when the picker closes in other ways, restoring the label colour and
                // icon.
                timePickerView.setOnDismissListener(o -> {
                    if (requestTime.isEmpty()) {
                        filterTimeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    }
                    filterTimeImage.setImageResource(R.mipmap.ic_main_call);
                });
                timePickerView.show();
                break;
            }
            case R.id.trigger_time: {
                // Building the popup runs its onCreateContentView, which assigns
                // filterRecyclerView, so the adapter can only be attached after this line.
                FilterPopupWindow filterPopupWindow = new FilterPopupWindow(getActivity());
                // Receives the current index so the popup can mark the selected row.
                WorkOrderFilterAdapter workOrderFilterAdapter = new WorkOrderFilterAdapter(getActivity(), orderStatus, orderStatusCheckIndex);
                filterRecyclerView.setAdapter(workOrderFilterAdapter);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                workOrderFilterAdapter.setOnItemClickListener((baseQuickAdapter, view12, position) -> {
                    filterPopupWindow.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.ic_main_call);
                    // Picking the row already selected just closes the popup without a new
                    // request.
                    if (orderStatusCheckIndex == position) {
                        return;
                    }
                    orderStatusCheckIndex = position;
                    filterStatusText.setText(orderStatus.get(position));
                    // Row 0 means all: the filter is cleared and the label goes back to its
                    // default text and grey colour.
                    if (position == 0) {
                        currentOrderStatus = null;
                        filterStatusText.setText("仓管类型");
                        filterStatusText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    } else {
                        currentOrderStatus = orderStatusIds[position - 1];
                        filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                    }
                    refreshWarehouse(null);
                });
                filterPopupWindow.setBackground(0);
                filterPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //顶层布局遮罩:消失
                        cover.setVisibility(View.GONE);
                        filterStatusImage.setImageResource(R.mipmap.ic_main_call);
                        // After closing, the colour shows whether a stock direction filter is
                        // active, undoing the green highlight set on opening.
                        if (orderStatusCheckIndex == 0) {
                            filterStatusText.setTextColor(getResources().getColor(R.color.colorBlack666));
                        } else {
                            filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                        }

                    }
                });
                // Highlights the stock direction trigger while its popup is open.
                filterStatusImage.setImageResource(R.mipmap.ic_main_check);
                filterStatusText.setTextColor(getResources().getColor(R.color.color_green));
                cover.setVisibility(View.VISIBLE);
                // The popup is shown against the view with id tv_alarm_type.
                filterPopupWindow.showPopupWindow(R.id.tv_alarm_type);
                break;
            }
            case R.id.tvContent: {
                // Same flow as the stock direction popup, but over orderTypes and
                // orderTypeCheckIndex, feeding currentOrderType.
                FilterPopupWindow filterPopupWindow = new FilterPopupWindow(getActivity());
                WorkOrderFilterAdapter workOrderFilterAdapter = new WorkOrderFilterAdapter(getActivity(), orderTypes, orderTypeCheckIndex);
                filterRecyclerView.setAdapter(workOrderFilterAdapter);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                workOrderFilterAdapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
                    filterPopupWindow.dismiss();
                    filterStatusImage.setImageResource(R.mipmap.ic_main_call);
                    if (orderTypeCheckIndex == position) {
                        return;
                    }
                    orderTypeCheckIndex = position;
                    filterTypeText.setText(orderTypes.get(position));
                    if (position == 0) {
                        currentOrderType = null;
                        filterTypeText.setText("审核状态");
                        filterTypeText.setTextColor(getResources().getColor(R.color.colorBlack666));
                    } else {
                        // For example row 3 (未通过审核) gives 3 - 1 = 2.
                        currentOrderType = position - 1;
                        filterTypeText.setTextColor(getResources().getColor(R.color.color_green));
                    }
                    refreshWarehouse(null);
                });
                filterPopupWindow.setBackground(0);
                filterPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //顶层布局遮罩:消失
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
                filterPopupWindow.showPopupWindow(R.id.tv_alarm_type);
                break;
            }
        }
    }

    @Override
    public void onScroll2TopButtonHide() {
        // Called through ScrollListener by RVScrollListener as the list scrolls.
        scroll2Top.setVisibility(View.GONE);
    }

    @Override
    public void onScroll2TopButtonShow() {
        scroll2Top.setVisibility(View.VISIBLE);
    }

    /**
     * Only resultWarehouseList drives this screen; the other IWorkOrderView callbacks have empty
     * bodies here.
     */
    @Override
    public synchronized void resultWorkOrderList(boolean success, List<WorkOrderBean> workOrderList, String message, int pageNum) {

    }

    @Override
    public void resultWarehouseInfo(boolean success, WarehouseInfoBean warehouseBean, String message) {

    }


    @Override
    public void resultWarehouseCheck(boolean success, String message) {

    }

    @Override
    public void resultWarehouseList(boolean success, List<WarehouseInfoBean> warehouseInfoBeans, String message, int pageNum) {
        // The busy flag is cleared first so that the queued refresh below can actually send.
        Log.e("a", "=== 请求结束");
        requestingOrderList = false;
        // A refresh asked for during the request is replayed now, before this result is applied;
        // its own answer comes back later through this method.
        if (needCacheRequest) {
            Log.e("tag", "=== 缓存区需要再次请求");
            needCacheRequest = false;
            Log.e("a", "=== 开始再次请求");
            refreshWarehouse(new WarehouseRefreshBean());
        }
        refreshLayout.setRefreshing(false);
        if (adapter != null) {
            // Ends the adapter's load-more state whether or not the request succeeded.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (success) {
            // Page 1 replaces the whole list; later pages are appended.
            if (pageNum == 1) {
                warehouseList.clear();
            }
            currentPageNum++;
            // A null or empty page tells the adapter that nothing more can be loaded.
            if (warehouseInfoBeans != null && warehouseInfoBeans.size() > 0) {
                warehouseList.addAll(warehouseInfoBeans);
                adapter.replaceData(warehouseList);
            } else {
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            // On failure the presenter's message is shown for 2000 ms and the list is left as it
            // was.
            CustomToast.showToast(getActivity(), message, 2000);
        }
        //没有数据时显示没有内容的布局
        if (warehouseList == null || warehouseList.isEmpty()) {
            if (adapter != null) {
                adapter.setNewData(null);
            }
        }
    }

    /**
     * 刷新仓管列表，同时接收 EventBus 的刷新事件
     */
    @Subscribe
    public synchronized void refreshWarehouse(WarehouseRefreshBean refresh) {
        // Reached from pull-to-refresh, search, filter changes and EventBus posts; while a request
        // is in flight the refresh is only remembered and sent later by resultWarehouseList with
        // the filters current at that time.
        if (requestingOrderList) {
            Log.e("a", "===等待请求...");
            needCacheRequest = true;
        } else {
            Log.e("a", "====start to request");
            // Every refresh restarts at page 1, which makes resultWarehouseList clear the old
            // rows.
            currentPageNum = 1;
            refreshLayout.setRefreshing(true);
            // Sends requestTime, the picked date with a time appended, not currentTime.
            presenter.requestWarehouseManageList(currentPageNum, currentOrderType, keyword, requestTime, type, currentOrderStatus);
            requestingOrderList = true;
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the destroyed fragment receives no more
        // refresh events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empty event type: posting one to the default EventBus makes this fragment reload from page
     * 1.
     */
    public static class WarehouseRefreshBean {
    }

    /**
     * Dropdown for both list filters; being an inner class lets it set the fragment's
     * filterRecyclerView, and onClick creates a new one on every tap.
     */
    class FilterPopupWindow extends BasePopupWindow {

        FilterPopupWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreateContentView() {
            // Stores the popup's list in filterRecyclerView, which onClick then fills with the
            // adapter for the tapped filter.
            View view = createPopupById(R.layout.md_datetime_picker_pager);
            filterRecyclerView = view.findViewById(R.id.order_code_tv);

            return view;
        }

        @Override
        protected Animation onCreateShowAnimation() {
            // Show and dismiss use mirrored vertical translations with the same 100 argument, so
            // the popup leaves the way it came in.
            return getTranslateVerticalAnimation(-1, 0, 100);
        }

        @Override
        protected Animation onCreateDismissAnimation() {
            return getTranslateVerticalAnimation(0, -1, 100);

        }
    }

}
