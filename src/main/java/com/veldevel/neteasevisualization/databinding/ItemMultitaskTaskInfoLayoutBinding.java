/*
 * Holds typed references to the views of the item_multitask_task_info_layout row, so callers can
 * set text and progress without repeated lookups. An instance comes either from inflate, which
 * builds the view tree and hands it to bind, or from bind called directly on an already inflated
 * view. bind looks up twelve required children in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. Only when all twelve are found does the
 * private constructor store them in the final public fields, so no field of a returned instance is
 * null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskTaskInfoLayoutBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the row; getRoot returns it so callers can add the whole item to a
   * parent.
   */
  private final LinearLayout rootView;

  public final TextView customerName;

  public final TextView delete;

  public final TextView orderCode;

  public final TextView otherDevice;

  public final ProgressBar progressBar;

  public final TextView qty1;

  public final TextView qty2;

  public final TextView qty3;

  public final TextView qty4;

  public final TextView qty5;

  public final TextView qty6;

  public final TextView status;

  private ItemMultitaskTaskInfoLayoutBinding(LinearLayout rootView, TextView customerName,
      TextView delete, TextView orderCode, TextView otherDevice, ProgressBar progressBar,
      TextView qty1, TextView qty2, TextView qty3, TextView qty4, TextView qty5, TextView qty6,
      TextView status) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.delete = delete;
    this.orderCode = orderCode;
    this.otherDevice = otherDevice;
    this.progressBar = progressBar;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.qty5 = qty5;
    this.qty6 = qty6;
    this.status = status;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the inflater has no container from
   * which to derive layout params for the root.
   */
  public static ItemMultitaskTaskInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultitaskTaskInfoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params, and
    // attaching is done separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_multitask_task_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultitaskTaskInfoLayoutBinding bind(View rootView) {
    // id is written before each lookup so that, when a lookup returns null and the block is left
    // early, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      // Any null leaves the whole labeled block, skipping the remaining lookups and the
      // construction.
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.other_device;
      TextView otherDevice = ViewBindings.findChildViewById(rootView, id);
      if (otherDevice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.qty2;
      TextView qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      id = R.id.qty3;
      TextView qty3 = ViewBindings.findChildViewById(rootView, id);
      if (qty3 == null) {
        break missingId;
      }

      id = R.id.qty4;
      TextView qty4 = ViewBindings.findChildViewById(rootView, id);
      if (qty4 == null) {
        break missingId;
      }

      id = R.id.qty5;
      TextView qty5 = ViewBindings.findChildViewById(rootView, id);
      if (qty5 == null) {
        break missingId;
      }

      id = R.id.qty6;
      TextView qty6 = ViewBindings.findChildViewById(rootView, id);
      if (qty6 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the bound view to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ItemMultitaskTaskInfoLayoutBinding((LinearLayout) rootView, customerName, delete,
          orderCode, otherDevice, progressBar, qty1, qty2, qty3, qty4, qty5, qty6, status);
    }
    // Turns the numeric id of the missing view into its package-qualified resource name; for
    // example, a missing status view yields a message ending in ":id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
