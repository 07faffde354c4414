/*
 * Binds the activity_multitask layout: a LinearLayout root holding a tab layout, a RecyclerView, a
 * SwipeRefreshLayout, and two nested layouts, main_bar and search_bar, each held as its own
 * binding object. inflate creates the view tree and passes its root to bind. bind looks up the
 * five ids in order, wrapping each nested layout as soon as it is found, and constructs the
 * instance only when all five are present.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityMultitaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the search_bar view, not the view itself, like mainBar.
   */
  @NonNull
  public final IncludeSearchbarAndScanBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMultitaskBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
      @NonNull RecyclerView recyclerView, @NonNull IncludeSearchbarAndScanBinding searchBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_multitask, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Example: if only search_bar is absent, main_bar, main_tab_layout and recycler_view are found
    // and main_bar is bound first, then the break leaves id equal to R.id.search_bar, and that id
    // is what the error message names.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar is wrapped right after it is found, before swipe_refresh is checked; if
      // that later lookup fails, both nested bindings are discarded.
      IncludeSearchbarAndScanBinding binding_searchBar = IncludeSearchbarAndScanBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the two nested bindings are passed in place
      // of their raw views.
      return new ActivityMultitaskBinding((LinearLayout) rootView, binding_mainBar, mainTabLayout,
          recyclerView, binding_searchBar, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
