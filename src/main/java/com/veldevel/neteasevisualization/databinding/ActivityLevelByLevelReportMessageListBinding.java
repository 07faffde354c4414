/*
 * Binds the activity_level_by_level_report_message_list layout, whose only required child is the
 * action_bar toolbar. inflate creates the layout and passes the root to bind, which finds
 * action_bar, wraps it in a CommonToolbarBinding and returns the holder, or throws naming
 * action_bar if it is absent.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityLevelByLevelReportMessageListBinding implements ViewBinding {
  /**
   * Unlike most of these layouts, the root here is a LinearLayout, which bind's cast relies on.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding actionBar;

  private ActivityLevelByLevelReportMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelByLevelReportMessageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The caller attaches the returned root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelByLevelReportMessageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_level_by_level_report_message_list, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelByLevelReportMessageListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // With one lookup, a break here can only mean action_bar was not found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_actionBar = CommonToolbarBinding.bind(actionBar);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityLevelByLevelReportMessageListBinding((LinearLayout) rootView,
          binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
