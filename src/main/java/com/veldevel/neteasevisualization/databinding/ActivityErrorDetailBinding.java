/*
 * Binds the activity_error_detail layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find. When all four are present, it returns a binding that
 * holds them. The view under error_detail_tool_bar is stored as its own CommonToolbarBinding
 * rather than as a plain view. Callers either inflate or bind an already inflated root, then read
 * the public fields and getRoot.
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
 * The constructor is private and is called only from bind, after every lookup has returned
 * non-null, so no field of an instance holds null.
 */
public final class ActivityErrorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorDetailCommit;

  @NonNull
  public final RecyclerView errorDetailListView;

  @NonNull
  public final LinearLayout errorDetailOperationLayout;

  /**
   * Holds the binding built from the view under error_detail_tool_bar, not the raw view, so the
   * toolbar's inner views are reached through this field.
   */
  @NonNull
  public final CommonToolbarBinding errorDetailToolBar;

  private ActivityErrorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDetailCommit, @NonNull RecyclerView errorDetailListView,
      @NonNull LinearLayout errorDetailOperationLayout,
      @NonNull CommonToolbarBinding errorDetailToolBar) {
    this.rootView = rootView;
    this.errorDetailCommit = errorDetailCommit;
    this.errorDetailListView = errorDetailListView;
    this.errorDetailOperationLayout = errorDetailOperationLayout;
    this.errorDetailToolBar = errorDetailToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, while false stops the inflater
    // from attaching. The addView below is then the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_detail_commit;
      TextView errorDetailCommit = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailCommit == null) {
        break missingId;
      }

      id = R.id.error_detail_list_view;
      RecyclerView errorDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailListView == null) {
        break missingId;
      }

      id = R.id.error_detail_operation_layout;
      LinearLayout errorDetailOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailOperationLayout == null) {
        break missingId;
      }

      id = R.id.error_detail_tool_bar;
      View errorDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailToolBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_errorDetailToolBar = CommonToolbarBinding.bind(errorDetailToolBar);

      return new ActivityErrorDetailBinding((ConstraintLayout) rootView, errorDetailCommit,
          errorDetailListView, errorDetailOperationLayout, binding_errorDetailToolBar);
    }
    // Reached only through a break, so id holds the first missing id. For example, with
    // error_detail_commit found and error_detail_list_view absent, id is
    // R.id.error_detail_list_view and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
