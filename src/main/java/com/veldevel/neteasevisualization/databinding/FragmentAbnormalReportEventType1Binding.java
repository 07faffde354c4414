/*
 * Wraps a form layout rooted in a LinearLayout: five TextView fields for device, handler,
 * material, order and procedure, plus two EditText fields for quantity and remark. Callers get an
 * instance through inflate, which builds the tree and delegates to bind. bind checks all seven IDs
 * in sequence and either returns a fully populated holder or throws a NullPointerException naming
 * the first missing one.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentAbnormalReportEventType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView handler;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView procedureName;

  /**
   * quantity is only exposed as an EditText; this class does no parsing or validation of what the
   * user types into it.
   */
  @NonNull
  public final EditText quantity;

  @NonNull
  public final EditText remark;

  /**
   * Arguments are assigned one to one; the argument order must match the order bind passes them
   * in.
   */
  private FragmentAbnormalReportEventType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceInfo, @NonNull TextView handler, @NonNull TextView materialInfo,
      @NonNull TextView orderNumber, @NonNull TextView procedureName, @NonNull EditText quantity,
      @NonNull EditText remark) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.handler = handler;
    this.materialInfo = materialInfo;
    this.orderNumber = orderNumber;
    this.procedureName = procedureName;
    this.quantity = quantity;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentAbnormalReportEventType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnormalReportEventType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching, if requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_abnormal_report_event_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnormalReportEventType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the lookup currently in progress; if, for example, the handler view is
      // absent, the break leaves id at R.id.handler.
      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, R.id.device_info);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.handler;
      TextView handler = ViewBindings.findChildViewById(rootView, R.id.handler);
      if (handler == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, R.id.material_info);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, R.id.order_number);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, R.id.procedure_name);
      if (procedureName == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, R.id.quantity);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, R.id.remark);
      if (remark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new FragmentAbnormalReportEventType1Binding((LinearLayout) rootView, deviceInfo,
          handler, materialInfo, orderNumber, procedureName, quantity, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks a view fails here during inflate or bind
    // instead of later, when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
