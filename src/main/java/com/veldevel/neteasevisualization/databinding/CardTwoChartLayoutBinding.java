/*
 * Gives typed access to the views of the card_two_chart_layout layout: a GridLayout, an ImageView,
 * three LinearLayout rows with ids item_tag1 to item_tag3 and a title TextView, all under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind; bind is also the
 * entry point for a view that already exists. A binding is only built when every one of the six
 * children is found, so callers may use any field without null checks.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class CardTwoChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final LinearLayout itemTag1;

  @NonNull
  public final LinearLayout itemTag2;

  @NonNull
  public final LinearLayout itemTag3;

  @NonNull
  public final TextView titleTagText;

  private CardTwoChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull ImageView imageTag, @NonNull LinearLayout itemTag1,
      @NonNull LinearLayout itemTag2, @NonNull LinearLayout itemTag3,
      @NonNull TextView titleTagText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageTag = imageTag;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
    this.titleTagText = titleTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTwoChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so root layout attributes from the
    // layout file are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTwoChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the parent only supplies layout params here, and addView
    // below does the attach, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.card_two_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTwoChartLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Six lookups in declared order; a failed one breaks out with id still set to it, so for a
    // root missing image_tag and title_tag_text the error names image_tag.
    missingId: {
      id = R.id.grid_view;
      GridLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image_tag;
      // The lookup's return type follows the variable, so a view with this id that is not an
      // ImageView fails with ClassCastException at this assignment rather than being treated as
      // missing.
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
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

      id = R.id.title_tag_text;
      TextView titleTagText = ViewBindings.findChildViewById(rootView, id);
      if (titleTagText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; its children are checked above, the
      // root only here.
      return new CardTwoChartLayoutBinding((LinearLayout) rootView, gridView, imageTag, itemTag1,
          itemTag2, itemTag3, titleTagText);
    }
    // The resource name, such as com.veldevel.neteasevisualization:id/title_tag_text, makes the
    // thrown message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
