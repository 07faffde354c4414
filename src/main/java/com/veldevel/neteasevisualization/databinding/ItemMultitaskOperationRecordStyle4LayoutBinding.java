/*
 * Gives typed references to an item layout rooted in a LinearLayout, with an executor TextView,
 * four quantity TextViews, a RecyclerView and a time TextView. Both inflate paths call bind on the
 * inflated root. bind searches for the seven children one after another and constructs the
 * immutable holder only if none is missing; otherwise it throws, naming the first absent ID. The
 * fields are public and final, and getRoot returns the same LinearLayout that was bound.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskOperationRecordStyle4LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView executor;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  @NonNull
  public final TextView qty3;

  @NonNull
  public final TextView qty4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  private ItemMultitaskOperationRecordStyle4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView executor, @NonNull TextView qty1, @NonNull TextView qty2,
      @NonNull TextView qty3, @NonNull TextView qty4, @NonNull RecyclerView recyclerView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.executor = executor;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle4LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container layout params and no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle4LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView below. The parent is still used
    // to derive layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle4LayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
    // The search order is fixed, and a null result at any step skips all later lookups. A layout
    // missing several IDs therefore reports only the earliest one.
    missingId: {
      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new ItemMultitaskOperationRecordStyle4LayoutBinding((LinearLayout) rootView, executor,
          qty1, qty2, qty3, qty4, recyclerView, time);
    }
    // Only a break leads here. If time is the single missing view, all six earlier lookups
    // succeeded and id equals R.id.time when its name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
