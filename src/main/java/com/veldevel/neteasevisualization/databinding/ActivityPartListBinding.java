/*
 * Gives typed access to the activity_part_list layout. Its LinearLayout root contains two included
 * layouts (a search bar and a toolbar), a SwipeRefreshLayout, a SwipeRecyclerView, a TagGroup and
 * a confirm TextView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the six children by id in a fixed order and builds the object only when all of them
 * exist; otherwise it throws with the name of the first id that was missing.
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

import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.gujun.android.taggroup.TagGroup;

@SuppressWarnings("all")
public final class ActivityPartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Nested binding for the included search bar; fields of IncludeSearchbarBinding give its inner
   * views.
   */
  @NonNull
  public final IncludeSearchbarBinding includeSearchbar;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  @NonNull
  public final TagGroup tagGroup;

  /**
   * Private, so instances come only from bind, which has checked each argument for null.
   */
  private ActivityPartListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull IncludeSearchbarBinding includeSearchbar, @NonNull IncludeToolbarBinding includeToolbar,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContent,
      @NonNull TagGroup tagGroup) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.includeSearchbar = includeSearchbar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.swipeContent = swipeContent;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so a given parent only shapes the root's LayoutParams. The addView
    // below then attaches the root, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_part_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.include_searchbar;
      View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchbar == null) {
        break missingId;
      }
      // The view found under include_searchbar is treated as the root of the included layout and
      // bound on its own.
      IncludeSearchbarBinding binding_includeSearchbar = IncludeSearchbarBinding.bind(includeSearchbar);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The same wrapping as for the search bar: the toolbar include keeps its own binding, so its
      // children are never looked up from this class.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      // findChildViewById returns null when no descendant carries this id, and that null sends
      // control to the throw after the block.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips the root itself. A root
      // that is not a LinearLayout throws ClassCastException here.
      return new ActivityPartListBinding((LinearLayout) rootView, confirmTv, binding_includeSearchbar,
          binding_includeToolbar, recyclerView, swipeContent, tagGroup);
    }
    // Only the first missing id in the order above is reported. For example, if both tag_group and
    // confirm_tv are absent, the message names only confirm_tv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
