/*
 * Exposes the views of the item_dianjian_detail_list layout: a LinearLayout root, a nested
 * LinearLayout stored as actionBarLl, and eight TextViews. Creation runs through bind, either
 * after inflate builds the root or on a root the caller supplies. bind resolves the nine children
 * by id in a fixed order and builds the binding only when all are found. The first absent id stops
 * binding with a NullPointerException naming it, and the root is cast to LinearLayout only at the
 * very end.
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

public final class ItemDianjianDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionBarLl is a nested LinearLayout found by id, not the root, even though both have the same
   * type.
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
   * The parameter order follows the lookup order in bind, so the two must change together.
   */
  private ItemDianjianDetailListBinding(@NonNull LinearLayout rootView,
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
  public static ItemDianjianDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDianjianDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, guarded by
    // the flag.
    View root = inflater.inflate(R.layout.item_dianjian_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDianjianDetailListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All nine lookups share this block, so a single error path below serves every one of them.
    missingId: {
      // action_bar_ll is searched first; if it is missing, no TextView lookup runs.
      id = R.id.action_bar_ll;
      LinearLayout actionBarLl = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLl == null) {
        break missingId;
      }

      // btn1_tv and btn2_tv are separate ids, and both must be present.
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

      // state_tv is the last lookup; getting past it means all nine children were found.
      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Example: a root of another ViewGroup type that still contains all nine ids passes every
      // lookup and then fails here with ClassCastException.
      return new ItemDianjianDetailListBinding((LinearLayout) rootView, actionBarLl, btn1Tv, btn2Tv,
          changePartTv, checkMode, checkStandard, nameTv, numberTv, stateTv);
    }
    // Example: with check_mode absent, id holds R.id.check_mode at the break and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
