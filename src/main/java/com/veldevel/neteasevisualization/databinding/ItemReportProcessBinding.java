/*
 * Binds the item_report_process layout, exposing a LinearLayout root, seven TextViews and one
 * CircleProgressBarWithNumber as public final fields. Both inflate overloads end in bind, which
 * can also be called on an existing tree. bind looks up the eight children in a fixed order and
 * constructs the binding only after all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so the layout file and this class have to stay
 * in step.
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
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

public final class ItemReportProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportProcessDeliverTime;

  @NonNull
  public final TextView reportProcessDismantle;

  @NonNull
  public final TextView reportProcessName;

  @NonNull
  public final TextView reportProcessOrderTime;

  /**
   * This is the one child that is not a framework widget. The element with
   * report_process_percent_new must be this class, because the generic lookup result is cast to it
   * on assignment.
   */
  @NonNull
  public final CircleProgressBarWithNumber reportProcessPercentNew;

  @NonNull
  public final TextView reportProcessProduceOrder;

  @NonNull
  public final TextView reportProcessState;

  @NonNull
  public final TextView reportProcessStateType;

  private ItemReportProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportProcessDeliverTime, @NonNull TextView reportProcessDismantle,
      @NonNull TextView reportProcessName, @NonNull TextView reportProcessOrderTime,
      @NonNull CircleProgressBarWithNumber reportProcessPercentNew,
      @NonNull TextView reportProcessProduceOrder, @NonNull TextView reportProcessState,
      @NonNull TextView reportProcessStateType) {
    this.rootView = rootView;
    this.reportProcessDeliverTime = reportProcessDeliverTime;
    this.reportProcessDismantle = reportProcessDismantle;
    this.reportProcessName = reportProcessName;
    this.reportProcessOrderTime = reportProcessOrderTime;
    this.reportProcessPercentNew = reportProcessPercentNew;
    this.reportProcessProduceOrder = reportProcessProduceOrder;
    this.reportProcessState = reportProcessState;
    this.reportProcessStateType = reportProcessStateType;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item with no parent. It is useful where the caller attaches the view later,
   * such as a list adapter.
   */
  @NonNull
  public static ItemReportProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is hard-coded to false, so the inflater returns the item root rather than
    // the parent. That root is what bind casts and stores.
    View root = inflater.inflate(R.layout.item_report_process, parent, false);
    // If attachToParent is true, parent must not be null; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportProcessBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out to the error path below, and a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.report_process_deliver_time;
      TextView reportProcessDeliverTime = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessDeliverTime == null) {
        break missingId;
      }

      id = R.id.report_process_dismantle;
      TextView reportProcessDismantle = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessDismantle == null) {
        break missingId;
      }

      id = R.id.report_process_name;
      TextView reportProcessName = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessName == null) {
        break missingId;
      }

      id = R.id.report_process_order_time;
      TextView reportProcessOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessOrderTime == null) {
        break missingId;
      }

      // If the view with this id exists but is not a CircleProgressBarWithNumber, the assignment
      // throws ClassCastException instead of taking the null path.
      id = R.id.report_process_percent_new;
      CircleProgressBarWithNumber reportProcessPercentNew = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessPercentNew == null) {
        break missingId;
      }

      id = R.id.report_process_produce_order;
      TextView reportProcessProduceOrder = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessProduceOrder == null) {
        break missingId;
      }

      id = R.id.report_process_state;
      TextView reportProcessState = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessState == null) {
        break missingId;
      }

      id = R.id.report_process_state_type;
      TextView reportProcessStateType = ViewBindings.findChildViewById(rootView, id);
      if (reportProcessStateType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ItemReportProcessBinding((LinearLayout) rootView, reportProcessDeliverTime,
          reportProcessDismantle, reportProcessName, reportProcessOrderTime,
          reportProcessPercentNew, reportProcessProduceOrder, reportProcessState,
          reportProcessStateType);
    }
    // id still holds the lookup that broke out. For example, a missing report_process_state gives
    // "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
