/*
 * Binds the activity_multitask_operation_record layout: a LinearLayout root with a RecyclerView
 * and the main_bar toolbar held as a CommonToolbarBinding. The inflate methods create the view
 * tree and pass its root to bind, which resolves main_bar and then recycler_view. It builds an
 * instance only if both are found, and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityMultitaskOperationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMultitaskOperationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitaskOperationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitaskOperationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching off so the call returns the layout root for bind; the parent only supplies
    // layout params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multitask_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitaskOperationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar binding is made before recycler_view is checked; if that view is missing, this
      // binding is discarded.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast, or ClassCastException is thrown.
      return new ActivityMultitaskOperationRecordBinding((LinearLayout) rootView, binding_mainBar,
          recyclerView);
    }
    // With main_bar present and recycler_view absent, id holds R.id.recycler_view here, so the
    // message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
