/*
 * Binds the views of one task row held under a CardView root: eight TextViews and a
 * ConstraintLayout. The inflate methods create the row from its layout resource, optionally add it
 * to a parent, and end in bind, which can also wrap a row inflated elsewhere. bind looks up the
 * nine child ids in a fixed order and throws NullPointerException naming the first one it cannot
 * find, so an instance exists only when all nine were found. The fields are final and set once in
 * the private constructor, so a binding keeps the views it found at bind time.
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

public final class ItemTaskOthterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemDeviceCenterContent;

  @NonNull
  public final TextView itemDeviceCenterDeviceCode;

  @NonNull
  public final TextView itemDeviceCenterDeviceType;

  @NonNull
  public final TextView itemDeviceCenterNewDot;

  @NonNull
  public final TextView itemDeviceCenterPerson;

  @NonNull
  public final TextView itemDeviceCenterTitle;

  @NonNull
  public final TextView itemDeviceCenterType;

  @NonNull
  public final TextView itemOtherTaskPerson3;

  /**
   * A container inside the card, looked up like the text views, so the text views may sit inside
   * it and still be found from the card root.
   */
  @NonNull
  public final ConstraintLayout otherTaskItemLayout;

  private ItemTaskOthterBinding(@NonNull CardView rootView,
      @NonNull TextView itemDeviceCenterContent, @NonNull TextView itemDeviceCenterDeviceCode,
      @NonNull TextView itemDeviceCenterDeviceType, @NonNull TextView itemDeviceCenterNewDot,
      @NonNull TextView itemDeviceCenterPerson, @NonNull TextView itemDeviceCenterTitle,
      @NonNull TextView itemDeviceCenterType, @NonNull TextView itemOtherTaskPerson3,
      @NonNull ConstraintLayout otherTaskItemLayout) {
    this.rootView = rootView;
    this.itemDeviceCenterContent = itemDeviceCenterContent;
    this.itemDeviceCenterDeviceCode = itemDeviceCenterDeviceCode;
    this.itemDeviceCenterDeviceType = itemDeviceCenterDeviceType;
    this.itemDeviceCenterNewDot = itemDeviceCenterNewDot;
    this.itemDeviceCenterPerson = itemDeviceCenterPerson;
    this.itemDeviceCenterTitle = itemDeviceCenterTitle;
    this.itemDeviceCenterType = itemDeviceCenterType;
    this.itemOtherTaskPerson3 = itemOtherTaskPerson3;
    this.otherTaskItemLayout = otherTaskItemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskOthterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent-derived layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOthterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the inflater would otherwise return the parent
    // rather than the card that bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_task_othter, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOthterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at that view's id before breaking out. Example: if
    // item_device_center_type and other_task_item_layout are both absent, the block breaks at
    // item_device_center_type, the message names that resource, and the container is never looked
    // up.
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

      id = R.id.item_device_center_device_type;
      TextView itemDeviceCenterDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterDeviceType == null) {
        break missingId;
      }

      id = R.id.item_device_center_new_dot;
      TextView itemDeviceCenterNewDot = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterNewDot == null) {
        break missingId;
      }

      id = R.id.item_device_center_person;
      TextView itemDeviceCenterPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCenterPerson == null) {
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

      id = R.id.item_other_task_person3;
      TextView itemOtherTaskPerson3 = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherTaskPerson3 == null) {
        break missingId;
      }

      id = R.id.other_task_item_layout;
      // The lookup result is assigned to a ConstraintLayout, so the view with this id must be one,
      // or the assignment fails with ClassCastException.
      ConstraintLayout otherTaskItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskItemLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a CardView.
      return new ItemTaskOthterBinding((CardView) rootView, itemDeviceCenterContent,
          itemDeviceCenterDeviceCode, itemDeviceCenterDeviceType, itemDeviceCenterNewDot,
          itemDeviceCenterPerson, itemDeviceCenterTitle, itemDeviceCenterType, itemOtherTaskPerson3,
          otherTaskItemLayout);
    }
    // Converts the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
