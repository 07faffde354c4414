/*
 * Binds the card_one_main_layout views: a GridLayout and five LinearLayout containers under a
 * LinearLayout root. Callers either use an inflate overload, which inflates the layout and passes
 * its root to bind, or bind an existing root directly. bind looks up grid_view and then item_tag1,
 * item_tag2, item_tag4, item_tag5 and item_tag6 in that order, breaking out at the first one
 * missing. It reports that ID through a NullPointerException, and only a full set reaches the
 * private constructor.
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

/**
 * There is no itemTag3 field: the tags run 1, 2, 4, 5, 6.
 */
public final class CardOneMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final LinearLayout itemTag1;

  @NonNull
  public final LinearLayout itemTag2;

  @NonNull
  public final LinearLayout itemTag4;

  @NonNull
  public final LinearLayout itemTag5;

  @NonNull
  public final LinearLayout itemTag6;

  /**
   * Parameters run in the same order as the lookups in bind, and each reference is stored
   * unchanged.
   */
  private CardOneMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull LinearLayout itemTag1, @NonNull LinearLayout itemTag2,
      @NonNull LinearLayout itemTag4, @NonNull LinearLayout itemTag5,
      @NonNull LinearLayout itemTag6) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag4 = itemTag4;
    this.itemTag5 = itemTag5;
    this.itemTag6 = itemTag6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOneMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOneMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates card_one_main_layout; bind throws unless all six IDs are present and the root is a
    // LinearLayout.
    View root = inflater.inflate(R.layout.card_one_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOneMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // item_tag3 is never searched for, so its presence or absence in the layout has no effect. A
      // layout lacking item_tag4 fails here, and the exception names item_tag4.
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

      id = R.id.item_tag6;
      LinearLayout itemTag6 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag6 == null) {
        break missingId;
      }

      // Reached with all six views found. The LinearLayout cast is the last check and throws a
      // ClassCastException for any other root class.
      return new CardOneMainLayoutBinding((LinearLayout) rootView, gridView, itemTag1, itemTag2,
          itemTag4, itemTag5, itemTag6);
    }
    // getResourceName turns the saved int ID into its package:type/entry name, for example one
    // ending in id/item_tag5 when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
