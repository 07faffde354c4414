/*
 * Binds the activity_new_fast_storage_main layout to typed fields, using the same flow as the
 * other bindings here: inflate creates the tree, and bind looks up each required view by id before
 * building the object. The toolbar under main_bar is wrapped in a CommonToolbarBinding as soon as
 * its view is found. Lookups run in a fixed order: main_bar, material_code, material_name, num,
 * position_scan, position_text, submit_tag, warehouse_tag. The first id that is not found stops
 * binding with a NullPointerException carrying its resource name.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityNewFastStorageMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  /**
   * Typed as EditText, unlike the TextView fields, so callers can read what was entered without a
   * cast.
   */
  @NonNull
  public final EditText num;

  /**
   * Bound as an ImageView; bind fails if no view with the position_scan id exists under the root.
   */
  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final TextView warehouseTag;

  private ActivityNewFastStorageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull EditText num, @NonNull ImageView positionScan,
      @NonNull TextView positionText, @NonNull TextView submitTag, @NonNull TextView warehouseTag) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.num = num;
    this.positionScan = positionScan;
    this.positionText = positionText;
    this.submitTag = submitTag;
    this.warehouseTag = warehouseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFastStorageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the caller must add getRoot to a
    // hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFastStorageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; it is added to parent only when attachToParent
    // is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.activity_new_fast_storage_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFastStorageMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the error path,
    // with id still set to the lookup that returned null.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar wrapper is built before the remaining lookups, so a later missing view
      // discards it along with everything else.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.num;
      EditText num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.position_scan;
      ImageView positionScan = ViewBindings.findChildViewById(rootView, id);
      if (positionScan == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.submit_tag;
      TextView submitTag = ViewBindings.findChildViewById(rootView, id);
      if (submitTag == null) {
        break missingId;
      }

      id = R.id.warehouse_tag;
      TextView warehouseTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast of rootView fails if the layout
      // root is not a ConstraintLayout.
      return new ActivityNewFastStorageMainBinding((ConstraintLayout) rootView, binding_mainBar,
          materialCode, materialName, num, positionScan, positionText, submitTag, warehouseTag);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing num view
    // yields a message ending in the name of R.id.num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
