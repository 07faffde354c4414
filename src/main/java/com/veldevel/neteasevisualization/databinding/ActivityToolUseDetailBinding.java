/*
 * Binds the views of the activity_tool_use_detail layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id, wraps the toolbar view
 * in a nested CommonToolbarBinding, and hands everything to the private constructor. If any
 * required child is absent, bind throws instead of returning a partly filled binding. Callers then
 * use getRoot and the public fields.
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

public final class ActivityToolUseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView toolUseCountRecyclerView;

  @NonNull
  public final LinearLayout toolUseCountTitleLayout;

  @NonNull
  public final TextView toolUseDetailCount;

  @NonNull
  public final View toolUseDetailTitleLine;

  @NonNull
  public final CommonToolbarBinding toolUseDetailToolBar;

  private ActivityToolUseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView toolUseCountRecyclerView,
      @NonNull LinearLayout toolUseCountTitleLayout, @NonNull TextView toolUseDetailCount,
      @NonNull View toolUseDetailTitleLine, @NonNull CommonToolbarBinding toolUseDetailToolBar) {
    this.rootView = rootView;
    this.toolUseCountRecyclerView = toolUseCountRecyclerView;
    this.toolUseCountTitleLayout = toolUseCountTitleLayout;
    this.toolUseDetailCount = toolUseDetailCount;
    this.toolUseDetailTitleLine = toolUseDetailTitleLine;
    this.toolUseDetailToolBar = toolUseDetailToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater take layout params from the
    // parent. It also keeps the returned view as the layout root, which bind needs, rather than
    // the parent. The parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_tool_use_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolUseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Each lookup that succeeds falls through to the return. A break leaves the block with id
    // still holding the lookup that failed. If the title layout is missing, the message names
    // tool_use_count_title_layout even when later views are missing too, because those are never
    // checked.
    missingId: {
      id = R.id.tool_use_count_recycler_view;
      RecyclerView toolUseCountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolUseCountRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_use_count_title_layout;
      LinearLayout toolUseCountTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolUseCountTitleLayout == null) {
        break missingId;
      }

      id = R.id.tool_use_detail_count;
      TextView toolUseDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (toolUseDetailCount == null) {
        break missingId;
      }

      id = R.id.tool_use_detail_title_line;
      View toolUseDetailTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (toolUseDetailTitleLine == null) {
        break missingId;
      }

      id = R.id.tool_use_detail_tool_bar;
      View toolUseDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolUseDetailToolBar == null) {
        break missingId;
      }
      // The toolbar is exposed only through this nested binding, which binds against the found
      // view rather than rootView.
      CommonToolbarBinding binding_toolUseDetailToolBar = CommonToolbarBinding.bind(toolUseDetailToolBar);

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityToolUseDetailBinding((ConstraintLayout) rootView, toolUseCountRecyclerView,
          toolUseCountTitleLayout, toolUseDetailCount, toolUseDetailTitleLine,
          binding_toolUseDetailToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
