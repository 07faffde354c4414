/*
 * Binds item_mould_position_info, a LinearLayout root with two identified TextViews, and exposes
 * both as final fields. inflate builds the tree, and bind checks for both children before
 * constructing the binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMouldPositionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTag1;

  @NonNull
  public final TextView textTag2;

  private ItemMouldPositionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTag1, @NonNull TextView textTag2) {
    this.rootView = rootView;
    this.textTag1 = textTag1;
    this.textTag2 = textTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMouldPositionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMouldPositionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this root; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_mould_position_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMouldPositionInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // text_tag1 is checked before text_tag2, so if both are missing the message names text_tag1
    // only.
    missingId: {
      id = R.id.text_tag1;
      TextView textTag1 = ViewBindings.findChildViewById(rootView, id);
      if (textTag1 == null) {
        break missingId;
      }

      id = R.id.text_tag2;
      TextView textTag2 = ViewBindings.findChildViewById(rootView, id);
      if (textTag2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemMouldPositionInfoBinding((LinearLayout) rootView, textTag1, textTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
