/*
 * Gives typed access to a list layout rooted in a LinearLayout: a CommonTabLayout, a
 * SwipeRefreshLayout, a SwipeRecyclerView, a LinearLayout with a TextView, and the bindings of two
 * included layouts. inflate creates the views from the layout resource and passes the root to
 * bind. bind looks up the seven children in order, binds each include through its own binding
 * class, and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityDianJianTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downMenuItem1;

  /**
   * Holds an IncludeSearchbarAndScanBinding for the include under include_searchbar, not the view
   * itself.
   */
  @NonNull
  public final IncludeSearchbarAndScanBinding includeSearchbar;

  /**
   * Holds the binding of the include under include_toolbar; its children are reached through that
   * binding.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TextView item1TitleTv;

  /**
   * Typed as SwipeRecyclerView, so a different view class under recycler_view makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final CommonTabLayout segmentTab;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  private ActivityDianJianTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downMenuItem1, @NonNull IncludeSearchbarAndScanBinding includeSearchbar,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull TextView item1TitleTv,
      @NonNull SwipeRecyclerView recyclerView, @NonNull CommonTabLayout segmentTab,
      @NonNull SwipeRefreshLayout swipeContent) {
    this.rootView = rootView;
    this.downMenuItem1 = downMenuItem1;
    this.includeSearchbar = includeSearchbar;
    this.includeToolbar = includeToolbar;
    this.item1TitleTv = item1TitleTv;
    this.recyclerView = recyclerView;
    this.segmentTab = segmentTab;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDianJianTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDianJianTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dian_jian_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDianJianTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed check breaks out with id left at that lookup. For example, if include_searchbar is
    // absent, down_menu_item1 has already passed and the message names include_searchbar.
    missingId: {
      id = R.id.down_menu_item1;
      LinearLayout downMenuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (downMenuItem1 == null) {
        break missingId;
      }

      id = R.id.include_searchbar;
      View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchbar == null) {
        break missingId;
      }
      // The found include root is handed to IncludeSearchbarAndScanBinding.bind, and the returned
      // binding replaces the view in the constructor call.
      IncludeSearchbarAndScanBinding binding_includeSearchbar = IncludeSearchbarAndScanBinding.bind(includeSearchbar);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar include: find the root by id, then bind its children.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.item1_title_tv;
      TextView item1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (item1TitleTv == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityDianJianTaskBinding((LinearLayout) rootView, downMenuItem1,
          binding_includeSearchbar, binding_includeToolbar, item1TitleTv, recyclerView, segmentTab,
          swipeContent);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
