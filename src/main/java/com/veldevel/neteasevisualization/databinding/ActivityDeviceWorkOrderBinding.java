/*
 * Gives typed access to a layout rooted in a ConstraintLayout, exposing its included toolbar as a
 * CommonToolbarBinding plus one LinearLayout container. inflate creates the views from the layout
 * resource and delegates to bind. bind checks both children in order and either builds the
 * instance or throws a NullPointerException naming the id that is missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityDeviceWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding deviceToolBar;

  @NonNull
  public final LinearLayout rootFragment;

  private ActivityDeviceWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding deviceToolBar, @NonNull LinearLayout rootFragment) {
    this.rootView = rootView;
    this.deviceToolBar = deviceToolBar;
    this.rootFragment = rootFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWorkOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If device_tool_bar is absent, the block exits with id equal to R.id.device_tool_bar, so
    // root_fragment is never looked up.
    missingId: {
      id = R.id.device_tool_bar;
      View deviceToolBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolBar == null) {
        break missingId;
      }
      // Stores the included toolbar's binding, not the include root view itself.
      CommonToolbarBinding binding_deviceToolBar = CommonToolbarBinding.bind(deviceToolBar);

      id = R.id.root_fragment;
      LinearLayout rootFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootFragment == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityDeviceWorkOrderBinding((ConstraintLayout) rootView, binding_deviceToolBar,
          rootFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
