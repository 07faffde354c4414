/*
 * Wraps a LinearLayout item root and its three TextViews, deviceCode, deviceName and quantity.
 * bind is the single point where views are found. It checks each ID in order and either returns a
 * complete holder or throws naming the first missing one, and both inflate overloads route through
 * it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskOtherDeviceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView quantity;

  private ItemMultitaskOtherDeviceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceCode, @NonNull TextView deviceName, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.deviceCode = deviceCode;
    this.deviceName = deviceName;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitaskOtherDeviceInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOtherDeviceInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below handles it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multitask_other_device_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOtherDeviceInfoLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
    missingId: {
      id = R.id.deviceCode;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; other root types throw ClassCastException.
      return new ItemMultitaskOtherDeviceInfoLayoutBinding((LinearLayout) rootView, deviceCode,
          deviceName, quantity);
    }
    // If deviceName is absent, deviceCode was found first, so id is R.id.deviceName and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
