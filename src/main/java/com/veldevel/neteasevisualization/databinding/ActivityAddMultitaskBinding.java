/*
 * Binds the add_multitask layout so that its ten required child views are reachable as final
 * fields, including a RecyclerView and a toolbar wrapped as CommonToolbarBinding. inflate builds
 * the view tree and delegates to bind. bind looks each child up by id in a fixed order and hands
 * the results to the private constructor. The first child not found ends the process with a
 * NullPointerException naming its id.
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

public final class ActivityAddMultitaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * add is an ImageView while add2 is a TextView; both are required and looked up under separate
   * ids.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView add2;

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
   * A plain androidx RecyclerView. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView startBtn;

  /**
   * Private, so an instance only comes from bind once every child and the toolbar binding exist.
   */
  private ActivityAddMultitaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView add2, @NonNull TextView deviceInfo, @NonNull ImageView deviceScan,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull TextView procedure, @NonNull RecyclerView recyclerView,
      @NonNull TextView specification, @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.add = add;
    this.add2 = add2;
    this.deviceInfo = deviceInfo;
    this.deviceScan = deviceScan;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.procedure = procedure;
    this.recyclerView = recyclerView;
    this.specification = specification;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMultitaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMultitaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind must
    // receive. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_add_multitask, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMultitaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides the id reported in
      // the exception.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add2;
      TextView add2 = ViewBindings.findChildViewById(rootView, id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.device_info;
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
      // The view under main_bar becomes a CommonToolbarBinding, which resolves the toolbar's own
      // children.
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

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ActivityAddMultitaskBinding((LinearLayout) rootView, add, add2, deviceInfo,
          deviceScan, binding_mainBar, materialInfo, procedure, recyclerView, specification,
          startBtn);
    }
    // Reached only through a break. For example, if start_btn alone is missing, id is
    // R.id.start_btn and getResourceName supplies its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
