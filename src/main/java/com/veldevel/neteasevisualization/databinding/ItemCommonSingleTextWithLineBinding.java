/*
 * Holds the ConstraintLayout root and the single TextView of the item_common_single_text_with_line
 * layout. inflate produces the root from that layout and hands it to bind. bind finds the TextView
 * by id among the root's children and throws a NullPointerException carrying the resource name if
 * it is missing.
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

public final class ItemCommonSingleTextWithLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCommonSingleText;

  private ItemCommonSingleTextWithLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCommonSingleText) {
    this.rootView = rootView;
    this.itemCommonSingleText = itemCommonSingleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the caller must place getRoot() in a view hierarchy
   * itself.
   */
  @NonNull
  public static ItemCommonSingleTextWithLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSingleTextWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built from it. Attaching is done
    // below so that it follows attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_common_single_text_with_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSingleTextWithLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_common_single_text;
      // findChildViewById returns null rather than throwing, so this null check decides between
      // building the binding and the error path.
      TextView itemCommonSingleText = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonSingleText == null) {
        break missingId;
      }

      return new ItemCommonSingleTextWithLineBinding((ConstraintLayout) rootView, itemCommonSingleText);
    }
    // Reached only through the break, so id names the failed lookup, here
    // R.id.item_common_single_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
