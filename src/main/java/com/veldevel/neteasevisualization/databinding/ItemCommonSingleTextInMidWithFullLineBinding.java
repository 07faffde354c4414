/*
 * Wraps a list-item layout whose root is a ConstraintLayout and exposes its single TextView as a
 * field. Callers either let inflate build the root from
 * item_common_single_text_in_mid_with_full_line, which then calls bind, or pass an existing root
 * to bind themselves. bind looks up the child by id and builds the binding. If the view is absent,
 * it throws a NullPointerException naming the resource.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemCommonSingleTextInMidWithFullLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCommonSingleMidText;

  private ItemCommonSingleTextInMidWithFullLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCommonSingleMidText) {
    this.rootView = rootView;
    this.itemCommonSingleMidText = itemCommonSingleMidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated without layout params from any
   * parent.
   */
  @NonNull
  public static ItemCommonSingleTextInMidWithFullLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSingleTextInMidWithFullLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root while the parent
    // still supplies its layout params. Attaching then follows the caller's flag, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_common_single_text_in_mid_with_full_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSingleTextInMidWithFullLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error path.
    missingId: {
      id = R.id.item_common_single_mid_text;
      TextView itemCommonSingleMidText = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonSingleMidText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemCommonSingleTextInMidWithFullLineBinding((ConstraintLayout) rootView, itemCommonSingleMidText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
