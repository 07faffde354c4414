/*
 * Binds the item_common_detail_show layout, a ConstraintLayout root holding a key TextView, a
 * value TextView and a divider typed only as View. inflate builds the view tree and hands it to
 * bind. bind checks the three ids in the order key, line, value and builds the holder only when
 * all are present. Otherwise it throws, naming the absent id.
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

public final class ItemCommonDetailShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonDetailShowKey;

  /**
   * Typed as plain View, so any view class with this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View commonDetailShowLine;

  @NonNull
  public final TextView commonDetailShowValue;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ItemCommonDetailShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonDetailShowKey, @NonNull View commonDetailShowLine,
      @NonNull TextView commonDetailShowValue) {
    this.rootView = rootView;
    this.commonDetailShowKey = commonDetailShowKey;
    this.commonDetailShowLine = commonDetailShowLine;
    this.commonDetailShowValue = commonDetailShowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDetailShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not forwarded here; passing the parent only lets it produce the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_common_detail_show, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDetailShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the key is missing, id is still common_detail_show_key at the break, and that name
    // appears in the exception.
    missingId: {
      id = R.id.common_detail_show_key;
      TextView commonDetailShowKey = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowKey == null) {
        break missingId;
      }

      id = R.id.common_detail_show_line;
      View commonDetailShowLine = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowLine == null) {
        break missingId;
      }

      id = R.id.common_detail_show_value;
      TextView commonDetailShowValue = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemCommonDetailShowBinding((ConstraintLayout) rootView, commonDetailShowKey,
          commonDetailShowLine, commonDetailShowValue);
    }
    // getResourceName maps the int id back to its package-qualified resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
