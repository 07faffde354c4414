/*
 * Binds the activity_warehouse_detail_check layout: an included common toolbar, an EditText and
 * two Buttons under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds
 * each view by id, wraps the toolbar view in its own CommonToolbarBinding, and throws naming the
 * first id it cannot find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for the activity_warehouse_detail_check layout.
 */
public final class ActivityWarehouseDetailCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed root, so the layout must have a
   * ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding repairOrderToolBar;

  @NonNull
  public final EditText tagEditText;

  @NonNull
  public final Button tagNoPass;

  @NonNull
  public final Button tagPass;

  private ActivityWarehouseDetailCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding repairOrderToolBar, @NonNull EditText tagEditText,
      @NonNull Button tagNoPass, @NonNull Button tagPass) {
    this.rootView = rootView;
    this.repairOrderToolBar = repairOrderToolBar;
    this.tagEditText = tagEditText;
    this.tagNoPass = tagNoPass;
    this.tagPass = tagPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent, while the
    // parent still supplies layout params. The parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_warehouse_detail_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseDetailCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // The toolbar is looked up first. If both it and tag_pass are missing, the message names
    // repair_order_tool_bar.
    missingId: {
      id = R.id.repair_order_tool_bar;
      // The view under repair_order_tool_bar is treated as the included common toolbar, so its
      // children must match what CommonToolbarBinding expects.
      View repairOrderToolBar = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderToolBar == null) {
        break missingId;
      }
      // The nested binding is created before the other three lookups, so it runs even when a later
      // view is missing.
      CommonToolbarBinding binding_repairOrderToolBar = CommonToolbarBinding.bind(repairOrderToolBar);

      id = R.id.tag_edit_text;
      // The view under tag_edit_text must be an EditText, and those under tag_no_pass and tag_pass
      // must be Buttons, or the cast fails.
      EditText tagEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagEditText == null) {
        break missingId;
      }

      id = R.id.tag_no_pass;
      Button tagNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tagNoPass == null) {
        break missingId;
      }

      id = R.id.tag_pass;
      Button tagPass = ViewBindings.findChildViewById(rootView, id);
      if (tagPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // four views were found.
      return new ActivityWarehouseDetailCheckBinding((ConstraintLayout) rootView,
          binding_repairOrderToolBar, tagEditText, tagNoPass, tagPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
