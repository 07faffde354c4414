/*
 * Binds the item_add_baoyang_list layout to four typed views: two TextViews and two EditTexts
 * under a LinearLayout root. inflate creates the view and passes it to bind, which checks each id
 * in turn and throws naming the first one not found.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemAddBaoyangListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkModeTv;

  /**
   * The view under this id must be an EditText; another type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText checkStandardEt;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView deleteTv;

  private ItemAddBaoyangListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkModeTv, @NonNull EditText checkStandardEt,
      @NonNull EditText contentEt, @NonNull TextView deleteTv) {
    this.rootView = rootView;
    this.checkModeTv = checkModeTv;
    this.checkStandardEt = checkStandardEt;
    this.contentEt = contentEt;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBaoyangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBaoyangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call, and addView attaches only on request, so the
    // returned root is always the item.
    View root = inflater.inflate(R.layout.item_add_baoyang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBaoyangListBinding bind(@NonNull View rootView) {
    // Outlives the labelled block, so the exception can use the last id that was tried.
    int id;
    missingId: {
      // If both check_mode_tv and delete_tv are missing, check_mode_tv is reported because it is
      // looked up first.
      id = R.id.check_mode_tv;
      TextView checkModeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkModeTv == null) {
        break missingId;
      }

      id = R.id.check_standard_et;
      EditText checkStandardEt = ViewBindings.findChildViewById(rootView, id);
      if (checkStandardEt == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // Only reached with all four views found, and the root must be a LinearLayout.
      return new ItemAddBaoyangListBinding((LinearLayout) rootView, checkModeTv, checkStandardEt,
          contentEt, deleteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
