/*
 * Holds an inflated card layout and five text views inside it, so callers set text through fields.
 * inflate creates the view tree from the layout resource and hands its root to bind; bind can also
 * wrap a view inflated elsewhere. bind finds the five children by id in a fixed order and throws
 * on the first missing one, naming it. Unlike the LinearLayout-rooted items, the root here must be
 * a CardView.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemAlarmListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView tvHandleTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTriggerTime;

  private ItemAlarmListBinding(@NonNull CardView rootView, @NonNull TextView deviceCodeTv,
      @NonNull TextView deviceNameTv, @NonNull TextView tvHandleTime, @NonNull TextView tvName,
      @NonNull TextView tvTriggerTime) {
    this.rootView = rootView;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceNameTv = deviceNameTv;
    this.tvHandleTime = tvHandleTime;
    this.tvName = tvName;
    this.tvTriggerTime = tvTriggerTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attaching inside the inflater would return the parent; the parent,
    // if given, still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.item_alarm_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block only falls through to the throw via a break, because its last statement returns.
    missingId: {
      id = R.id.device_code_tv;
      TextView deviceCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.tv_handle_time;
      TextView tvHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_trigger_time;
      TextView tvTriggerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerTime == null) {
        break missingId;
      }

      // The layout root must be a CardView or this cast throws ClassCastException.
      return new ItemAlarmListBinding((CardView) rootView, deviceCodeTv, deviceNameTv,
          tvHandleTime, tvName, tvTriggerTime);
    }
    // Example: device_code_tv and device_name_tv found but tv_handle_time not; id is
    // R.id.tv_handle_time and the message ends with package:id/tv_handle_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
