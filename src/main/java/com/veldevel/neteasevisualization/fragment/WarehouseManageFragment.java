/*
 * Shows a paged, pull-to-refresh list of warehouse in/out records that can be filtered by
 * warehouse type, audit status, creation date and a search keyword, and opens detail or edit
 * screens from its rows. Filter popups, the date picker, the search box, swipe-refresh and
 * EventBus posts of WarehouseRefreshBean all end in refreshWarehouse, which sends the current
 * filter fields to WarehousePresenter. The presenter answers through resultWarehouseList, which
 * fills warehouseList, the list that backs the adapter and that row clicks index by position. The
 * requestingOrderList and needCacheRequest flags allow only one list request at a time and
 * coalesce refreshes that arrive during it into one follow-up request.
 */
package com.veldevel.neteasevisualization.fragment;

import android.annotation.SuppressLint;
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
import com.veldevel.neteasevisualization.activity.WarehouseDetail2Activity;
import com.veldevel.neteasevisualization.activity.WarehouseInputEditActivity;
import com.veldevel.neteasevisualization.activity.WarehouseOutputEditActivity;
import com.veldevel.neteasevisualization.adapter.WarehouseAdapter;
import com.veldevel.neteasevisualization.adapter.WorkOrderFilterAdapter;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;
import com.veldevel.neteasevisualization.bean.WorkOrderBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView;
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener;
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener;
import com.veldevel.neteasevisualization.presenter.WarehousePresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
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
 * Acts as its own click listener for the three filter bars, as the scroll-to-top callback target
 * for RVScrollListener, and as the presenter's view interface, of which only the warehouse-list
 * callback does any work.
 */
