/*
 * Binds a device-list screen whose ConstraintLayout root holds a search box, two filter rows with
 * an image and text each, a filter panel with a covering view, a separator, a swipe-to-refresh
 * container and an included toolbar. inflate builds the tree and hands it to bind. bind resolves
 * all thirteen IDs in field order and wraps the toolbar in its own nested binding. It returns the
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

/**
 * Every field is final and set once in the private constructor, so a holder always reflects the
 * views found during its single bind call.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceFilterByRelate;

  @NonNull
  public final LinearLayout deviceFilterByType;

  /**
   * deviceFilterCover and deviceListSepLine are typed as plain View, so only View members can be
   * reached through these fields.
   */
  @NonNull
  public final View deviceFilterCover;

  @NonNull
  public final LinearLayout deviceFilterLayout;

  @NonNull
  public final View deviceListSepLine;

  @NonNull
  public final ImageView deviceRelateFilterImage;

  @NonNull
  public final TextView deviceRelateFilterText;

  @NonNull
  public final EditText deviceSearchEditText;

  @NonNull
  public final LinearLayout deviceSearchLayout;

  /**
   * The swipe container is held by reference only; this class registers no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout deviceSwipeRefresh;

  /**
   * deviceToolBar holds a nested binding rather than a View; the toolbar's root is available
   * through deviceToolBar.getRoot().
   */
  @NonNull
  public final CommonToolbarBinding deviceToolBar;

  @NonNull
  public final ImageView deviceTypeFilterImage;

  @NonNull
  public final TextView deviceTypeFilterText;

  /**
   * Fourteen arguments are assigned one to one, and bind must pass them in exactly this order
   * because several share a type and a swap would not be caught by the compiler.
   */
  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceFilterByRelate, @NonNull LinearLayout deviceFilterByType,
      @NonNull View deviceFilterCover, @NonNull LinearLayout deviceFilterLayout,
      @NonNull View deviceListSepLine, @NonNull ImageView deviceRelateFilterImage,
      @NonNull TextView deviceRelateFilterText, @NonNull EditText deviceSearchEditText,
      @NonNull LinearLayout deviceSearchLayout, @NonNull SwipeRefreshLayout deviceSwipeRefresh,
      @NonNull CommonToolbarBinding deviceToolBar, @NonNull ImageView deviceTypeFilterImage,
      @NonNull TextView deviceTypeFilterText) {
    this.rootView = rootView;
    this.deviceFilterByRelate = deviceFilterByRelate;
    this.deviceFilterByType = deviceFilterByType;
    this.deviceFilterCover = deviceFilterCover;
    this.deviceFilterLayout = deviceFilterLayout;
    this.deviceListSepLine = deviceListSepLine;
    this.deviceRelateFilterImage = deviceRelateFilterImage;
    this.deviceRelateFilterText = deviceRelateFilterText;
    this.deviceSearchEditText = deviceSearchEditText;
    this.deviceSearchLayout = deviceSearchLayout;
    this.deviceSwipeRefresh = deviceSwipeRefresh;
    this.deviceToolBar = deviceToolBar;
    this.deviceTypeFilterImage = deviceTypeFilterImage;
    this.deviceTypeFilterText = deviceTypeFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only uses the parent for layout parameters; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error lines; lookups follow field order, so if
    // device_search_layout and device_type_filter_text were both absent, only device_search_layout
    // would be reported.
    missingId: {
      id = R.id.device_filter_by_relate;
      LinearLayout deviceFilterByRelate = ViewBindings.findChildViewById(rootView, R.id.device_filter_by_relate);
      if (deviceFilterByRelate == null) {
        break missingId;
      }

      id = R.id.device_filter_by_type;
      LinearLayout deviceFilterByType = ViewBindings.findChildViewById(rootView, R.id.device_filter_by_type);
      if (deviceFilterByType == null) {
        break missingId;
      }

      id = R.id.device_filter_cover;
      // Lookups are typed by the variable they are assigned to, so the cover and the separator are
      // accepted as any kind of View.
      View deviceFilterCover = ViewBindings.findChildViewById(rootView, R.id.device_filter_cover);
      if (deviceFilterCover == null) {
        break missingId;
      }

      id = R.id.device_filter_layout;
      LinearLayout deviceFilterLayout = ViewBindings.findChildViewById(rootView, R.id.device_filter_layout);
      if (deviceFilterLayout == null) {
        break missingId;
      }

      id = R.id.device_list_sep_line;
      View deviceListSepLine = ViewBindings.findChildViewById(rootView, R.id.device_list_sep_line);
      if (deviceListSepLine == null) {
        break missingId;
      }

      id = R.id.device_relate_filter_image;
      ImageView deviceRelateFilterImage = ViewBindings.findChildViewById(rootView, R.id.device_relate_filter_image);
      if (deviceRelateFilterImage == null) {
        break missingId;
      }

      id = R.id.device_relate_filter_text;
      TextView deviceRelateFilterText = ViewBindings.findChildViewById(rootView, R.id.device_relate_filter_text);
      if (deviceRelateFilterText == null) {
        break missingId;
      }

      id = R.id.device_search_edit_text;
      EditText deviceSearchEditText = ViewBindings.findChildViewById(rootView, R.id.device_search_edit_text);
      if (deviceSearchEditText == null) {
        break missingId;
      }

      id = R.id.device_search_layout;
      LinearLayout deviceSearchLayout = ViewBindings.findChildViewById(rootView, R.id.device_search_layout);
      if (deviceSearchLayout == null) {
        break missingId;
      }

      id = R.id.device_swipe_refresh;
      SwipeRefreshLayout deviceSwipeRefresh = ViewBindings.findChildViewById(rootView, R.id.device_swipe_refresh);
      if (deviceSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.device_tool_bar;
      // The included toolbar is first fetched as a plain View and checked for null before it is
      // wrapped below.
      View deviceToolBar = ViewBindings.findChildViewById(rootView, R.id.device_tool_bar);
      if (deviceToolBar == null) {
        break missingId;
      }
      // Anything thrown by CommonToolbarBinding.bind passes straight out of this method and does
      // not go through the missing-ID message at the end.
      CommonToolbarBinding binding_deviceToolBar = CommonToolbarBinding.bind(deviceToolBar);

      // id is reassigned only after the toolbar has been wrapped, so a later break still reports
      // the correct failing ID.
      id = R.id.device_type_filter_image;
      ImageView deviceTypeFilterImage = ViewBindings.findChildViewById(rootView, R.id.device_type_filter_image);
      if (deviceTypeFilterImage == null) {
        break missingId;
      }

      id = R.id.device_type_filter_text;
      TextView deviceTypeFilterText = ViewBindings.findChildViewById(rootView, R.id.device_type_filter_text);
      if (deviceTypeFilterText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException once all lookups have succeeded.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, deviceFilterByRelate,
          deviceFilterByType, deviceFilterCover, deviceFilterLayout, deviceListSepLine,
          deviceRelateFilterImage, deviceRelateFilterText, deviceSearchEditText, deviceSearchLayout,
          deviceSwipeRefresh, binding_deviceToolBar, deviceTypeFilterImage, deviceTypeFilterText);
    }
    // getResourceName converts the stored integer into the resource's full name, so the message
    // reads as a layout ID instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
