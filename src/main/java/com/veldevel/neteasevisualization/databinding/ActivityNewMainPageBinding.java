/*
 * Gives typed access to the fifteen views of activity_new_main_page: four numbered tab groups, the
 * bar that contains them and a ViewPager. The tab groups are each made of an ImageView, a TextView
 * and a LinearLayout. Callers use inflate to build the tree or bind to attach to an existing one,
 * and both end in bind. bind checks all fourteen child ids in a fixed order and constructs the
 * object only when every lookup succeeds, so each public field is non-null afterwards. A failed
 * lookup ends in a NullPointerException naming the first absent id; the checks in order are icons
 * and texts for tabs 1 to 4, then bar, pager and tab items.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldevel.neteasevisualization.R;

public final class ActivityNewMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields come in families: for each n from 1 to 4 there is mainPageMainTabN,
   * mainPageMainTabNText and tabItemN, all bound independently by id.
   */
  @NonNull
  public final ImageView mainPageMainTab1;

  @NonNull
  public final TextView mainPageMainTab1Text;

  @NonNull
  public final ImageView mainPageMainTab2;

  @NonNull
  public final TextView mainPageMainTab2Text;

  @NonNull
  public final ImageView mainPageMainTab3;

  @NonNull
  public final TextView mainPageMainTab3Text;

  @NonNull
  public final ImageView mainPageMainTab4;

  @NonNull
  public final TextView mainPageMainTab4Text;

  @NonNull
  public final LinearLayout mainPageTabBar;

  /**
   * Typed as the androidx.viewpager ViewPager, so bind only casts correctly when the layout uses
   * that class for main_page_view_pager.
   */
  @NonNull
  public final ViewPager mainPageViewPager;

  @NonNull
  public final LinearLayout tabItem1;

  @NonNull
  public final LinearLayout tabItem2;

  @NonNull
  public final LinearLayout tabItem3;

  /**
   * The last field that bind resolves; its lookup is the final check before the constructor runs.
   */
  @NonNull
  public final LinearLayout tabItem4;

  private ActivityNewMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainPageMainTab1, @NonNull TextView mainPageMainTab1Text,
      @NonNull ImageView mainPageMainTab2, @NonNull TextView mainPageMainTab2Text,
      @NonNull ImageView mainPageMainTab3, @NonNull TextView mainPageMainTab3Text,
      @NonNull ImageView mainPageMainTab4, @NonNull TextView mainPageMainTab4Text,
      @NonNull LinearLayout mainPageTabBar, @NonNull ViewPager mainPageViewPager,
      @NonNull LinearLayout tabItem1, @NonNull LinearLayout tabItem2,
      @NonNull LinearLayout tabItem3, @NonNull LinearLayout tabItem4) {
    this.rootView = rootView;
    this.mainPageMainTab1 = mainPageMainTab1;
    this.mainPageMainTab1Text = mainPageMainTab1Text;
    this.mainPageMainTab2 = mainPageMainTab2;
    this.mainPageMainTab2Text = mainPageMainTab2Text;
    this.mainPageMainTab3 = mainPageMainTab3;
    this.mainPageMainTab3Text = mainPageMainTab3Text;
    this.mainPageMainTab4 = mainPageMainTab4;
    this.mainPageMainTab4Text = mainPageMainTab4Text;
    this.mainPageTabBar = mainPageTabBar;
    this.mainPageViewPager = mainPageViewPager;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind expects.
    // Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainPageBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported when several are absent. For example, with
    // both main_page_tab_bar and tab_item2 missing, the tab bar is checked first (ninth of
    // fourteen), so the exception names main_page_tab_bar.
    missingId: {
      // id is reassigned before every lookup so that the error path after the block always knows
      // which id failed.
      id = R.id.main_page_main_tab1;
      ImageView mainPageMainTab1 = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab1 == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab1_text;
      TextView mainPageMainTab1Text = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab1Text == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab2;
      ImageView mainPageMainTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab2 == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab2_text;
      TextView mainPageMainTab2Text = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab2Text == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab3;
      ImageView mainPageMainTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab3 == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab3_text;
      TextView mainPageMainTab3Text = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab3Text == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab4;
      ImageView mainPageMainTab4 = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab4 == null) {
        break missingId;
      }

      id = R.id.main_page_main_tab4_text;
      TextView mainPageMainTab4Text = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMainTab4Text == null) {
        break missingId;
      }

      id = R.id.main_page_tab_bar;
      LinearLayout mainPageTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTabBar == null) {
        break missingId;
      }

      id = R.id.main_page_view_pager;
      // findChildViewById gives back whatever type the call site expects, so a view of another
      // class under this id fails with ClassCastException here rather than a null.
      ViewPager mainPageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPageViewPager == null) {
        break missingId;
      }

      id = R.id.tab_item1;
      LinearLayout tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tab_item2;
      LinearLayout tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tab_item3;
      LinearLayout tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tab_item4;
      LinearLayout tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned non-null views; it also casts the root,
      // which must be a ConstraintLayout.
      return new ActivityNewMainPageBinding((ConstraintLayout) rootView, mainPageMainTab1,
          mainPageMainTab1Text, mainPageMainTab2, mainPageMainTab2Text, mainPageMainTab3,
          mainPageMainTab3Text, mainPageMainTab4, mainPageMainTab4Text, mainPageTabBar,
          mainPageViewPager, tabItem1, tabItem2, tabItem3, tabItem4);
    }
    // Only reachable by a break from the block above, where id was left at the value whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
