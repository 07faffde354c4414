/*
 * Wraps the activity_multitask_other_device layout: a LinearLayout root with a RecyclerView and
 * main_bar held as a CommonToolbarBinding. inflate builds the tree and calls bind, which finds
 * main_bar first and then recycler_view. Only when both are found does it create the instance;
 * otherwise it throws a NullPointerException that names the id it could not find.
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

public final class ActivityMultitaskOtherDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMultitaskOtherDeviceBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMultitaskOtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; placing getRoot() into a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitaskOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that this call returns the layout root; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multitask_other_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitaskOtherDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // main_bar is checked first, so if both ids are missing the error names main_bar.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Wrapped right away; if recycler_view is missing, this binding is thrown away with the
      // exception.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMultitaskOtherDeviceBinding((LinearLayout) rootView, binding_mainBar,
          recyclerView);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
