/*
 * Maps the views of the activity_abnormal_list layout onto typed final fields. The inflate
 * overloads build the tree from that layout and hand its root to bind. bind can also be called on
 * a tree inflated elsewhere. It resolves every required child by id in a fixed order and wraps the
 * included toolbar in a CommonToolbarBinding. It either returns a complete instance or throws,
 * naming the first id it failed to find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAbnormalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final LinearLayout eventNameItem;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeItem;

  /**
   * Private, so instances come only from bind, which passes nothing null; every field is therefore
   * set and non-null after construction.
   */
  private ActivityAbnormalListBinding(@NonNull LinearLayout rootView, @NonNull TextView eventName,
      @NonNull LinearLayout eventNameItem, @NonNull LinearLayout llContainer,
      @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView status, @NonNull LinearLayout statusItem,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView time,
      @NonNull LinearLayout timeItem) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.eventNameItem = eventNameItem;
    this.llContainer = llContainer;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.status = status;
    this.statusItem = statusItem;
    this.swipeRefresh = swipeRefresh;
    this.time = time;
    this.timeItem = timeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own root
    // rather than parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_abnormal_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id at the first missing view.
    // For example, if event_name is found but event_name_item is not, the error names
    // event_name_item and the later ids are never checked.
    missingId: {
      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_name_item;
      LinearLayout eventNameItem = ViewBindings.findChildViewById(rootView, id);
      if (eventNameItem == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and its children are resolved by
      // CommonToolbarBinding.bind; an exception from there propagates out of this method.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_item;
      LinearLayout statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_item;
      LinearLayout timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new ActivityAbnormalListBinding((LinearLayout) rootView, eventName, eventNameItem,
          llContainer, binding_mainBar, recyclerView, status, statusItem, swipeRefresh, time,
          timeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
