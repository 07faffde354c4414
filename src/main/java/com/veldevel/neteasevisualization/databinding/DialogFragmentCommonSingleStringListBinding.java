/*
 * Binds the dialog_fragment_common_single_string_list layout, whose only bound child is a
 * RecyclerView under a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes it to bind. bind finds the RecyclerView and builds the instance, or throws
 * NullPointerException naming the missing id. A caller holding a binding can therefore set an
 * adapter on the list without a null check.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentCommonSingleStringListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonSingleStringTextRecyclerView;

  /**
   * Private; only bind calls it, after confirming the RecyclerView exists.
   */
  private DialogFragmentCommonSingleStringListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonSingleStringTextRecyclerView) {
    this.rootView = rootView;
    this.commonSingleStringTextRecyclerView = commonSingleStringTextRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonSingleStringListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonSingleStringListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create layout params. Attaching happens separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_common_single_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonSingleStringListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With one child there is only one possible failure, so the error always names
      // common_single_string_text_recycler_view.
      id = R.id.common_single_string_text_recycler_view;
      RecyclerView commonSingleStringTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleStringTextRecyclerView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogFragmentCommonSingleStringListBinding((ConstraintLayout) rootView,
          commonSingleStringTextRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
