/*
 * Binds the activity_fast_storage_main layout, whose root is a ConstraintLayout, to ten typed
 * child views. Among them are two scan ImageViews, a material list LinearLayout and the main_bar
 * toolbar as a CommonToolbarBinding. Callers get a binding from inflate, which builds the tree and
 * then calls bind, or from bind directly on a root they already hold. bind looks up the ids one by
 * one in a fixed order, stops at the first absent one and reports it through a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Holds the views of activity_fast_storage_main; every field is non-null once bind returns.
 */
public final class ActivityFastStorageMainBinding implements ViewBinding {
  /**
   * Stored for getRoot only; none of the lookups in bind search from any other view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTag;

  @NonNull
  public final TextView fastAmount;

  @NonNull
  public final TextView fastMaterialNumber;

  /**
   * Not a raw view: the binding that CommonToolbarBinding.bind built from the view under main_bar.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final LinearLayout materialListLayout;

  @NonNull
  public final ImageView materialScan;

  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final TextView warehouseTag;

  private ActivityFastStorageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearTag, @NonNull TextView fastAmount,
      @NonNull TextView fastMaterialNumber, @NonNull CommonToolbarBinding mainBar,
      @NonNull LinearLayout materialListLayout, @NonNull ImageView materialScan,
      @NonNull ImageView positionScan, @NonNull TextView positionText, @NonNull TextView submitTag,
      @NonNull TextView warehouseTag) {
    this.rootView = rootView;
    this.clearTag = clearTag;
    this.fastAmount = fastAmount;
    this.fastMaterialNumber = fastMaterialNumber;
    this.mainBar = mainBar;
    this.materialListLayout = materialListLayout;
    this.materialScan = materialScan;
    this.positionScan = positionScan;
    this.positionText = positionText;
    this.submitTag = submitTag;
    this.warehouseTag = warehouseTag;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, matching the cast made
   * in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is never attached.
   */
  @NonNull
  public static ActivityFastStorageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_fast_storage_main; the root is added to parent only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityFastStorageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater never attaches. The
    // addView below does that once, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.activity_fast_storage_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds the ten ids below it. inflate is one caller, and a root inflated
   * elsewhere can be passed in directly.
   */
  @NonNull
  public static ActivityFastStorageMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run clear_tag, fast_amount, fast_material_number, main_bar, material_list_layout,
      // material_scan, position_scan, position_text, submit_tag, warehouse_tag. With several views
      // absent, only the earliest of these is reported.
      id = R.id.clear_tag;
      TextView clearTag = ViewBindings.findChildViewById(rootView, id);
      if (clearTag == null) {
        break missingId;
      }

      id = R.id.fast_amount;
      TextView fastAmount = ViewBindings.findChildViewById(rootView, id);
      if (fastAmount == null) {
        break missingId;
      }

      id = R.id.fast_material_number;
      TextView fastMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (fastMaterialNumber == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // main_bar is bound as a CommonToolbarBinding, so its layout must hold that
      // toolbar's required children.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_list_layout;
      LinearLayout materialListLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialListLayout == null) {
        break missingId;
      }

      id = R.id.material_scan;
      ImageView materialScan = ViewBindings.findChildViewById(rootView, id);
      if (materialScan == null) {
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

      // Reached only when all ten lookups and the toolbar bind have returned. The root must be a
      // ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityFastStorageMainBinding((ConstraintLayout) rootView, clearTag, fastAmount,
          fastMaterialNumber, binding_mainBar, materialListLayout, materialScan, positionScan,
          positionText, submitTag, warehouseTag);
    }
    // For example, if every view up to position_text is found and submit_tag is absent, id is
    // R.id.submit_tag. The resource name looked up for it becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
