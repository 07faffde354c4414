/*
 * Binds fragment_new_message_page, whose LinearLayout root holds a nested toolbar binding and
 * three LinearLayout rows with the ids row_0 to row_2. Callers inflate through an overload or bind
 * an existing tree. bind checks the toolbar first, then the rows in ascending order, and throws an
 * exception naming the first id it cannot find.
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

public final class FragmentNewMessagePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so toolbar contents are reached through its fields.
   */
  @NonNull
  public final CommonToolbarBinding messageToolBar;

  /**
   * Numbered from 0, matching the ids row_0, row_1 and row_2 that fill these fields.
   */
  @NonNull
  public final LinearLayout row0;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  private FragmentNewMessagePageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding messageToolBar, @NonNull LinearLayout row0,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.messageToolBar = messageToolBar;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root reaches bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_message_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMessagePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_tool_bar;
      View messageToolBar = ViewBindings.findChildViewById(rootView, id);
      if (messageToolBar == null) {
        break missingId;
      }
      // Wrapping happens before the rows are checked, so if this nested bind throws, the rows are
      // never examined.
      CommonToolbarBinding binding_messageToolBar = CommonToolbarBinding.bind(messageToolBar);

      id = R.id.row_0;
      LinearLayout row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      // Example: if row_0 exists but row_1 does not, id is R.id.row_1 at the break, and the error
      // names row_1 without checking row_2.
      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown even after
      // all lookups succeed.
      return new FragmentNewMessagePageBinding((LinearLayout) rootView, binding_messageToolBar,
          row0, row1, row2);
    }
    // Only reachable through a break. It turns the failed id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
