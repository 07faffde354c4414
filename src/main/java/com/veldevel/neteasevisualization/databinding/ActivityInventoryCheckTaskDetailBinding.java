/*
 * Maps the views of activity_inventory_check_task_detail onto typed fields. inflate creates that
 * layout and hands its root to bind. bind resolves eight children by id in a fixed order and stops
 * at the first one absent, so a caller gets either a complete holder or an exception naming that
 * id. The main_bar child is passed on to CommonToolbarBinding.bind, and the resulting holder is
 * stored instead of the raw view.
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

/**
 * Holds the views of activity_inventory_check_task_detail; every field is non-null once bind
 * returns.
 */
public final class ActivityInventoryCheckTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller attaches or sets as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headContent;

  /**
   * Toolbar views are reached through this nested holder, not through fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView numberValue;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView warehouseName;

  /**
   * Private, so bind is the only way an instance is made, and only after every lookup has
   * succeeded.
   */
  private ActivityInventoryCheckTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headContent, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView nameValue, @NonNull TextView numberValue, @NonNull TextView positionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView submitView,
      @NonNull TextView warehouseName) {
    this.rootView = rootView;
    this.headContent = headContent;
    this.mainBar = mainBar;
    this.nameValue = nameValue;
    this.numberValue = numberValue;
    this.positionText = positionText;
    this.recyclerView = recyclerView;
    this.submitView = submitView;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates activity_inventory_check_task_detail, so bind expects that layout's ids;
    // inflating another layout would fail in bind.
    View root = inflater.inflate(R.layout.activity_inventory_check_task_detail, parent, false);
    // Attaching here rather than in the inflater keeps root as the value passed to bind; a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in this order, so when both head_content and submit_view are missing, only
    // head_content is reported.
    missingId: {
      id = R.id.head_content;
      LinearLayout headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is found, so a missing main_bar never reaches
      // CommonToolbarBinding.bind.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.number_value;
      TextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view of another class under recycler_view fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.warehouse_name;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityInventoryCheckTaskDetailBinding((ConstraintLayout) rootView, headContent,
          binding_mainBar, nameValue, numberValue, positionText, recyclerView, submitView,
          warehouseName);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example a name ending in id/warehouse_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
