/*
 * Wraps the stores-requisition main layout: a toolbar, a sliding tab strip, a view pager and a
 * task search field. Callers get an instance from inflate, which builds the layout without
 * attaching it unless asked and then calls bind. bind resolves each child in turn and throws,
 * naming the first id it cannot find, so a returned instance always has every field set.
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

public final class ActivityStoresRequisitionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * SlidingTabLayout from the com.flyco.tablayout library, held next to the ViewPager so callers
   * can connect the tab strip to the pager's pages.
   */
  @NonNull
  public final SlidingTabLayout mainTabLayout;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LinearLayout taskSearchLayout;

  @NonNull
  public final EditText taskSearchText;

  private ActivityStoresRequisitionMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStoresRequisitionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresRequisitionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, and not the parent, is what bind receives.
    // Attaching is done explicitly when requested.
    View root = inflater.inflate(R.layout.activity_stores_requisition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresRequisitionMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a null lookup into a jump to the error path, with id still set to
    // the failing resource.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is located as a generic View first, then bound through its own binding class.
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

      // Reached only when all five lookups return non-null. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityStoresRequisitionMainBinding((ConstraintLayout) rootView, binding_mainBar,
          mainTabLayout, mainViewpager, taskSearchLayout, taskSearchText);
    }
    // For example, if task_search_layout is missing, id holds R.id.task_search_layout here and the
    // message names that resource; task_search_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
