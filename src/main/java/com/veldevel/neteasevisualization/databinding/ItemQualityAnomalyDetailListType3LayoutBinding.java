/*
 * Binds a LinearLayout-rooted view tree of ten children: one ImageView, three TextViews, two
 * RadioGroups and four RadioButtons. Each inflate overload builds the tree from
 * R.layout.item_quality_anomaly_detail_list_type3_layout and hands the root to bind. bind resolves
 * the ids one after another and builds the instance only when all ten are found. Otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemQualityAnomalyDetailListType3LayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioButton no1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton yes;

  @NonNull
  public final RadioButton yes1;

  private ItemQualityAnomalyDetailListType3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull RadioButton no, @NonNull RadioButton no1, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull TextView title, @NonNull RadioButton yes,
      @NonNull RadioButton yes1) {
    this.rootView = rootView;
    this.image = image;
    this.info1 = info1;
    this.info2 = info2;
    this.no = no;
    this.no1 = no1;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.title = title;
    this.yes = yes;
    this.yes1 = yes1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityAnomalyDetailListType3LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityAnomalyDetailListType3LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root can take layout params from it, while false holds back
    // attaching until the check below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_quality_anomaly_detail_list_type3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityAnomalyDetailListType3LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from image through yes1. When several views
      // are absent, the first in that order is the one reported, and later ids are never searched.
      id = R.id.image;
      // findChildViewById is generic. A view of another class under this id therefore fails with a
      // ClassCastException at this assignment rather than coming back as null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no1;
      RadioButton no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes1;
      RadioButton yes1 = ViewBindings.findChildViewById(rootView, id);
      if (yes1 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. Any other root class throws a
      // ClassCastException here, even after all ten lookups have succeeded.
      return new ItemQualityAnomalyDetailListType3LayoutBinding((LinearLayout) rootView, image,
          info1, info2, no, no1, radioGroup, radioGroup1, title, yes, yes1);
    }
    // id holds the id whose lookup broke out of the block. For example, if everything up to
    // radio_group is present but radio_group1 is not, only radio_group1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
