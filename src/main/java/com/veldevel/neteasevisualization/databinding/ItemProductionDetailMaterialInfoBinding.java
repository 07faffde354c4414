/*
 * Gives typed access to the five text views text_tag0 through text_tag4 of the
 * item_production_detail_material_info row, which has a LinearLayout root. inflate creates the row
 * and calls bind, and bind can also wrap a row obtained some other way. bind checks the ids from 0
 * to 4 and throws with the name of the first one it cannot find. A successful bind therefore
 * yields an object whose every field is non-null and fixed for its lifetime.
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

public final class ItemProductionDetailMaterialInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered field matches its layout id one to one: textTag0 is the view with id text_tag0,
   * and so on up to textTag4.
   */
  @NonNull
  public final TextView textTag0;

  @NonNull
  public final TextView textTag1;

  @NonNull
  public final TextView textTag2;

  @NonNull
  public final TextView textTag3;

  @NonNull
  public final TextView textTag4;

  private ItemProductionDetailMaterialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTag0, @NonNull TextView textTag1, @NonNull TextView textTag2,
      @NonNull TextView textTag3, @NonNull TextView textTag4) {
    this.rootView = rootView;
    this.textTag0 = textTag0;
    this.textTag1 = textTag1;
    this.textTag2 = textTag2;
    this.textTag3 = textTag3;
    this.textTag4 = textTag4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionDetailMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionDetailMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot even when attachToParent is true. Otherwise the inflater
    // would return parent instead of the row, and bind would look for the tags in the wrong tree.
    View root = inflater.inflate(R.layout.item_production_detail_material_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionDetailMaterialInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text_tag0;
      TextView textTag0 = ViewBindings.findChildViewById(rootView, id);
      if (textTag0 == null) {
        break missingId;
      }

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

      id = R.id.text_tag3;
      TextView textTag3 = ViewBindings.findChildViewById(rootView, id);
      if (textTag3 == null) {
        break missingId;
      }

      id = R.id.text_tag4;
      TextView textTag4 = ViewBindings.findChildViewById(rootView, id);
      if (textTag4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five tags are found. Any other root class
      // throws ClassCastException here.
      return new ItemProductionDetailMaterialInfoBinding((LinearLayout) rootView, textTag0,
          textTag1, textTag2, textTag3, textTag4);
    }
    // Example: with text_tag0 and text_tag1 present but text_tag2 absent, the break leaves id at
    // text_tag2 and the message ends with its resource name. text_tag3 and text_tag4 are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
