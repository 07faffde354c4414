/*
 * Binds a small LinearLayout-rooted tab view from R.layout.item_quality_single_tab, exposing an
 * ImageView and a TextView as final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind requires both ids to be found before it calls the private constructor, and
 * throws a NullPointerException naming the absent one otherwise.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemQualitySingleTabBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qualitySingleTabDelete;

  @NonNull
  public final TextView qualitySingleTabName;

  private ItemQualitySingleTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qualitySingleTabDelete, @NonNull TextView qualitySingleTabName) {
    this.rootView = rootView;
    this.qualitySingleTabDelete = qualitySingleTabDelete;
    this.qualitySingleTabName = qualitySingleTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualitySingleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualitySingleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root while false defers attaching to the check
    // below. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_quality_single_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualitySingleTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The delete image is looked up before the name text. If both are absent, only
      // quality_single_tab_delete is reported.
      id = R.id.quality_single_tab_delete;
      // findChildViewById is generic, so a view of another class under this id throws a
      // ClassCastException here rather than counting as missing.
      ImageView qualitySingleTabDelete = ViewBindings.findChildViewById(rootView, id);
      if (qualitySingleTabDelete == null) {
        break missingId;
      }

      id = R.id.quality_single_tab_name;
      TextView qualitySingleTabName = ViewBindings.findChildViewById(rootView, id);
      if (qualitySingleTabName == null) {
        break missingId;
      }

      return new ItemQualitySingleTabBinding((LinearLayout) rootView, qualitySingleTabDelete,
          qualitySingleTabName);
    }
    // id holds whichever of the two lookups failed. getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
