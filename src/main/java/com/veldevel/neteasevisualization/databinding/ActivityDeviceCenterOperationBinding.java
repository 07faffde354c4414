/*
 * Wraps the views of the activity_device_center_operation layout so callers reach them as typed
 * fields instead of repeated lookups. inflate builds the view tree from that layout and hands its
 * root to bind, which finds each required child by id, wraps the two included sub-layouts in their
 * own binding types, and passes everything to the private constructor. Any missing child stops
 * bind with an exception that names the first absent id, so a returned instance holds every view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityDeviceCenterOperationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind casts the inflated root to that type, so a layout with another root
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceCenterOperationBottomLayout;

  @NonNull
  public final RecyclerView deviceCenterOperationListView;

  /**
   * Holds a nested binding rather than a View because this id marks an included layout; that
   * binding's own bind resolves the children of the include, and callers reach them one level
   * down.
   */
  @NonNull
  public final CommonNoDataBinding deviceCenterOperationNoData;

  @NonNull
  public final TextView deviceCenterOperationStartBtn;

  @NonNull
  public final TextView deviceCenterOperationSubmitBtn;

  @NonNull
  public final CommonToolbarBinding deviceCenterOperationToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityDeviceCenterOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceCenterOperationBottomLayout,
      @NonNull RecyclerView deviceCenterOperationListView,
      @NonNull CommonNoDataBinding deviceCenterOperationNoData,
      @NonNull TextView deviceCenterOperationStartBtn,
      @NonNull TextView deviceCenterOperationSubmitBtn,
      @NonNull CommonToolbarBinding deviceCenterOperationToolbar) {
    this.rootView = rootView;
    this.deviceCenterOperationBottomLayout = deviceCenterOperationBottomLayout;
    this.deviceCenterOperationListView = deviceCenterOperationListView;
    this.deviceCenterOperationNoData = deviceCenterOperationNoData;
    this.deviceCenterOperationStartBtn = deviceCenterOperationStartBtn;
    this.deviceCenterOperationSubmitBtn = deviceCenterOperationSubmitBtn;
    this.deviceCenterOperationToolbar = deviceCenterOperationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCenterOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout parameters and
    // left detached; the caller must place it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCenterOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets a literal false even when attachToParent is true: with true it would
    // return parent instead of the new root, while passing parent still lets it supply layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_device_center_operation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCenterOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves this block, id still names the view that was not found; because the lookups run in
    // order, only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.device_center_operation_bottom_layout;
      LinearLayout deviceCenterOperationBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationBottomLayout == null) {
        break missingId;
      }

      id = R.id.device_center_operation_list_view;
      RecyclerView deviceCenterOperationListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationListView == null) {
        break missingId;
      }

      id = R.id.device_center_operation_no_data;
      View deviceCenterOperationNoData = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationNoData == null) {
        break missingId;
      }
      // The include's own bind checks that include's children and may throw before the ids after
      // this one are looked up.
      CommonNoDataBinding binding_deviceCenterOperationNoData = CommonNoDataBinding.bind(deviceCenterOperationNoData);

      id = R.id.device_center_operation_start_btn;
      TextView deviceCenterOperationStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationStartBtn == null) {
        break missingId;
      }

      id = R.id.device_center_operation_submit_btn;
      TextView deviceCenterOperationSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationSubmitBtn == null) {
        break missingId;
      }

      id = R.id.device_center_operation_toolbar;
      View deviceCenterOperationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceCenterOperationToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_deviceCenterOperationToolbar = CommonToolbarBinding.bind(deviceCenterOperationToolbar);

      return new ActivityDeviceCenterOperationBinding((ConstraintLayout) rootView,
          deviceCenterOperationBottomLayout, deviceCenterOperationListView,
          binding_deviceCenterOperationNoData, deviceCenterOperationStartBtn,
          deviceCenterOperationSubmitBtn, binding_deviceCenterOperationToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // toolbar gives a message ending in id/device_center_operation_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
