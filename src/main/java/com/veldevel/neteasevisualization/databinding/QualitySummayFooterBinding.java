/*
 * Binds the quality_summay_footer tree, whose root is a ConstraintLayout holding one required
 * ImageView. inflate builds the tree and defers to bind. bind either returns a binding with that
 * image set or throws naming its id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class QualitySummayFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qualitySummaryAdd;

  private QualitySummayFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qualitySummaryAdd) {
    this.rootView = rootView;
    this.qualitySummaryAdd = qualitySummaryAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualitySummayFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualitySummayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if attachToParent is true. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.quality_summay_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualitySummayFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only one lookup exists, so the error can only ever name quality_summary_add.
    missingId: {
      id = R.id.quality_summary_add;
      ImageView qualitySummaryAdd = ViewBindings.findChildViewById(rootView, id);
      if (qualitySummaryAdd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new QualitySummayFooterBinding((ConstraintLayout) rootView, qualitySummaryAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
