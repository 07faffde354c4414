/*
 * Gives typed access to the activity_order_process layout: an included toolbar, a search row
 * holding an EditText, a SlidingTabLayout and a ViewPager. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each child by id and builds the object only when
 * all five are present; otherwise it throws and names the first id that was missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ActivityOrderProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included toolbar; the toolbar's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final CommonToolbarBinding orderProcessToolBar;

  @NonNull
  public final EditText statSearchEditText;

  @NonNull
  public final LinearLayout statSearchLayout;

  @NonNull
  public final SlidingTabLayout statTabLayout;

  @NonNull
  public final ViewPager statViewPager;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityOrderProcessBinding(@NonNull ConstraintLayout rootView2,
      @NonNull CommonToolbarBinding orderProcessToolBar, @NonNull EditText statSearchEditText,
      @NonNull LinearLayout statSearchLayout, @NonNull SlidingTabLayout statTabLayout,
      @NonNull ViewPager statViewPager) {
    this.rootView = rootView2;
    this.orderProcessToolBar = orderProcessToolBar;
    this.statSearchEditText = statSearchEditText;
    this.statSearchLayout = statSearchLayout;
    this.statTabLayout = statTabLayout;
    this.statViewPager = statViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, so parent only supplies LayoutParams here. The actual
    // attach is the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_process_tool_bar;
      View orderProcessToolBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessToolBar == null) {
        break missingId;
      }
      // Binds the included subtree separately; a lookup failure inside that nested binding happens
      // in CommonToolbarBinding.bind, not in this labeled block.
      CommonToolbarBinding binding_orderProcessToolBar = CommonToolbarBinding.bind(orderProcessToolBar);

      id = R.id.stat_search_edit_text;
      EditText statSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (statSearchEditText == null) {
        break missingId;
      }

      id = R.id.stat_search_layout;
      LinearLayout statSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (statSearchLayout == null) {
        break missingId;
      }

      id = R.id.stat_tab_layout;
      SlidingTabLayout statTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (statTabLayout == null) {
        break missingId;
      }

      id = R.id.stat_view_pager;
      ViewPager statViewPager = ViewBindings.findChildViewById(rootView, id);
      if (statViewPager == null) {
        break missingId;
      }

      // The root is cast without a lookup because findChildViewById never matches the root itself.
      // A root that is not a ConstraintLayout throws ClassCastException here, after all the ids
      // were found.
      return new ActivityOrderProcessBinding((ConstraintLayout) rootView, binding_orderProcessToolBar,
          statSearchEditText, statSearchLayout, statTabLayout, statViewPager);
    }
    // id still holds the lookup that failed. For a missing stat_view_pager, for example, the
    // message ends with :id/stat_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
