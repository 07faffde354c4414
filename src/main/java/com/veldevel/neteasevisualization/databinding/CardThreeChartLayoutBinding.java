/*
 * Inflates or wraps the card_three_chart_layout layout and keeps typed references to its root
 * LinearLayout, its GridLayout and the three LinearLayout children with ids item_tag1 to
 * item_tag3. Both inflate overloads end in bind, which looks up every child and throws if any is
 * absent, so each public field is non-null in any instance that exists. Callers take getRoot for
 * the view to place on screen and use the fields to fill the children.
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

public final class CardThreeChartLayoutBinding implements ViewBinding {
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

  private CardThreeChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull LinearLayout itemTag1, @NonNull LinearLayout itemTag2,
      @NonNull LinearLayout itemTag3) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThreeChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThreeChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // happens in the next step instead, so attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.card_three_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThreeChartLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported: with
    // grid_view and item_tag2 both absent, the message names grid_view.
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

      // The cast needs the inflated root itself to be a LinearLayout, and it is reached only after
      // all four lookups have succeeded.
      return new CardThreeChartLayoutBinding((LinearLayout) rootView, gridView, itemTag1, itemTag2,
          itemTag3);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.veldevel.neteasevisualization:id/item_tag1, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
