/*
 * Binds fragment_new_main_page under a ConstraintLayout root. It composes five card-section
 * bindings, a toolbar binding and a LinearLayout found by id. Each section view is found as a
 * plain View and wrapped by its own binding class's bind, so callers reach section contents
 * through nested binding objects. bind checks the ids in a fixed order, builds the object only if
 * every lookup succeeds, and otherwise throws an exception naming the first absent id.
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

public final class FragmentNewMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names number the sections, while the types name their content. For example,
   * cardSectionFive holds a CardMouldMainLayoutBinding and cardSectionFour holds a
   * CardDeviceMainLayoutBinding.
   */
  @NonNull
  public final CardMouldMainLayoutBinding cardSectionFive;

  @NonNull
  public final CardDeviceMainLayoutBinding cardSectionFour;

  @NonNull
  public final CardOneMainLayoutBinding cardSectionOne;

  @NonNull
  public final CardThreeMainLayoutBinding cardSectionThree;

  @NonNull
  public final CardTwoMainLayoutBinding cardSectionTwo;

  /**
   * Uses the same CommonToolbarBinding type as the chart page and message page bindings.
   */
  @NonNull
  public final CommonToolbarBinding mainToolBar;

  @NonNull
  public final LinearLayout rootLinearLayout;

  private FragmentNewMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardMouldMainLayoutBinding cardSectionFive,
      @NonNull CardDeviceMainLayoutBinding cardSectionFour,
      @NonNull CardOneMainLayoutBinding cardSectionOne,
      @NonNull CardThreeMainLayoutBinding cardSectionThree,
      @NonNull CardTwoMainLayoutBinding cardSectionTwo, @NonNull CommonToolbarBinding mainToolBar,
      @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.cardSectionFive = cardSectionFive;
    this.cardSectionFour = cardSectionFour;
    this.cardSectionOne = cardSectionOne;
    this.cardSectionThree = cardSectionThree;
    this.cardSectionTwo = cardSectionTwo;
    this.mainToolBar = mainToolBar;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates fragment_new_main_page, so that layout must hold all seven ids that bind looks
    // up.
    View root = inflater.inflate(R.layout.fragment_new_main_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true. The root was inflated
      // unattached, so it is returned to bind as the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMainPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the error after a break names the view that failed.
    int id;
    missingId: {
      // Checks run in the order five, four, one, three, two, toolbar, linear layout, not in
      // numeric order. If sections one and five are both missing, the message names
      // card_section_five.
      id = R.id.card_section_five;
      View cardSectionFive = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionFive == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so if it throws, no later id is checked.
      CardMouldMainLayoutBinding binding_cardSectionFive = CardMouldMainLayoutBinding.bind(cardSectionFive);

      id = R.id.card_section_four;
      View cardSectionFour = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionFour == null) {
        break missingId;
      }
      CardDeviceMainLayoutBinding binding_cardSectionFour = CardDeviceMainLayoutBinding.bind(cardSectionFour);

      id = R.id.card_section_one;
      View cardSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionOne == null) {
        break missingId;
      }
      CardOneMainLayoutBinding binding_cardSectionOne = CardOneMainLayoutBinding.bind(cardSectionOne);

      id = R.id.card_section_three;
      View cardSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionThree == null) {
        break missingId;
      }
      CardThreeMainLayoutBinding binding_cardSectionThree = CardThreeMainLayoutBinding.bind(cardSectionThree);

      id = R.id.card_section_two;
      View cardSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardSectionTwo == null) {
        break missingId;
      }
      CardTwoMainLayoutBinding binding_cardSectionTwo = CardTwoMainLayoutBinding.bind(cardSectionTwo);

      id = R.id.main_tool_bar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding just like the card sections.
      CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

      id = R.id.root_linear_layout;
      // This is the only child kept as a raw view, because it has no nested binding class.
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // Every nested argument has a distinct type, so passing arguments in the wrong order would
      // not compile. The cast still needs a ConstraintLayout root.
      return new FragmentNewMainPageBinding((ConstraintLayout) rootView, binding_cardSectionFive,
          binding_cardSectionFour, binding_cardSectionOne, binding_cardSectionThree,
          binding_cardSectionTwo, binding_mainToolBar, rootLinearLayout);
    }
    // Reached only through a break, never after the return above. The resource name identifies
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
