/*
 * Gives typed access to the activity_quality_anomaly_list layout. The toolbar and the search bar
 * are each included layouts held as their own bindings, alongside a tab layout, a swipe-refresh
 * container and a recycler view. inflate creates the tree and calls bind. bind resolves the five
 * children in order and throws a NullPointerException naming the first one that is missing, so a
 * returned instance never holds a null reference.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * activity_quality_anomaly_list 레이아웃의 뷰 참조를 보관하는 ActivityQualityAnomalyListBinding 클래스 (ViewBinding)
 */
public final class ActivityQualityAnomalyListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar rather than a View.
   */
  public final CommonToolbarBinding mainBar;

  public final CommonTabLayout mainTabLayout;

  public final RecyclerView recyclerView;

  /**
   * Binding of the included search bar; its children are reached through this object, not through
   * findViewById on the root.
   */
  public final IncludeSearchbarBinding searchBar;

  public final SwipeRefreshLayout swipeRefresh;

  private ActivityQualityAnomalyListBinding(LinearLayout rootView, CommonToolbarBinding mainBar,
      CommonTabLayout mainTabLayout, RecyclerView recyclerView, IncludeSearchbarBinding searchBar,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQualityAnomalyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout parameters but never lets the inflater attach.
   * Attaching is done by addView, which needs a non-null parent when attachToParent is true.
   */
  public static ActivityQualityAnomalyListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quality_anomaly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQualityAnomalyListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's ID; the views after it are
    // not checked.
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
      // Fetched as a View and wrapped in IncludeSearchbarBinding only after the null check, so
      // that bind is never handed a null view.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      IncludeSearchbarBinding binding_searchBar = IncludeSearchbarBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityQualityAnomalyListBinding((LinearLayout) rootView, binding_mainBar,
          mainTabLayout, recyclerView, binding_searchBar, swipeRefresh);
    }
    // Turns the numeric ID into its resource name so the message tells which view is absent; for
    // example, a missing swipe_refresh ends with package:id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
