/*
 * Binds an inflated list item layout to its nine named children: an inner LinearLayout and eight
 * text views, two of which carry button-like names. The inflate methods inflate the layout
 * resource and pass the root to bind; bind can also be given an existing view. bind resolves the
 * nine ids in a fixed order, throws on the first that has no view, and otherwise builds the
 * holder. Each lookup is typed by its assignment, so a view with the right id but another class
 * fails with ClassCastException. The root is cast to LinearLayout.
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

@SuppressWarnings("all")
public final class ItemBaoyangDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root and found by id; it is a separate view from rootView
   * even though both share the type.
   */
  @NonNull
  public final LinearLayout actionBarLl;

  @NonNull
  public final TextView btn1Tv;

  @NonNull
  public final TextView btn2Tv;

  @NonNull
  public final TextView changePartTv;

  @NonNull
  public final TextView checkMode;

  @NonNull
  public final TextView checkStandard;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private, so the nine children always come from bind's successful lookups and no field is null.
   */
  private ItemBaoyangDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarLl, @NonNull TextView btn1Tv, @NonNull TextView btn2Tv,
      @NonNull TextView changePartTv, @NonNull TextView checkMode, @NonNull TextView checkStandard,
      @NonNull TextView nameTv, @NonNull TextView numberTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actionBarLl = actionBarLl;
    this.btn1Tv = btn1Tv;
    this.btn2Tv = btn2Tv;
    this.changePartTv = changePartTv;
    this.checkMode = checkMode;
    this.checkStandard = checkStandard;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaoyangDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the XML root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaoyangDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; with true the inflater would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_baoyang_detail_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaoyangDetailListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order runs action_bar_ll through state_tv; when several views are absent, the error
    // names the first in this order.
    missingId: {
      id = R.id.action_bar_ll;
      LinearLayout actionBarLl = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLl == null) {
        break missingId;
      }

      id = R.id.btn1_tv;
      TextView btn1Tv = ViewBindings.findChildViewById(rootView, id);
      if (btn1Tv == null) {
        break missingId;
      }

      id = R.id.btn2_tv;
      TextView btn2Tv = ViewBindings.findChildViewById(rootView, id);
      if (btn2Tv == null) {
        break missingId;
      }

      id = R.id.change_part_tv;
      TextView changePartTv = ViewBindings.findChildViewById(rootView, id);
      if (changePartTv == null) {
        break missingId;
      }

      id = R.id.check_mode;
      TextView checkMode = ViewBindings.findChildViewById(rootView, id);
      if (checkMode == null) {
        break missingId;
      }

      id = R.id.check_standard;
      TextView checkStandard = ViewBindings.findChildViewById(rootView, id);
      if (checkStandard == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a LinearLayout.
      return new ItemBaoyangDetailListBinding((LinearLayout) rootView, actionBarLl, btn1Tv, btn2Tv,
          changePartTv, checkMode, checkStandard, nameTv, numberTv, stateTv);
    }
    // Example: first six views present but name_tv missing; id is R.id.name_tv and the message
    // reads "Missing required view with ID: " plus a name of the form package:id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
