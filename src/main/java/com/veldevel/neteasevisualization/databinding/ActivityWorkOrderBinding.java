/*
 * Holds typed references to the views of the activity_work_order layout, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and hands its root to
 * bind, or a caller can call bind on a root that is already inflated. bind finds each required
 * child by ID in a fixed order and wraps the included toolbar in its own CommonToolbarBinding.
 * Only then does it run the private constructor, so every field of a returned instance is set. A
 * missing ID ends binding with a NullPointerException that names the first ID not found.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityWorkOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another class fails there with a ClassCastException instead of
   * being stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chooseSearchLayout;

  @NonNull
  public final ImageView filterDateImage;

  @NonNull
  public final TextView filterDateText;

  @NonNull
  public final ImageView filterStatusImage;

  @NonNull
  public final TextView filterStatusText;

  @NonNull
  public final ImageView filterTypeImage;

  @NonNull
  public final TextView filterTypeText;

  @NonNull
  public final LinearLayout workOrderFilterByDate;

  @NonNull
  public final LinearLayout workOrderFilterByStatus;

  @NonNull
  public final LinearLayout workOrderFilterByType;

  @NonNull
  public final View workOrderFilterCover;

  @NonNull
  public final LinearLayout workOrderFilterLayout;

  @NonNull
  public final EditText workOrderSearchEditText;

  @NonNull
  public final SwipeRefreshLayout workOrderSwipeRefresh;

  /**
   * Holds the binding of the included toolbar layout rather than its root view, so the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding workOrderToolBar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It stores the
   * references as given and checks nothing.
   */
  private ActivityWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chooseSearchLayout, @NonNull ImageView filterDateImage,
      @NonNull TextView filterDateText, @NonNull ImageView filterStatusImage,
      @NonNull TextView filterStatusText, @NonNull ImageView filterTypeImage,
      @NonNull TextView filterTypeText, @NonNull LinearLayout workOrderFilterByDate,
      @NonNull LinearLayout workOrderFilterByStatus, @NonNull LinearLayout workOrderFilterByType,
      @NonNull View workOrderFilterCover, @NonNull LinearLayout workOrderFilterLayout,
      @NonNull EditText workOrderSearchEditText, @NonNull SwipeRefreshLayout workOrderSwipeRefresh,
      @NonNull CommonToolbarBinding workOrderToolBar) {
    this.rootView = rootView;
    this.chooseSearchLayout = chooseSearchLayout;
    this.filterDateImage = filterDateImage;
    this.filterDateText = filterDateText;
    this.filterStatusImage = filterStatusImage;
    this.filterStatusText = filterStatusText;
    this.filterTypeImage = filterTypeImage;
    this.filterTypeText = filterTypeText;
    this.workOrderFilterByDate = workOrderFilterByDate;
    this.workOrderFilterByStatus = workOrderFilterByStatus;
    this.workOrderFilterByType = workOrderFilterByType;
    this.workOrderFilterCover = workOrderFilterCover;
    this.workOrderFilterLayout = workOrderFilterLayout;
    this.workOrderSearchEditText = workOrderSearchEditText;
    this.workOrderSwipeRefresh = workOrderSwipeRefresh;
    this.workOrderToolBar = workOrderToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent and stays
    // detached until the caller adds it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params. The
    // call still returns the layout root itself rather than the parent, and that root is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_work_order, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before searching, and a failed search breaks out of this
    // labeled block. After the block, id therefore names the first view that was not found, and
    // the lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.choose_search_layout;
      LinearLayout chooseSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_image;
      ImageView filterDateImage = ViewBindings.findChildViewById(rootView, id);
      if (filterDateImage == null) {
        break missingId;
      }

      id = R.id.filter_date_text;
      TextView filterDateText = ViewBindings.findChildViewById(rootView, id);
      if (filterDateText == null) {
        break missingId;
      }

      id = R.id.filter_status_image;
      ImageView filterStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusImage == null) {
        break missingId;
      }

      id = R.id.filter_status_text;
      TextView filterStatusText = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusText == null) {
        break missingId;
      }

      id = R.id.filter_type_image;
      ImageView filterTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeImage == null) {
        break missingId;
      }

      id = R.id.filter_type_text;
      TextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeText == null) {
        break missingId;
      }

      id = R.id.work_order_filter_by_date;
      LinearLayout workOrderFilterByDate = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterByDate == null) {
        break missingId;
      }

      id = R.id.work_order_filter_by_status;
      LinearLayout workOrderFilterByStatus = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterByStatus == null) {
        break missingId;
      }

      id = R.id.work_order_filter_by_type;
      LinearLayout workOrderFilterByType = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterByType == null) {
        break missingId;
      }

      id = R.id.work_order_filter_cover;
      View workOrderFilterCover = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterCover == null) {
        break missingId;
      }

      id = R.id.work_order_filter_layout;
      LinearLayout workOrderFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterLayout == null) {
        break missingId;
      }

      id = R.id.work_order_search_edit_text;
      EditText workOrderSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSearchEditText == null) {
        break missingId;
      }

      id = R.id.work_order_swipe_refresh;
      SwipeRefreshLayout workOrderSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.work_order_tool_bar;
      View workOrderToolBar = ViewBindings.findChildViewById(rootView, id);
      if (workOrderToolBar == null) {
        break missingId;
      }
      // The found view is the root of the included toolbar layout. CommonToolbarBinding.bind binds
      // the views inside it, and the resulting binding, not the raw view, goes to the constructor.
      CommonToolbarBinding binding_workOrderToolBar = CommonToolbarBinding.bind(workOrderToolBar);

      // Reached only when all fifteen lookups returned a view, so every field of the new instance
      // is set.
      return new ActivityWorkOrderBinding((ConstraintLayout) rootView, chooseSearchLayout,
          filterDateImage, filterDateText, filterStatusImage, filterStatusText, filterTypeImage,
          filterTypeText, workOrderFilterByDate, workOrderFilterByStatus, workOrderFilterByType,
          workOrderFilterCover, workOrderFilterLayout, workOrderSearchEditText, workOrderSwipeRefresh,
          binding_workOrderToolBar);
    }
    // Example: if filter_status_text is absent, the block breaks with id equal to
    // R.id.filter_status_text. getResourceName turns that into the full name in package:type/entry
    // form, and the exception message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
