/*
 * Gives typed access to the activity_produce_process layout: an edit text, a search container, a
 * SlidingTabLayout, a ViewPager and a nested toolbar binding. Both inflate overloads inflate the
 * layout detached, add it to the parent if asked, then hand the root to bind. bind resolves the
 * five views in declaration order and either returns a fully populated instance or throws naming
 * the first absent id. Because construction goes only through bind, a caller holding an instance
 * can use every field without null checks.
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

public final class ActivityProduceProcessBinding implements ViewBinding {
  /**
   * Stored only so getRoot can return it; the public fields all point at descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText produceProcessEditText;

  @NonNull
  public final LinearLayout produceProcessSearchLayout;

  @NonNull
  public final SlidingTabLayout produceProcessTabLayout;

  @NonNull
  public final CommonToolbarBinding produceProcessToolBar;

  @NonNull
  public final ViewPager produceProcessViewpager;

  /**
   * Private, so every instance comes from bind, which passes a non-null value for each parameter.
   */
  private ActivityProduceProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText produceProcessEditText,
      @NonNull LinearLayout produceProcessSearchLayout,
      @NonNull SlidingTabLayout produceProcessTabLayout,
      @NonNull CommonToolbarBinding produceProcessToolBar,
      @NonNull ViewPager produceProcessViewpager) {
    this.rootView = rootView;
    this.produceProcessEditText = produceProcessEditText;
    this.produceProcessSearchLayout = produceProcessSearchLayout;
    this.produceProcessTabLayout = produceProcessTabLayout;
    this.produceProcessToolBar = produceProcessToolBar;
    this.produceProcessViewpager = produceProcessViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProduceProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProduceProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is handled separately below so that it is
    // governed by attachToParent alone.
    View root = inflater.inflate(R.layout.activity_produce_process, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProduceProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields; a break jumps straight to the error path after
    // the block.
    missingId: {
      id = R.id.produce_process_edit_text;
      EditText produceProcessEditText = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessEditText == null) {
        break missingId;
      }

      id = R.id.produce_process_search_layout;
      LinearLayout produceProcessSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessSearchLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_tab_layout;
      SlidingTabLayout produceProcessTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessTabLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_tool_bar;
      // Found as a plain View because it is wrapped next; its own binding, not the raw view, is
      // what the instance keeps.
      View produceProcessToolBar = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessToolBar == null) {
        break missingId;
      }
      // Runs before the viewpager lookup, so an exception thrown here is raised even when the
      // viewpager is also missing.
      CommonToolbarBinding binding_produceProcessToolBar = CommonToolbarBinding.bind(produceProcessToolBar);

      id = R.id.produce_process_viewpager;
      ViewPager produceProcessViewpager = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessViewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityProduceProcessBinding((ConstraintLayout) rootView, produceProcessEditText,
          produceProcessSearchLayout, produceProcessTabLayout, binding_produceProcessToolBar,
          produceProcessViewpager);
    }
    // id is the last value assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
