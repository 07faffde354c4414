/*
 * Binds fragment_new_chart_page under a ConstraintLayout root. It composes three nested bindings,
 * two chart card sections and a toolbar, with a LinearLayout found by id. Each nested section is
 * found as a plain View and handed to its own binding class's bind, so this page binding holds
 * bindings rather than raw views for those parts. bind checks the ids in this order: section
 * three, section two, toolbar, linear layout. It throws an exception naming the first id that is
 * absent.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentNewChartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view, so the section's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final CardThreeChartLayoutBinding cardSectionThree;

  @NonNull
  public final CardTwoChartLayoutBinding cardSectionTwo;

  @NonNull
  public final CommonToolbarBinding chartToolBar;

  @NonNull
  public final LinearLayout rootLinearLayout;

  private FragmentNewChartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardThreeChartLayoutBinding cardSectionThree,
      @NonNull CardTwoChartLayoutBinding cardSectionTwo,
      @NonNull CommonToolbarBinding chartToolBar, @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.cardSectionThree = cardSectionThree;
    this.cardSectionTwo = cardSectionTwo;
    this.chartToolBar = chartToolBar;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewChartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates fragment_new_chart_page, and bind expects that layout to contain every id
    // looked up below.
    View root = inflater.inflate(R.layout.fragment_new_chart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewChartPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after a break names exactly that view.
    int id;
    missingId: {
      id = R.id.card_section_three;
      // Looked up as a plain View because only the nested binding needs the concrete type.
      View cardSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionThree == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so if it throws, card_section_two and
      // the later ids are never examined.
      CardThreeChartLayoutBinding binding_cardSectionThree = CardThreeChartLayoutBinding.bind(cardSectionThree);

      id = R.id.card_section_two;
      View cardSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionTwo == null) {
        break missingId;
      }
      CardTwoChartLayoutBinding binding_cardSectionTwo = CardTwoChartLayoutBinding.bind(cardSectionTwo);

      id = R.id.chart_tool_bar;
      View chartToolBar = ViewBindings.findChildViewById(rootView, id);
      if (chartToolBar == null) {
        break missingId;
      }
      // The toolbar uses the same CommonToolbarBinding type as the main and message pages.
      CommonToolbarBinding binding_chartToolBar = CommonToolbarBinding.bind(chartToolBar);

      id = R.id.root_linear_layout;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The nested bindings are passed in place of the
      // views they were built from.
      return new FragmentNewChartPageBinding((ConstraintLayout) rootView, binding_cardSectionThree,
          binding_cardSectionTwo, binding_chartToolBar, rootLinearLayout);
    }
    // Reached only through a break. The resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
