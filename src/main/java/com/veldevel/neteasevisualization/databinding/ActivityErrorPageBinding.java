/*
 * Binds the activity_error_page layout: inflate builds the views, and bind checks the
 * error_tool_bar include and the root_fragment container. A binding is returned only when both are
 * found. The toolbar is kept as its own CommonToolbarBinding, and a missing view ends bind with an
 * exception naming its id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding errorToolBar;

  @NonNull
  public final LinearLayout rootFragment;

  private ActivityErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding errorToolBar, @NonNull LinearLayout rootFragment) {
    this.rootView = rootView;
    this.errorToolBar = errorToolBar;
    this.rootFragment = rootFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent without attaching it. The
    // attach below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_tool_bar;
      View errorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolBar == null) {
        break missingId;
      }
      // The toolbar binding is built before root_fragment is checked, so a missing root_fragment
      // still throws after this binding has been made and dropped.
      CommonToolbarBinding binding_errorToolBar = CommonToolbarBinding.bind(errorToolBar);

      id = R.id.root_fragment;
      LinearLayout rootFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootFragment == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityErrorPageBinding((ConstraintLayout) rootView, binding_errorToolBar,
          rootFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
