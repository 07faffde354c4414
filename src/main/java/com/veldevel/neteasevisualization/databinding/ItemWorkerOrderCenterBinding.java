/*
 * Binds the item_worker_order_center layout, whose root is a CardView, to fifteen typed fields:
 * ten TextViews, four more TextViews in the work_order_item group and one LinearLayout. The
 * inflate overloads and bind give the only ways to get a holder, because the constructor is
 * private. bind checks every ID before it constructs anything, so each public field of a returned
 * holder points at a real view under the root. If any ID is absent, bind throws instead of
 * returning a partly filled holder. Callers must keep the layout's IDs and view classes in step
 * with the field types declared here.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemWorkerOrderCenterBinding implements ViewBinding {
  /**
   * Typed as CardView rather than a plain ViewGroup, so getRoot hands callers the card without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemWorkOrderCode;

  @NonNull
  public final TextView itemWorkOrderDeviceCode;

  @NonNull
  public final TextView itemWorkOrderDeviceName;

  @NonNull
  public final TextView itemWorkOrderDeviceType;

  @NonNull
  public final TextView itemWorkOrderEndTime;

  @NonNull
  public final TextView itemWorkOrderNeedShutDown;

  @NonNull
  public final TextView itemWorkOrderResponsePerson;

  @NonNull
  public final TextView itemWorkOrderStartTime;

  @NonNull
  public final TextView itemWorkOrderState;

  @NonNull
  public final TextView itemWorkOrderType;

  @NonNull
  public final TextView workOrderItemAssign;

  @NonNull
  public final TextView workOrderItemCheck;

  @NonNull
  public final TextView workOrderItemEdit;

  @NonNull
  public final TextView workOrderItemExecute;

  /**
   * Held as a LinearLayout; if the layout changes this view to another class, bind fails with
   * ClassCastException when it assigns the view.
   */
  @NonNull
  public final LinearLayout workOrderItemOperationLayout;

  /**
   * Every argument comes from a lookup in bind that has already succeeded, so no null check is
   * repeated here.
   */
  private ItemWorkerOrderCenterBinding(@NonNull CardView rootView,
      @NonNull TextView itemWorkOrderCode, @NonNull TextView itemWorkOrderDeviceCode,
      @NonNull TextView itemWorkOrderDeviceName, @NonNull TextView itemWorkOrderDeviceType,
      @NonNull TextView itemWorkOrderEndTime, @NonNull TextView itemWorkOrderNeedShutDown,
      @NonNull TextView itemWorkOrderResponsePerson, @NonNull TextView itemWorkOrderStartTime,
      @NonNull TextView itemWorkOrderState, @NonNull TextView itemWorkOrderType,
      @NonNull TextView workOrderItemAssign, @NonNull TextView workOrderItemCheck,
      @NonNull TextView workOrderItemEdit, @NonNull TextView workOrderItemExecute,
      @NonNull LinearLayout workOrderItemOperationLayout) {
    this.rootView = rootView;
    this.itemWorkOrderCode = itemWorkOrderCode;
    this.itemWorkOrderDeviceCode = itemWorkOrderDeviceCode;
    this.itemWorkOrderDeviceName = itemWorkOrderDeviceName;
    this.itemWorkOrderDeviceType = itemWorkOrderDeviceType;
    this.itemWorkOrderEndTime = itemWorkOrderEndTime;
    this.itemWorkOrderNeedShutDown = itemWorkOrderNeedShutDown;
    this.itemWorkOrderResponsePerson = itemWorkOrderResponsePerson;
    this.itemWorkOrderStartTime = itemWorkOrderStartTime;
    this.itemWorkOrderState = itemWorkOrderState;
    this.itemWorkOrderType = itemWorkOrderType;
    this.workOrderItemAssign = workOrderItemAssign;
    this.workOrderItemCheck = workOrderItemCheck;
    this.workOrderItemEdit = workOrderItemEdit;
    this.workOrderItemExecute = workOrderItemExecute;
    this.workOrderItemOperationLayout = workOrderItemOperationLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view object that bind received, cast once to CardView.
    return rootView;
  }

  @NonNull
  public static ItemWorkerOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false here, so a root that is added to
    // parent is added only once, by the explicit addView below.
    View root = inflater.inflate(R.layout.item_worker_order_center, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerOrderCenterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so if the block is left early, id names the view that could not
    // be found.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ID name. If both item_work_order_type and
      // work_order_item_assign are missing, only item_work_order_type appears in the exception.
      id = R.id.item_work_order_code;
      TextView itemWorkOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderCode == null) {
        break missingId;
      }

      id = R.id.item_work_order_device_code;
      TextView itemWorkOrderDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDeviceCode == null) {
        break missingId;
      }

      id = R.id.item_work_order_device_name;
      TextView itemWorkOrderDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDeviceName == null) {
        break missingId;
      }

      id = R.id.item_work_order_device_type;
      TextView itemWorkOrderDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDeviceType == null) {
        break missingId;
      }

      id = R.id.item_work_order_end_time;
      TextView itemWorkOrderEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderEndTime == null) {
        break missingId;
      }

      // The search covers only views under rootView. An ID that exists elsewhere in the app but
      // not in this layout still counts as missing.
      id = R.id.item_work_order_need_shut_down;
      TextView itemWorkOrderNeedShutDown = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderNeedShutDown == null) {
        break missingId;
      }

      id = R.id.item_work_order_response_person;
      TextView itemWorkOrderResponsePerson = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderResponsePerson == null) {
        break missingId;
      }

      id = R.id.item_work_order_start_time;
      TextView itemWorkOrderStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderStartTime == null) {
        break missingId;
      }

      id = R.id.item_work_order_state;
      TextView itemWorkOrderState = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderState == null) {
        break missingId;
      }

      id = R.id.item_work_order_type;
      TextView itemWorkOrderType = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderType == null) {
        break missingId;
      }

      id = R.id.work_order_item_assign;
      TextView workOrderItemAssign = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemAssign == null) {
        break missingId;
      }

      id = R.id.work_order_item_check;
      TextView workOrderItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemCheck == null) {
        break missingId;
      }

      id = R.id.work_order_item_edit;
      TextView workOrderItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemEdit == null) {
        break missingId;
      }

      id = R.id.work_order_item_execute;
      TextView workOrderItemExecute = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemExecute == null) {
        break missingId;
      }

      id = R.id.work_order_item_operation_layout;
      LinearLayout workOrderItemOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemOperationLayout == null) {
        break missingId;
      }

      // The cast to CardView comes only after all fifteen lookups have succeeded, so a root of the
      // wrong class is reported as ClassCastException, not as a missing ID.
      return new ItemWorkerOrderCenterBinding((CardView) rootView, itemWorkOrderCode,
          itemWorkOrderDeviceCode, itemWorkOrderDeviceName, itemWorkOrderDeviceType,
          itemWorkOrderEndTime, itemWorkOrderNeedShutDown, itemWorkOrderResponsePerson,
          itemWorkOrderStartTime, itemWorkOrderState, itemWorkOrderType, workOrderItemAssign,
          workOrderItemCheck, workOrderItemEdit, workOrderItemExecute, workOrderItemOperationLayout);
    }
    // getResourceName throws its own exception if the ID is unknown to these Resources, but any ID
    // taken from R should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
