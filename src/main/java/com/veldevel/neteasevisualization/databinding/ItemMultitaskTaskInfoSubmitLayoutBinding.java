/*
 * Binds the item_multitask_task_info_submit_layout row, which pairs an order code and a qty1 text
 * with an editable qty2 field. inflate creates the view tree and passes it to bind, which resolves
 * the three children in order and throws, naming the first one missing; getRoot then exposes the
 * outer LinearLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskTaskInfoSubmitLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderCode;

  public final TextView qty1;

  /**
   * Unlike the other children, qty2 is looked up as an EditText, so its text can be edited on
   * screen.
   */
  public final EditText qty2;

  private ItemMultitaskTaskInfoSubmitLayoutBinding(LinearLayout rootView, TextView orderCode,
      TextView qty1, EditText qty2) {
    this.rootView = rootView;
    this.orderCode = orderCode;
    this.qty1 = qty1;
    this.qty2 = qty2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMultitaskTaskInfoSubmitLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultitaskTaskInfoSubmitLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multitask_task_info_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultitaskTaskInfoSubmitLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.qty2;
      // The lookup is generic, so a view with this id that is not an EditText fails with a
      // ClassCastException at this assignment rather than breaking out.
      EditText qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      return new ItemMultitaskTaskInfoSubmitLayoutBinding((LinearLayout) rootView, orderCode, qty1,
          qty2);
    }
    // Reached only after a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
