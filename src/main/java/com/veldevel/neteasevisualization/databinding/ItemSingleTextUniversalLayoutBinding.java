/*
 * Binds the item_single_text_universal_layout tree, which has a ConstraintLayout root, a TextView
 * and an ImageView. The inflate overloads produce the view and pass it to bind. bind requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemSingleTextUniversalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * The selected ImageView must be present in the layout even if a caller only shows or hides it;
   * bind fails without it.
   */
  @NonNull
  public final ImageView selected;

  private ItemSingleTextUniversalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.name = name;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextUniversalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextUniversalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_text_universal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextUniversalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name is checked before selected, so if both are missing only name is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding a view of another type throws
      // ClassCastException here.
      return new ItemSingleTextUniversalLayoutBinding((ConstraintLayout) rootView, name, selected);
    }
    // id still holds the lookup that broke out, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
