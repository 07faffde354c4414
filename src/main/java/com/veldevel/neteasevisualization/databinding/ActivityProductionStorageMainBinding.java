/*
 * Binds the activity_production_storage_main layout to typed fields for its toolbar,
 * SlidingTabLayout, ViewPager, search container and search text field. The two inflate methods
 * differ only in whether a parent is supplied, and both finish by calling bind on the inflated
 * root. bind looks up each required view in turn and throws naming the first one that is absent.
 * Otherwise it returns a single instance whose fields never change afterwards.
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

/**
 * Binds activity_production_storage_main.
 */
public final class ActivityProductionStorageMainBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, as the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final SlidingTabLayout mainTabLayout;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LinearLayout taskSearchLayout;

  @NonNull
  public final EditText taskSearchText;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned a
   * non-null view.
   */
  private ActivityProductionStorageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull SlidingTabLayout mainTabLayout,
      @NonNull ViewPager mainViewpager, @NonNull LinearLayout taskSearchLayout,
      @NonNull EditText taskSearchText) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.mainViewpager = mainViewpager;
    this.taskSearchLayout = taskSearchLayout;
    this.taskSearchText = taskSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionStorageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionStorageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_production_storage_main detached, then binds before any attach, so a
    // missing view throws before the parent changes.
    View root = inflater.inflate(R.layout.activity_production_storage_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionStorageMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere inside skips the return and lands on the throw after the block, with
    // id set to the failed lookup.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The raw toolbar view is replaced by its CommonToolbarBinding, which is what the mainBar
      // field stores.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      SlidingTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.task_search_layout;
      LinearLayout taskSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchLayout == null) {
        break missingId;
      }

      id = R.id.task_search_text;
      EditText taskSearchText = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchText == null) {
        break missingId;
      }

      // Reached only with all five views found; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ActivityProductionStorageMainBinding((ConstraintLayout) rootView, binding_mainBar,
          mainTabLayout, mainViewpager, taskSearchLayout, taskSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message gives the full resource name, for example package:id/main_viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
