/*
 * Binds the layout_center_multiple_selection_popup_view layout, a LinearLayout root holding a
 * RecyclerView and two TextViews named submit and title, to typed fields. Inflating and binding
 * follow one path: inflate builds the view tree and passes its root to bind. bind confirms all
 * three IDs and builds the holder, or throws on the first one that is missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class LayoutCenterMultipleSelectionPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view is exposed as is; adapter and layout manager setup are left to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private LayoutCenterMultipleSelectionPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterMultipleSelectionPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root's own layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterMultipleSelectionPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_multiple_selection_popup_view, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterMultipleSelectionPopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order recycler_view, submit, title, so if several are missing the exception
      // names the earliest in that order.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // R.id.title is shared with another layout; the search stays inside this root, so the two do
      // not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutCenterMultipleSelectionPopupViewBinding((LinearLayout) rootView, recyclerView,
          submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
