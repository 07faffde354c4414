/*
 * Gives typed access to the card_one_chart_layout views: a GridLayout and four LinearLayout
 * containers, item_tag1 to item_tag4. The inflate overloads inflate the layout and hand its root
 * to bind. bind checks grid_view, then the tags in numeric order, and constructs the binding only
 * after every check passes. The first absent ID ends binding with a NullPointerException naming
 * it.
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
 * Five child views are required.
 */
public final class CardOneChartLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. getRoot returns this view,
   * which is what a caller adds to its hierarchy.
   */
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

  private CardOneChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull LinearLayout itemTag1, @NonNull LinearLayout itemTag2,
      @NonNull LinearLayout itemTag3, @NonNull LinearLayout itemTag4) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
    this.itemTag4 = itemTag4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOneChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOneChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates card_one_chart_layout; bind throws unless that layout has all five IDs with a
    // LinearLayout root.
    View root = inflater.inflate(R.layout.card_one_chart_layout, parent, false);
    if (attachToParent) {
      // Adding happens here rather than in the inflater call, so the inflater still returns the
      // layout root. A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOneChartLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Compared with the mould and device cards, this sequence has a fifth lookup for item_tag4. A
    // layout holding only the first three tags therefore fails here, with item_tag4 named.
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

      return new CardOneChartLayoutBinding((LinearLayout) rootView, gridView, itemTag1, itemTag2,
          itemTag3, itemTag4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
