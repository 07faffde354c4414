/*
 * Binds the activity_person_list_general layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the tree and delegates to bind. bind finds the two RecyclerViews, the search row,
 * the side bar and the included toolbar, which it wraps as a CommonToolbarBinding, and only then
 * calls the private constructor. Binding fails with a NullPointerException naming the first id it
 * cannot find, so a returned object never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.WaveSideBar;

public final class ActivityPersonListGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView headerRecyclerView;

  /**
   * Nested binding of the included toolbar; its views live one level down, in this object's
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Container of the search row. searchText is looked up separately from rootView rather than from
   * this layout, so it is found wherever it sits in the tree.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final WaveSideBar sideBar;

  private ActivityPersonListGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView headerRecyclerView, @NonNull CommonToolbarBinding mainBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull EditText searchText, @NonNull WaveSideBar sideBar) {
    this.rootView = rootView;
    this.headerRecyclerView = headerRecyclerView;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it. Attaching happens only through addView below when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_person_list_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id to look up into id before searching, so leaving the block by break
    // carries the missing id to the message below. With search_text absent, for instance,
    // header_recycler_view through search_layout pass and the error names search_text.
    missingId: {
      id = R.id.header_recycler_view;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Runs only after main_bar is found; a view missing inside the toolbar layout makes this
      // nested bind throw before recycler_view is checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Throws ClassCastException here if bind is given a root of any class other than
      // ConstraintLayout.
      return new ActivityPersonListGeneralBinding((ConstraintLayout) rootView, headerRecyclerView,
          binding_mainBar, recyclerView, searchLayout, searchText, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
