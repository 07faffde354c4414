/*
 * Wraps one inflated list-item layout whose root is a LinearLayout holding three TextViews and a
 * RecyclerView, and exposes each of them as a final field. Both inflate overloads end in bind.
 * bind looks up every child by ID in a fixed order and throws on the first one it cannot find, so
 * an instance exists only when all four views were found.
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

public final class ItemMultitaskOperationRecordStyle1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView executor;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  private ItemMultitaskOperationRecordStyle1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView executor, @NonNull TextView qty1, @NonNull RecyclerView recyclerView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.executor = executor;
    this.qty1 = qty1;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is never attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below. parent still
    // supplies layout params, and it must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1LayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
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

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemMultitaskOperationRecordStyle1LayoutBinding((LinearLayout) rootView, executor,
          qty1, recyclerView, time);
    }
    // Reached only through a break. For example, if qty1 is absent, id still equals R.id.qty1, and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
