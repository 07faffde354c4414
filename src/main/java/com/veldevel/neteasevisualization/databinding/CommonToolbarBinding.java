/*
 * Binds the common_toolbar layout, whose root is a ConstraintLayout holding a left ImageView, a
 * right TextView, two right ImageViews and a title TextView. Each inflate overload builds the tree
 * and calls bind, which finds all five children or throws naming the first one missing. The public
 * final fields let callers set the title, images and click handlers directly, and getRoot returns
 * the ConstraintLayout for placing the toolbar.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonLeft;

  @NonNull
  public final TextView commonRightFunc;

  @NonNull
  public final ImageView commonRightImageFunc;

  @NonNull
  public final ImageView commonRightImageFunc2;

  @NonNull
  public final TextView commonTitle;

  private CommonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonLeft, @NonNull TextView commonRightFunc,
      @NonNull ImageView commonRightImageFunc, @NonNull ImageView commonRightImageFunc2,
      @NonNull TextView commonTitle) {
    this.rootView = rootView;
    this.commonLeft = commonLeft;
    this.commonRightFunc = commonRightFunc;
    this.commonRightImageFunc = commonRightImageFunc;
    this.commonRightImageFunc2 = commonRightImageFunc2;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the toolbar stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The five lookups go common_left, common_right_func, common_right_image_func,
    // common_right_image_func2, common_title, and the first missing one ends the block, so a
    // layout missing both right images reports common_right_image_func.
    missingId: {
      id = R.id.common_left;
      ImageView commonLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonLeft == null) {
        break missingId;
      }

      id = R.id.common_right_func;
      // The variable's type drives the lookup's cast, so a view with this id that is not a
      // TextView throws ClassCastException here instead of breaking out.
      TextView commonRightFunc = ViewBindings.findChildViewById(rootView, id);
      if (commonRightFunc == null) {
        break missingId;
      }

      id = R.id.common_right_image_func;
      ImageView commonRightImageFunc = ViewBindings.findChildViewById(rootView, id);
      if (commonRightImageFunc == null) {
        break missingId;
      }

      id = R.id.common_right_image_func2;
      ImageView commonRightImageFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (commonRightImageFunc2 == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this cast needs a ConstraintLayout root, or it throws
      // ClassCastException after all lookups pass.
      return new CommonToolbarBinding((ConstraintLayout) rootView, commonLeft, commonRightFunc,
          commonRightImageFunc, commonRightImageFunc2, commonTitle);
    }
    // id holds the failed lookup, named here as, for instance,
    // com.veldevel.neteasevisualization:id/common_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
