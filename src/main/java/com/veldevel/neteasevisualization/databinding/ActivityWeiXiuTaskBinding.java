/*
 * Binds the activity_wei_xiu_task layout, a LinearLayout root holding a SwipeRecyclerView, a
 * CommonTabLayout, a SwipeRefreshLayout and two includes. The includes are held as
 * IncludeSearchbarAndScanBinding and IncludeToolbarBinding. inflate builds the tree and calls
 * bind. bind finds each id in alphabetical order and either returns a binding with all five
 * members or throws an exception naming the first id that is missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityWeiXiuTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the included view, so the search bar's parts are reached
   * through it.
   */
  @NonNull
  public final IncludeSearchbarAndScanBinding includeSearchbar;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final CommonTabLayout segmentTab;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  /**
   * Only bind calls this, after all five lookups have succeeded, so no field is ever null.
   */
  private ActivityWeiXiuTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchbarAndScanBinding includeSearchbar,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull SwipeRecyclerView recyclerView,
      @NonNull CommonTabLayout segmentTab, @NonNull SwipeRefreshLayout swipeContent) {
    this.rootView = rootView;
    this.includeSearchbar = includeSearchbar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.segmentTab = segmentTab;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiXiuTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiXiuTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent below rather than here, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wei_xiu_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiXiuTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // include_searchbar is checked first, so if several views are missing, the exception names
      // this id.
      id = R.id.include_searchbar;
      View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchbar == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup, so it is made even when a later view
      // then turns out to be missing.
      IncludeSearchbarAndScanBinding binding_includeSearchbar = IncludeSearchbarAndScanBinding.bind(includeSearchbar);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      CommonTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityWeiXiuTaskBinding((LinearLayout) rootView, binding_includeSearchbar,
          binding_includeToolbar, recyclerView, segmentTab, swipeContent);
    }
    // If swipe_content is missing, for example, id still holds R.id.swipe_content and the message
    // ends with id/swipe_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
