/*
 * Binds the activity_qc_re_view_list layout under a LinearLayout root: a toolbar include, a search
 * row with its EditText, a CommonTabLayout, and a RecyclerView with a SwipeRefreshLayout. inflate
 * creates the tree and passes it to bind. bind resolves the six ids in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. Otherwise it returns a holder whose
 * fields are final.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityQcReViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as the include's own binding, so the toolbar's inner views are accessed through it.
   */
  @NonNull
  public final CommonToolbarBinding mainToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final CommonTabLayout segmented;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityQcReViewListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainToolBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchBar, @NonNull EditText searchText,
      @NonNull CommonTabLayout segmented, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mainToolBar = mainToolBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchText = searchText;
    this.segmented = segmented;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcReViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcReViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters while attachment is off; the addView below
    // attaches the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qc_re_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcReViewListBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each step assigns id before its search, so a break leaves id set to the missing view. For
    // example, with search_bar absent, the later search_text and segmented checks never run and
    // search_bar is reported.
    missingId: {
      id = R.id.main_tool_bar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The include is wrapped immediately after it is found, before the list and search lookups.
      CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.segmented;
      CommonTabLayout segmented = ViewBindings.findChildViewById(rootView, id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new ActivityQcReViewListBinding((LinearLayout) rootView, binding_mainToolBar,
          recyclerView, searchBar, searchText, segmented, swipeRefresh);
    }
    // The numeric id becomes a package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
