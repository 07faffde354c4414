/*
 * Gives typed access to the item_multitask_task_list_layout row: text fields for device, material,
 * order, procedure and specification, a LinearLayout group for the order, and a nested
 * RecyclerView. inflate builds the tree and delegates to bind, which looks up nine required
 * children in a fixed order and throws with the resource name of the first one missing. The
 * private constructor only stores what bind found, so every public field of a returned instance is
 * non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskTaskListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView deviceCode;

  public final TextView deviceName;

  public final TextView materialCode;

  public final TextView materialName;

  public final TextView orderCode;

  /**
   * A LinearLayout container rather than a text view; bind checks it for null the same way as the
   * others.
   */
  public final LinearLayout orderView;

  public final TextView procedure;

  /**
   * A nested list inside the row; this binding only finds it and sets no adapter or layout
   * manager.
   */
  public final RecyclerView recyclerView;

  public final TextView specification;

  private ItemMultitaskTaskListLayoutBinding(LinearLayout rootView, TextView deviceCode,
      TextView deviceName, TextView materialCode, TextView materialName, TextView orderCode,
      LinearLayout orderView, TextView procedure, RecyclerView recyclerView,
      TextView specification) {
    this.rootView = rootView;
    this.deviceCode = deviceCode;
    this.deviceName = deviceName;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.orderCode = orderCode;
    this.orderView = orderView;
    this.procedure = procedure;
    this.recyclerView = recyclerView;
    this.specification = specification;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to derive layout params for the root.
   */
  public static ItemMultitaskTaskListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultitaskTaskListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control, so addView below runs at most
    // once.
    View root = inflater.inflate(R.layout.item_multitask_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultitaskTaskListLayoutBinding bind(View rootView) {
    int id;
    // Each step first stores its id, then breaks on null; the order of the steps decides which
    // view is reported when several are absent.
    missingId: {
      id = R.id.device_code;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_view;
      LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.procedure;
      TextView procedure = ViewBindings.findChildViewById(rootView, id);
      if (procedure == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches beneath rootView, so the RecyclerView may sit at any depth
      // inside the row.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      return new ItemMultitaskTaskListLayoutBinding((LinearLayout) rootView, deviceCode, deviceName,
          materialCode, materialName, orderCode, orderView, procedure, recyclerView, specification);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
