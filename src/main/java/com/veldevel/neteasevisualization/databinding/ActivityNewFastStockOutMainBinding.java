/*
 * Keeps typed references to the views of the activity_new_fast_stock_out_main layout, so callers
 * use fields instead of repeated id lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called on a tree that is already inflated. bind
 * resolves every required view by id in a fixed order and wraps the main_bar subtree in a
 * CommonToolbarBinding. Only after all of that does it call the private constructor, so no field
 * of a built object is ever null. The first id that cannot be found ends bind with a
 * NullPointerException that names that id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityNewFastStockOutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout infoBar;

  /**
   * A nested binding over the main_bar subtree rather than a raw View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView totalNum;

  private ActivityNewFastStockOutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout headerView,
      @NonNull LinearLayout infoBar, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView materialCode, @NonNull TextView materialName,
      @NonNull RecyclerView recyclerView, @NonNull TextView submit, @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.headerView = headerView;
    this.infoBar = infoBar;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFastStockOutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: the same as passing a null parent and false for attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFastStockOutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent;
    // parent, when given, still supplies layout params. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_fast_stock_out_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFastStockOutMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
    // example, if header_view is absent, bottom_view has already resolved and id equals
    // R.id.header_view when control leaves the block.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CommonToolbarBinding.bind never receives a null
      // view.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityNewFastStockOutMainBinding((ConstraintLayout) rootView, bottomView,
          headerView, infoBar, binding_mainBar, materialCode, materialName, recyclerView, submit,
          totalNum);
    }
    // Reached only through a break, and it reports just the first missing id even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
