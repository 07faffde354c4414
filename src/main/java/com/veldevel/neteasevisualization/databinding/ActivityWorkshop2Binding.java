/*
 * Gives typed access to the views of the activity_workshop2 layout: a divider, a tab strip, a view
 * pager, and two included layouts wrapped in their own bindings. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each view by ID, binds the included no-data and
 * toolbar layouts as it reaches them, and builds the instance only after all five lookups succeed.
 * A missing ID stops binding with a NullPointerException naming that ID.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityWorkshop2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View workshop2DivideLine;

  @NonNull
  public final CommonNoDataBinding workshop2NoData;

  @NonNull
  public final SlidingTabLayout workshop2SlideTabLayout;

  @NonNull
  public final ViewPager workshop2Viewpager;

  @NonNull
  public final CommonToolbarBinding ws2Toolbar;

  private ActivityWorkshop2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View workshop2DivideLine, @NonNull CommonNoDataBinding workshop2NoData,
      @NonNull SlidingTabLayout workshop2SlideTabLayout, @NonNull ViewPager workshop2Viewpager,
      @NonNull CommonToolbarBinding ws2Toolbar) {
    this.rootView = rootView;
    this.workshop2DivideLine = workshop2DivideLine;
    this.workshop2NoData = workshop2NoData;
    this.workshop2SlideTabLayout = workshop2SlideTabLayout;
    this.workshop2Viewpager = workshop2Viewpager;
    this.ws2Toolbar = ws2Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkshop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkshop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Adding to it is done below, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_workshop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkshop2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.workshop2_divide_line;
      View workshop2DivideLine = ViewBindings.findChildViewById(rootView, id);
      if (workshop2DivideLine == null) {
        break missingId;
      }

      id = R.id.workshop2_no_data;
      View workshop2NoData = ViewBindings.findChildViewById(rootView, id);
      if (workshop2NoData == null) {
        break missingId;
      }
      // The no-data include is bound right after it is found, before the tab layout, pager and
      // toolbar are checked. A later missing ID still throws, and this nested binding is then
      // discarded.
      CommonNoDataBinding binding_workshop2NoData = CommonNoDataBinding.bind(workshop2NoData);

      id = R.id.workshop2_slide_tab_layout;
      // findChildViewById is generic, so the view is cast to SlidingTabLayout at this assignment.
      // A view of another class under this ID fails here with a ClassCastException.
      SlidingTabLayout workshop2SlideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (workshop2SlideTabLayout == null) {
        break missingId;
      }

      id = R.id.workshop2_viewpager;
      ViewPager workshop2Viewpager = ViewBindings.findChildViewById(rootView, id);
      if (workshop2Viewpager == null) {
        break missingId;
      }

      id = R.id.ws2_toolbar;
      View ws2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (ws2Toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_ws2Toolbar = CommonToolbarBinding.bind(ws2Toolbar);

      return new ActivityWorkshop2Binding((ConstraintLayout) rootView, workshop2DivideLine,
          binding_workshop2NoData, workshop2SlideTabLayout, workshop2Viewpager, binding_ws2Toolbar);
    }
    // Here id holds the ID of the first lookup that returned null, for example
    // R.id.workshop2_viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
