/*
 * Binds the activity_execution_group layout: a header list and a main list, a search row with its
 * text field, a WaveSideBar and the main_bar toolbar. inflate builds the views from the layout and
 * passes the root to bind. bind finds each id below that root in turn, wraps main_bar in a
 * CommonToolbarBinding, and returns a binding only when all six are present. The first id not
 * found is turned into its resource name and thrown inside a NullPointerException.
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

public final class ActivityExecutionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchText;

  /**
   * findChildViewById returns this field's type through its generic result, so the view under
   * side_bar must be a WaveSideBar; another class fails at the assignment in bind.
   */
  @NonNull
  public final WaveSideBar sideBar;

  private ActivityExecutionGroupBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the stored root typed as ConstraintLayout, narrowing the View type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivityExecutionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses parent to build layout params. Attaching is left to the
    // addView below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_execution_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutionGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. Only the
      // first absent one, starting with header_recycler_view, reaches the exception.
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

      return new ActivityExecutionGroupBinding((ConstraintLayout) rootView, headerRecyclerView,
          binding_mainBar, recyclerView, searchLayout, searchText, sideBar);
    }
    // For example, if only search_text is absent, the four earlier lookups succeed and id is left
    // as R.id.search_text, so the message names that id. side_bar is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
