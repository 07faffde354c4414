/*
 * Connects the item_device_bound_tool_in_device_detail_page layout to code by exposing its three
 * TextViews under a LinearLayout root. Callers either let inflate create the root from the layout
 * or pass an already inflated root to bind. In both paths bind looks up the code, name and unbind
 * views in that order and builds the binding only when all three exist. A missing view ends
 * binding with a NullPointerException naming its resource id.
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

public final class ItemDeviceBoundToolInDeviceDetailPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceBoundToolCode;

  @NonNull
  public final TextView deviceBoundToolName;

  @NonNull
  public final TextView unbindDevice;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemDeviceBoundToolInDeviceDetailPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceBoundToolCode, @NonNull TextView deviceBoundToolName,
      @NonNull TextView unbindDevice) {
    this.rootView = rootView;
    this.deviceBoundToolCode = deviceBoundToolCode;
    this.deviceBoundToolName = deviceBoundToolName;
    this.unbindDevice = unbindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBoundToolInDeviceDetailPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBoundToolInDeviceDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root manually keeps the parent's layout params on the root
    // while attachment follows the flag.
    View root = inflater.inflate(R.layout.item_device_bound_tool_in_device_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBoundToolInDeviceDetailPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing;
      // device_bound_tool_code is checked first.
      id = R.id.device_bound_tool_code;
      TextView deviceBoundToolCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceBoundToolCode == null) {
        break missingId;
      }

      id = R.id.device_bound_tool_name;
      TextView deviceBoundToolName = ViewBindings.findChildViewById(rootView, id);
      if (deviceBoundToolName == null) {
        break missingId;
      }

      id = R.id.unbind_device;
      TextView unbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (unbindDevice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ItemDeviceBoundToolInDeviceDetailPageBinding((LinearLayout) rootView,
          deviceBoundToolCode, deviceBoundToolName, unbindDevice);
    }
    // Example: a layout lacking unbind_device passes the first two checks and breaks with id set
    // to R.id.unbind_device, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
