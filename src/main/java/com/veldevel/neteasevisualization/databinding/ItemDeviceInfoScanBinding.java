/*
 * Exposes the four TextViews of the item_device_info_scan layout together with its LinearLayout
 * root. Building goes through bind, either directly on a supplied root or after inflate creates
 * one. bind resolves person, person1, state and time in that order, each into a local, and
 * constructs the binding only after every lookup is non-null. The first unresolved id becomes the
 * subject of the NullPointerException, so a layout missing several views reports just one per
 * call.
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

public final class ItemDeviceInfoScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemDeviceScanPerson and itemDeviceScanPerson1 are separate views, bound to the ids
   * item_device_scan_person and item_device_scan_person1.
   */
  @NonNull
  public final TextView itemDeviceScanPerson;

  @NonNull
  public final TextView itemDeviceScanPerson1;

  @NonNull
  public final TextView itemDeviceScanState;

  @NonNull
  public final TextView itemDeviceScanTime;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private ItemDeviceInfoScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeviceScanPerson, @NonNull TextView itemDeviceScanPerson1,
      @NonNull TextView itemDeviceScanState, @NonNull TextView itemDeviceScanTime) {
    this.rootView = rootView;
    this.itemDeviceScanPerson = itemDeviceScanPerson;
    this.itemDeviceScanPerson1 = itemDeviceScanPerson1;
    this.itemDeviceScanState = itemDeviceScanState;
    this.itemDeviceScanTime = itemDeviceScanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given; with a null parent the root is
    // inflated without them.
    View root = inflater.inflate(R.layout.item_device_info_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoScanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break is the only way to reach the throw below; the return inside this block ends the
    // method when all four lookups succeed.
    missingId: {
      id = R.id.item_device_scan_person;
      TextView itemDeviceScanPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceScanPerson == null) {
        break missingId;
      }

      id = R.id.item_device_scan_person1;
      TextView itemDeviceScanPerson1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceScanPerson1 == null) {
        break missingId;
      }

      id = R.id.item_device_scan_state;
      TextView itemDeviceScanState = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceScanState == null) {
        break missingId;
      }

      // Time is the last lookup, so getting past this check means all four views resolved.
      id = R.id.item_device_scan_time;
      TextView itemDeviceScanTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceScanTime == null) {
        break missingId;
      }

      return new ItemDeviceInfoScanBinding((LinearLayout) rootView, itemDeviceScanPerson,
          itemDeviceScanPerson1, itemDeviceScanState, itemDeviceScanTime);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
