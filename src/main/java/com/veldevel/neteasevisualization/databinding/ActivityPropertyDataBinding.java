/*
 * Wraps the activity_property_data layout so callers reach its root ConstraintLayout through
 * getRoot. It holds no child views, so binding only checks the root for null and casts it. Both
 * inflate methods end in bind, which also works on a view inflated elsewhere.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldevel.neteasevisualization.R;

public final class ActivityPropertyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPropertyDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off still lets a non-null parent supply layout parameters. The
    // explicit addView then attaches the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_property_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityPropertyDataBinding((ConstraintLayout) rootView);
  }
}