public class WarehouseManageFragment extends Fragment implements
    View.OnClickListener, ScrollListener, IWorkOrderView {
  //<editor-fold desc="变量区">
  public SwipeRefreshLayout refreshLayout;
  /**
   * Filter bar labels; each shows the placeholder title in black when its filter is cleared and
   * the chosen value in blue when set.
   */
  private TextView filterStatusText, filterTypeText, filterTimeText;
  private ImageView filterStatusImage, filterTypeImage, filterTimeImage,
      scroll2Top;
  private RecyclerView filterRecyclerView, recyclerView;
  /**
   * Dimming overlay made visible while a filter popup is open and hidden again by each popup's
   * dismiss listener.
   */
  private View cover;
  //请求参数
  private String keyword = "";
  /**
   * Page sent with the next request; refreshWarehouse resets it to 1 and each successful result
   * advances it by one.
   */
  private int currentPageNum = 1;//第几页
  /**
   * Selected day as the date only, used to preselect the picker and to show its month-day part;
   * empty means no date filter.
   */
  private String currentTime = "";
  /**
   * Date filter actually sent by refreshWarehouse: the picked day plus a midnight time, or empty
   * when no date is chosen.
   */
  private String requestTime = "";//请求参数
  private WarehousePresenter presenter;
  /**
   * These user fields are read once from the last stored user when the fragment instance is
   * constructed, not when the view is created.
   */
  private Long userId = UserDataHelper.getInstance().getLastUser().userId;
  private Integer userJobId = UserDataHelper.getInstance().getLastUser().jobId;
  /**
   * A null job id is mapped to -1 before the comparison, so a user without a job id is never
   * counted as job 6 and no null is unboxed.
   */
  private boolean isFirstLineWorker =
      (UserDataHelper.getInstance().getLastUser().jobId == null ? -1 :
          UserDataHelper.getInstance().getLastUser().jobId) == 6;
  private boolean isDepartmentLeader =
      UserDataHelper.getInstance().getLastUser().isOrgLeader;
  private long userInDepartmentId =
      UserDataHelper.getInstance().getLastUser().organizationId;//用户所在的部门id
  private TimePickerView timePickerView;
  private WarehouseAdapter adapter;
  /**
   * Final so the same list object is both cleared and refilled by results and read by the row
   * click listeners; positions in it must match the adapter rows.
   */
  private final List<WarehouseInfoBean> warehouseList = new ArrayList<>();//出入库单列表

  //工单状态的type
  private Integer currentOrderStatus;
  /**
   * Audit-status filter value sent to the presenter; null means all statuses, otherwise the popup
   * position minus one (0, 1 or 2).
   */
  private Integer currentOrderType;
  private final List<String> orderStatus = new ArrayList<>();
  /**
   * Maps popup position minus one to the stock type sent: position 1 ("出库") gives
   * orderStatusIds[0] = 1 and position 2 ("入库") gives orderStatusIds[1] = 0.
   */
  private final Integer[] orderStatusIds = new Integer[]{1,0};//类型对应之前的库存类型：0=入库,1=出库
  private final List<String> orderTypes = new ArrayList<>();
  /**
   * Both indices start at 0, the "全部" entry, and are compared with the clicked position so that
   * re-picking the current entry skips the refresh.
   */
  private int orderStatusCheckIndex;//仓管类型选择项
  private int orderTypeCheckIndex;//审核状态选择项
  /**
   * Value of the "type" argument; it is passed unchanged to every list request and to the detail
   * screen.
   */
  private String type;

  /**
   * Empty marker type: posting an instance on the default EventBus makes refreshWarehouse reload
   * the list from page one.
   */
  public static class WarehouseRefreshBean {}//EventBus要用

  //</editor-fold>

  //<editor-fold desc="初始化 & 横竖屏">
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The layout is inflated without attaching it, and all views, listeners and the first request
    // are set up before it is returned.
    View mView = inflater.inflate(R.layout.fragment_warehouse_manage_list, container, false);
    initView(mView);
    return mView;
  }

  @SuppressLint("UseRequireInsteadOfGet")
  private void initView(View mView) {
    // Requires the fragment to have been given an arguments bundle; without one this line throws.
    type = getArguments().getString("type");
    ConstraintLayout title = (ConstraintLayout) mView.findViewById(R.id.work_order_tool_bar);
    title.setVisibility(View.GONE);

    orderStatus.add("全部");
    orderStatus.add("出库");
    orderStatus.add("入库");

    orderTypes.add("全部");
    orderTypes.add("待审核");
    orderTypes.add("通过审核");
    orderTypes.add("未通过审核");

    // The isRegistered guard matters because EventBus rejects registering the same subscriber
    // twice, which could otherwise happen if the view is created again; onDestroy does the
    // matching unregister.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);//注册EventBus
    cover = mView.findViewById(R.id.work_order_filter_cover);
    LinearLayout status = mView.findViewById(R.id.work_order_filter_by_status);
    LinearLayout typeLayout = mView.findViewById(R.id.work_order_filter_by_type);
    LinearLayout time = mView.findViewById(R.id.work_order_filter_by_date);
    status.setOnClickListener(this);
    typeLayout.setOnClickListener(this);
    time.setOnClickListener(this);
    filterStatusText = mView.findViewById(R.id.filter_status_text);
    filterTypeText = mView.findViewById(R.id.filter_type_text);
    filterTimeText = mView.findViewById(R.id.filter_date_text);
    filterStatusImage = mView.findViewById(R.id.filter_status_image);
    filterTypeImage = mView.findViewById(R.id.filter_type_image);
    filterTimeImage = mView.findViewById(R.id.filter_date_image);
    scroll2Top = mView.findViewById(R.id.work_order_scroll_to_top);
    // Jumps straight to the first row without smooth scrolling; the button itself is shown and
    // hidden by the scroll callbacks below.
    scroll2Top.setOnClickListener(v -> {
      recyclerView.getLayoutManager().scrollToPosition(0);
    });
    refreshLayout = mView.findViewById(R.id.work_order_swipe_refresh);
    refreshLayout.setColorSchemeColors(
        getResources().getColor(R.color.color_main_blue));
    // Pull-to-refresh goes through the same serialized path as every other refresh, so a pull
    // during a running request only schedules a follow-up.
    refreshLayout.setOnRefreshListener(() -> {
      refreshWarehouse(null);
    });
    filterStatusText.setText("仓管类型");
    filterTypeText.setText("审核状态");
    filterTimeText.setText("创建时间");

    EditText searchEdit = mView.findViewById(R.id.work_order_search_edit_text);
    searchEdit.setHint("输入编号/人员姓名进行搜索");
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is kept current on every edit but is only sent when the user presses Enter
        // or another refresh happens.
        keyword = s.toString();
      }
      @Override
      public void afterTextChanged(Editable s) {}});
    searchEdit.setOnKeyListener((v, keyCode, event) -> {
      // Only the key-up of Enter triggers the search, so one press does not send two requests for
      // its down and up events; other keys fall through unconsumed.
      if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
        ToolUtils.hideInputMethod(getActivity());
        refreshWarehouse(null);
        return true;
      }
      return false;
    });

    recyclerView = mView.findViewById(R.id.work_order_recycler_view);
    recyclerView.addOnScrollListener(new RVScrollListener(this));//滚动引用打开

    // The presenter must exist before the first request below and before any EventBus refresh
    // reaches refreshWarehouse, which dereferences it.
    presenter = new WarehousePresenter(getActivity(), this);
    refreshLayout.setRefreshing(true);//启动刷新
    initAdapter();
    // The first load calls the presenter directly with currentTime rather than through
    // refreshWarehouse; both time fields are still empty at this point.
    presenter.requestWarehouseManageList(currentPageNum, currentOrderType, keyword, currentTime,type, currentOrderStatus);
  }

  private void initAdapter() {
    // Starts with no data so the empty view shows until the first result arrives; results are
    // pushed in later through replaceData.
    adapter = new WarehouseAdapter((List<WarehouseInfoBean>) null);
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_no_data, null);
    adapter.setEmptyView(emptyView);

    // Opens the detail screen with the tapped record's id, stock type, remarks and the fragment's
    // type argument, looking the record up in warehouseList by the clicked position.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent();
      intent.setClass(getActivity(), WarehouseDetail2Activity.class);
      intent.putExtra("id", warehouseList.get(position).getId());
      intent.putExtra("stockType", warehouseList.get(position).getStockType());
      intent.putExtra("remark",warehouseList.get(position).getRemark());
      intent.putExtra("auditRemark",warehouseList.get(position).getAuditRemark());
      intent.putExtra("type",type);
      startActivity(intent);
    });


    adapter.addChildClickViewIds(R.id.work_order_item_edit);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.work_order_item_edit) {
        // Stock type 0 is an inbound record and opens the inbound editor; every other value opens
        // the outbound editor, both in edit mode with the record's id and remarks.
        if(warehouseList.get(position).getStockType()==0){
          Intent intent=new Intent();
          intent.putExtra("id",warehouseList.get(position).getId());
          intent.putExtra("isEdit",true);
          intent.putExtra("remark",warehouseList.get(position).getRemark());
          intent.putExtra("auditRemark",warehouseList.get(position).getAuditRemark());
          intent.setClass(getContext(), WarehouseInputEditActivity.class);
          getContext().startActivity(intent);
        }else{
          Intent intent=new Intent();
          intent.putExtra("id",warehouseList.get(position).getId());
          intent.putExtra("isEdit",true);
          intent.putExtra("remark",warehouseList.get(position).getRemark());
          intent.putExtra("auditRemark",warehouseList.get(position).getAuditRemark());
          intent.setClass(getContext(),WarehouseOutputEditActivity.class);
          getContext().startActivity(intent);
        }
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
  }

  //</editor-fold>

  //<editor-fold desc="点击事件">
  @SuppressLint({"UseRequireInsteadOfGet", "SetTextI18n"})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.work_order_filter_by_status: {//选择仓管类型
        FilterPopupWindow windowStatus = new FilterPopupWindow(getActivity());
        WorkOrderFilterAdapter adapterStatus = new WorkOrderFilterAdapter(getActivity(), orderStatus, orderStatusCheckIndex);
        // Works only because the FilterPopupWindow constructed just above assigns
        // filterRecyclerView; the popup must be created before its list is configured.
        filterRecyclerView.setAdapter(adapterStatus);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(
            getActivity(), RecyclerView.VERTICAL, false));
        adapterStatus.setOnItemClickListener((adapter, view, position) -> {
          windowStatus.dismiss();
          filterStatusImage.setImageResource(R.mipmap.icon_angle_down_black);
          // The popup is already dismissed at this point, so choosing the current entry again just
          // closes it without another request.
          if (orderStatusCheckIndex == position) return;//重复选中，不处理
          orderStatusCheckIndex = position;
          filterStatusText.setText(orderStatus.get(position));
          if (position == 0) {//重置仓管类型参数
            currentOrderStatus = null;
            filterStatusText.setText("仓管类型");
            filterStatusText.setTextColor(getResources().getColor(R.color.color_black));
          } else {//选择了别的参数
            // Example: picking "入库" at position 2 sets currentOrderStatus to orderStatusIds[1],
            // which is 0.
            currentOrderStatus = orderStatusIds[position - 1];
            filterStatusText.setTextColor(getResources().getColor(R.color.color_main_blue));
          }
          refreshWarehouse(null);
        });
        windowStatus.setBackground(0);
        // Closing the popup without a new choice restores the overlay, the arrow and a colour that
        // reflects whether a non-default entry is still selected.
        windowStatus.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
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
        windowStatus.showPopupWindow(requireView().findViewById(R.id.work_order_filter_layout));
        break;
      }
      case R.id.work_order_filter_by_type: {//选择审核状态
        FilterPopupWindow windowStatus = new FilterPopupWindow(getActivity());
        WorkOrderFilterAdapter adapterStatus = new WorkOrderFilterAdapter(getActivity(), orderTypes, orderTypeCheckIndex);
        filterRecyclerView.setAdapter(adapterStatus);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(
            getActivity(), RecyclerView.VERTICAL, false));
        adapterStatus.setOnItemClickListener((adapter, view, position) -> {
          windowStatus.dismiss();
          filterStatusImage.setImageResource(R.mipmap.icon_angle_down_black);
          if (orderTypeCheckIndex == position) return;//重复选中，不处理
          orderTypeCheckIndex = position;
          filterTypeText.setText(orderTypes.get(position));
          if (position == 0) {//重置审核状态参数
            currentOrderType = null;
            filterTypeText.setText("审核状态");
            filterTypeText.setTextColor(getResources().getColor(R.color.color_black));
          } else {//选择了别的参数
            // Audit status is derived from the position directly: "待审核" at 1 sends 0, "通过审核" at 2
            // sends 1 and "未通过审核" at 3 sends 2.
            currentOrderType = position - 1;
            filterTypeText.setTextColor(getResources().getColor(R.color.color_main_blue));
          }
          refreshWarehouse(null);
        });
        windowStatus.setBackground(0);
        windowStatus.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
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
        windowStatus.showPopupWindow(requireView().findViewById(R.id.work_order_filter_layout));
        break;
      }
      case R.id.work_order_filter_by_date: {//选择日期
        ToolUtils.hideInputMethod(getActivity());//隐藏键盘
        filterTimeImage.setImageResource(R.mipmap.icon_angle_up_blue);
        filterTimeText.setTextColor(getResources().getColor(R.color.color_main_blue));
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        Calendar endDate = Calendar.getInstance(Locale.CHINA);
        // Calendar months are zero-based, so month 0 and month 11 are January and December of the
        // range limits.
        startDate.set(2000, 0, 1);
        endDate.set(2030, 11, 31);
        // With no date chosen yet, the picker opens on today, and that value stays in currentTime
        // even if the picker is then cancelled.
        if (currentTime.isEmpty()) {
          currentTime = ToolUtils.getTime(new Date().getTime());//默认为今天
        }
        Calendar selectedDate = Calendar.getInstance(Locale.CHINA);
        // Takes the year from characters 0-3, the month from 5-6 and the day from 8-9 of the
        // stored date, and subtracts one from the month for Calendar's zero-based months.
        selectedDate.set(Integer.valueOf(currentTime.substring(0, 4)),
            Integer.valueOf(currentTime.substring(5, 7)) - 1,
            Integer.valueOf(currentTime.substring(8, 10)));
        //时间选择前置属性&初始化
        timePickerView = new TimePickerBuilder(getActivity(), (date, view) -> {
          //回调接口，获得选中的时间
          requestTime = ToolUtils.getTime(date.getTime()) + " 00:00:00";
          // The date-only form is kept for preselection, and characters 5 to 9 of it, the month
          // and day, become the bar label.
          currentTime = ToolUtils.getTime(date.getTime());
          filterTimeText.setText(currentTime.substring(5, 10));
          filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
        })
          .isCenterLabel(false)
          .setDate(selectedDate)//设置默认选中日期
          .setRangDate(startDate, endDate)
          .setLayoutRes(R.layout.work_order_date_picker, view -> {
            TextView cancel = (TextView) view.findViewById(R.id.work_order_date_picker_head_cancel);
            TextView redo = (TextView) view.findViewById(R.id.work_order_date_picker_head_reset);
            TextView sure = (TextView) view.findViewById(R.id.work_order_date_picker_head_commit);
            //取消->消失
            cancel.setOnClickListener(button ->{
              // Cancelling leaves both time fields as they were and sends no request; the label
              // turns black again only if no date filter has ever been confirmed.
              timePickerView.dismiss();
              if (requestTime.isEmpty()) {//没选择时间，取消了
                filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
              }
              filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
            });
            //重置
            redo.setOnClickListener(button -> {
              timePickerView.dismiss();
              filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
              filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
              filterTimeText.setText("创建时间");
              // Clearing both fields removes the date filter, so the next picker opening falls
              // back to today.
              currentTime = "";
              requestTime = "";
              refreshWarehouse(null);
            });
            //确认
            sure.setOnClickListener(button -> {
              // returnData runs the selection callback, which sets requestTime, before the refresh
              // below reads it, so this order must be kept.
              timePickerView.returnData();
              timePickerView.dismiss();
              filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
              refreshWarehouse(null);
            });
          })
          .build();
        // Covers closing the picker by other means than its buttons, with the same colour rule as
        // the cancel button.
        timePickerView.setOnDismissListener(dialog -> {
          if (requestTime.isEmpty()) {//没选择时间，取消了
            filterTimeText.setTextColor(getResources().getColor(R.color.color_black));
          }
          filterTimeImage.setImageResource(R.mipmap.icon_angle_down_black);
        });
        timePickerView.show();
        break;
      }
    }
  }
  //筛选时弹出的框

  class FilterPopupWindow extends BasePopupWindow {

    /**
     * Building this window replaces the outer filterRecyclerView with the list in this popup's
     * layout, which is why each filter click creates a new window first.
     */
    FilterPopupWindow(Context context) {
      super(context);
      View contentView = createPopupById(R.layout.popup_work_order_filter);
      filterRecyclerView = contentView.findViewById(R.id.popup_work_order_recycler_view);
      setContentView(contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
      // Slides the popup down from one full height above its own position into place; the dismiss
      // animation does the reverse.
      return slide(-1, 0);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
      return slide(0, -1);
    }

    private Animation slide(float fromY, float toY) {
      // All offsets are fractions of the popup's own size, and only the vertical one changes; each
      // slide lasts 100 ms.
      Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
      animation.setDuration(100);
      return animation;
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
  //</editor-fold>

  //<editor-fold desc="请求相关">
  @Override
  public synchronized void resultWorkOrderList(boolean success, List<WorkOrderBean> data, String msg, int startPositionId) {

  }

  /**
   * Set when a refresh arrives while a request is running; the result callback then sends exactly
   * one more request, however many refreshes came in.
   */
  private boolean needCacheRequest = false;//请求进行中又要刷新时置为true，请求结束后再请求一次
  private boolean requestingOrderList = false;//正在请求列表数据
  //列表请求结果回调
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void resultWarehouseList(boolean success, List<WarehouseInfoBean> data, String msg, int startPositionId) {
    Log.e("a", "=== 请求结束");
    // The flag is cleared before any follow-up request is sent, so refreshWarehouse below actually
    // sends instead of queuing again.
    requestingOrderList = false;
    // The follow-up starts before this result is applied, so this result still fills the list, and
    // the later result for page 1 clears and refills it.
    if (needCacheRequest) {//再调用一次
      Log.e("tag", "=== 缓存区需要再次请求");
      needCacheRequest = false;
      Log.e("a", "=== 开始再次请求");
      refreshWarehouse(new WarehouseRefreshBean());
    }
    // Loading indicators are stopped on both success and failure.
    refreshLayout.setRefreshing(false);
    if (adapter != null) adapter.getLoadMoreModule().loadMoreComplete();
    if (success) {//请求成功
      // A result for page 1 replaces the list instead of appending to it.
      if (startPositionId == 1) {//第一次加载
        warehouseList.clear();
      }
      // Incremented after any successful result, including an empty page.
      currentPageNum++;//获取下一页
      if (data != null && data.size() > 0) {
        warehouseList.addAll(data);
        // The adapter is given the full accumulated list each time, not just the new page.
        adapter.replaceData(warehouseList);
      } else if(adapter!=null) { // 可能是没数据
        // An empty or null page marks load-more as finished, so no further pages are requested by
        // scrolling.
        adapter.getLoadMoreModule().loadMoreEnd();
      }
    } else {
      // On failure the list keeps its previous content and the server message is shown for 2000
      // ms.
      CustomToast.showToast(getActivity(), msg, 2000);
    }
    // Handing the adapter null data when nothing is loaded shows the empty view set up in
    // initAdapter.
    if ((warehouseList == null || warehouseList.isEmpty()) && adapter!=null) {
      adapter.setNewData(null);
    }
  }

  @Override
  public void resultWarehouseCheck(boolean success, String msg) {

  }

  @Override
  public void resultWarehouseInfo(boolean success, WarehouseInfoBean data, String msg) {

  }

  //刷新数据（重绘）
  @Subscribe
  public synchronized void refreshWarehouse(WarehouseRefreshBean bean) {
    // Only one list request is sent at a time; later refreshes during it set the follow-up flag
    // and are otherwise dropped.
    if (requestingOrderList) {//正在请求中，不那么急
      Log.e("a", "===等待请求...");
      needCacheRequest = true;//等会再请求一次
    } else {
      Log.e("a", "====start to request");
      // Every refresh restarts from the first page, so its result clears the list before new rows
      // are added.
      currentPageNum = 1;
      refreshLayout.setRefreshing(true);
      presenter.requestWarehouseManageList(currentPageNum, currentOrderType, keyword, requestTime,type, currentOrderStatus);
      // Marked busy after the call is made; resultWarehouseList clears the mark when the presenter
      // answers.
      requestingOrderList = true;//正在请求
    }
  }
  //</editor-fold>

  @Override
  public void onDestroy() {
    // Unregistering here, matching the registration in initView, stops posted refresh events from
    // reaching a destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
