/*
 * Binds the card_three_main_layout layout, a LinearLayout root holding a GridLayout and five
 * LinearLayout children with ids item_tag1 to item_tag5, to final typed fields. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves the six children one by one
 * and either returns a complete binding or throws naming the first id it could not find. The
 * instance holds no other state, so it lives as long as the caller keeps it alongside the views.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class CardThreeMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final LinearLayout itemTag1;

  @NonNull
  public final LinearLayout itemTag2;

  @NonNull
  public final LinearLayout itemTag3;

  @NonNull
  public final LinearLayout itemTag4;

  @NonNull
  public final LinearLayout itemTag5;

  private CardThreeMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull LinearLayout itemTag1, @NonNull LinearLayout itemTag2,
      @NonNull LinearLayout itemTag3, @NonNull LinearLayout itemTag4,
      @NonNull LinearLayout itemTag5) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
    this.itemTag4 = itemTag4;
    this.itemTag5 = itemTag5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThreeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height have nothing to be resolved
    // against and the result is not attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThreeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so a true
    // flag with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.card_three_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThreeMainLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Order matters for the message only: the checks go grid_view, then item_tag1 through
    // item_tag5, and the first null wins, so a layout lacking item_tag3 and item_tag5 reports
    // item_tag3.
    missingId: {
      id = R.id.grid_view;
      GridLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.item_tag1;
      LinearLayout itemTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag1 == null) {
        break missingId;
      }

      id = R.id.item_tag2;
      LinearLayout itemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag2 == null) {
        break missingId;
      }

      id = R.id.item_tag3;
      LinearLayout itemTag3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag3 == null) {
        break missingId;
      }

      id = R.id.item_tag4;
      LinearLayout itemTag4 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag4 == null) {
        break missingId;
      }

      id = R.id.item_tag5;
      LinearLayout itemTag5 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag5 == null) {
        break missingId;
      }

      // Every lookup passed, so all six fields are non-null; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new CardThreeMainLayoutBinding((LinearLayout) rootView, gridView, itemTag1, itemTag2,
          itemTag3, itemTag4, itemTag5);
    }
    // Reached only by a break, when id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
