/*
 * Gives typed access to a LinearLayout item root containing an executor TextView, four quantity
 * TextViews, a RecyclerView and a time TextView. Both inflate overloads delegate to bind. bind
 * resolves the seven children in sequence inside a labeled block: a successful pass returns a
 * fully populated instance, and a failed lookup exits the block to report which ID was missing.
 * Because every field is final and assigned once in the private constructor, the references never
 * change after binding.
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

public final class ItemMultitaskOperationRecordStyle2LayoutBinding implements ViewBinding {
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

  private ItemMultitaskOperationRecordStyle2LayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemMultitaskOperationRecordStyle2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the root receives no layout params from a container and is not added to
    // any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below. The parent, if given, is still used
    // for layout params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle2LayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
    // Lookups run in the order executor, qty1 through qty4, recycler_view, then time. The first
    // null ends the block, so any views after it are never searched.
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

      // Casting to LinearLayout assumes the layout root keeps that type; another root class throws
      // ClassCastException here.
      return new ItemMultitaskOperationRecordStyle2LayoutBinding((LinearLayout) rootView, executor,
          qty1, qty2, qty3, qty4, recyclerView, time);
    }
    // Only reachable by break. For example, if qty3 is absent after executor, qty1 and qty2 were
    // found, id stays R.id.qty3, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
