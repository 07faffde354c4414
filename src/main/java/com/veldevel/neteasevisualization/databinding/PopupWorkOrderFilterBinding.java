/*
 * Wraps one inflated popup layout whose root is a ConstraintLayout and keeps a direct reference to
 * its single RecyclerView. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both routes end in bind, which resolves the
 * child before building the immutable holder, so getRoot and the field are usable as soon as an
 * instance exists.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class PopupWorkOrderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView popupWorkOrderRecyclerView;

  private PopupWorkOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popupWorkOrderRecyclerView) {
    this.rootView = rootView;
    this.popupWorkOrderRecyclerView = popupWorkOrderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater apply the parent's layout
    // parameters while returning the layout's own root, not the parent. Attaching then happens by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_work_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWorkOrderFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.popup_work_order_recycler_view;
      RecyclerView popupWorkOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupWorkOrderRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a ConstraintLayout; any other root class fails
      // here with ClassCastException even though the child was found.
      return new PopupWorkOrderFilterBinding((ConstraintLayout) rootView,
          popupWorkOrderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
