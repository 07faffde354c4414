/*
 * Gives typed access to the views of the item_task_othter_process layout, whose root is a CardView
 * holding five text views and a ConstraintLayout. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order. It then either builds the binding or throws a
 * NullPointerException that names the first id it could not find. An instance holds nothing but
 * final references, set once by the private constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemTaskOthterProcessBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the view it is given to
   * CardView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemDeviceCenterContent;

  @NonNull
  public final TextView itemDeviceCenterDeviceCode;

  @NonNull
  public final TextView itemDeviceCenterTitle;

  @NonNull
  public final TextView itemDeviceCenterType;

  @NonNull
  public final TextView itemOtherTaskProcessTime;

  @NonNull
  public final ConstraintLayout otherTaskItemLayout;

  /**
   * Private, so bind is the only way to create an instance, and every reference passed here has
   * already passed a null check.
   */
  private ItemTaskOthterProcessBinding(@NonNull CardView rootView,
      @NonNull TextView itemDeviceCenterContent, @NonNull TextView itemDeviceCenterDeviceCode,
      @NonNull TextView itemDeviceCenterTitle, @NonNull TextView itemDeviceCenterType,
      @NonNull TextView itemOtherTaskProcessTime,
      @NonNull ConstraintLayout otherTaskItemLayout) {
    this.rootView = rootView;
    this.itemDeviceCenterContent = itemDeviceCenterContent;
    this.itemDeviceCenterDeviceCode = itemDeviceCenterDeviceCode;
    this.itemDeviceCenterTitle = itemDeviceCenterTitle;
    this.itemDeviceCenterType = itemDeviceCenterType;
    this.itemOtherTaskProcessTime = itemOtherTaskProcessTime;
    this.otherTaskItemLayout = otherTaskItemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskOthterProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are applied to the root, and nothing is attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOthterProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate returns the parent rather than
    // the layout's own root, and bind would then cast and search the wrong view. The root is added
    // afterwards instead, so parent must be non-null when attachToParent is true or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_othter_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOthterProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw with id still set to the lookup that failed. Because the lookups run in order and stop
    // early, only the first missing view is reported.
    missingId: {
      id = R.id.item_device_center_content;
      TextView itemDeviceCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterContent == null) {
        break missingId;
      }

      id = R.id.item_device_center_device_code;
      TextView itemDeviceCenterDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterDeviceCode == null) {
        break missingId;
      }

      id = R.id.item_device_center_title;
      TextView itemDeviceCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterTitle == null) {
        break missingId;
      }

      id = R.id.item_device_center_type;
      TextView itemDeviceCenterType = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterType == null) {
        break missingId;
      }

      id = R.id.item_other_task_process_time;
      TextView itemOtherTaskProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherTaskProcessTime == null) {
        break missingId;
      }

      id = R.id.other_task_item_layout;
      ConstraintLayout otherTaskItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskItemLayout == null) {
        break missingId;
      }

      return new ItemTaskOthterProcessBinding((CardView) rootView, itemDeviceCenterContent,
          itemDeviceCenterDeviceCode, itemDeviceCenterTitle, itemDeviceCenterType,
          itemOtherTaskProcessTime, otherTaskItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
