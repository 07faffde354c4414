/*
 * Resolves the activity_production_storage_detail layout into eleven typed fields: four text
 * views, three image views, a linear layout, two more text views and a nested toolbar binding.
 * inflate creates the view tree, optionally attaches it, and delegates to bind; bind can also be
 * called on a tree inflated elsewhere. bind checks the views one at a time in field order, so with
 * several absent it reports the first in that order. Every field is final and set once by the
 * private constructor, so the instance mirrors the tree as it was at bind time.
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
 * Binds the layout activity_production_storage_detail.
 */
public final class ActivityProductionStorageDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView clearTag;

  @NonNull
  public final TextView fastAmount;

  @NonNull
  public final TextView fastMaterialNumber;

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

  /**
   * Parameter order matches field order and the order bind looks the views up, with the toolbar
   * passed already wrapped as a CommonToolbarBinding.
   */
  private ActivityProductionStorageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView clearTag, @NonNull TextView fastAmount,
      @NonNull TextView fastMaterialNumber, @NonNull CommonToolbarBinding mainBar,
      @NonNull LinearLayout materialListLayout, @NonNull ImageView materialScan,
      @NonNull ImageView positionScan, @NonNull TextView positionText,
      @NonNull TextView submitTag, @NonNull TextView warehouseTag) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the result is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent still provides layout params
    // for it when not null.
    View root = inflater.inflate(R.layout.activity_production_storage_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here; the attach
      // happens before bind, so the root stays in the parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionStorageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the throw after
    // it.
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById returns null when no descendant of rootView has the id; each null check
      // below follows the same pattern.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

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
      // Kept as a plain View here because it is converted into a CommonToolbarBinding immediately
      // after the null check.
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Happens mid-sequence, after the first four lookups and before the rest; an exception from
      // CommonToolbarBinding.bind stops the later lookups from running.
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
      // Last lookup; if arrow_iv and warehouse_tag were both absent, arrow_iv would have been
      // reported first and this line never reached.
      TextView warehouseTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTag == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityProductionStorageDetailBinding((ConstraintLayout) rootView, arrowIv,
          clearTag, fastAmount, fastMaterialNumber, binding_mainBar, materialListLayout,
          materialScan, positionScan, positionText, submitTag, warehouseTag);
    }
    // getResourceName turns the failed numeric id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
