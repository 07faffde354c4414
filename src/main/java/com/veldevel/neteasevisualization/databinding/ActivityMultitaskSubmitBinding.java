/*
 * Turns the activity_multitask_submit layout into a typed object that holds its root LinearLayout
 * and thirteen child views found by id. Either inflate overload builds the view tree and passes it
 * to bind; a caller that already has the tree can call bind directly. bind looks up each required
 * id in alphabetical order of the id names, and creates the object only when every lookup
 * succeeds. The main_bar view is wrapped in a nested CommonToolbarBinding rather than kept as a
 * plain View. Every field is final and is set once, so an instance never changes.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityMultitaskSubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final ImageView deviceScan;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView procedure;

  /**
   * qty1 to qty5 are five separate required ids, checked in that order. If both qty2 and qty4 are
   * absent, only qty2 is reported.
   */
  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  @NonNull
  public final TextView qty3;

  @NonNull
  public final TextView qty4;

  @NonNull
  public final TextView qty5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submitBtn;

  private ActivityMultitaskSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceInfo, @NonNull ImageView deviceScan,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull TextView procedure, @NonNull TextView qty1, @NonNull TextView qty2,
      @NonNull TextView qty3, @NonNull TextView qty4, @NonNull TextView qty5,
      @NonNull RecyclerView recyclerView, @NonNull TextView specification,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.deviceScan = deviceScan;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.procedure = procedure;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.qty5 = qty5;
    this.recyclerView = recyclerView;
    this.specification = specification;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitaskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitaskSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root and not
    // the parent. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_multitask_submit, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitaskSubmitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_info;
      // The generic return value is assigned to TextView. A view with this id but another class
      // fails with a ClassCastException instead of a null.
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_scan;
      ImageView deviceScan = ViewBindings.findChildViewById(rootView, id);
      if (deviceScan == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as main_bar is found. Anything
      // CommonToolbarBinding.bind throws propagates before material_info and the later ids are
      // checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.procedure;
      TextView procedure = ViewBindings.findChildViewById(rootView, id);
      if (procedure == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityMultitaskSubmitBinding((LinearLayout) rootView, deviceInfo, deviceScan,
          binding_mainBar, materialInfo, procedure, qty1, qty2, qty3, qty4, qty5, recyclerView,
          specification, submitBtn);
    }
    // Example: device_info and device_scan exist but main_bar does not. id then holds
    // R.id.main_bar, and getResourceName returns a name of the form package:id/main_bar, which
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
