/*
 * Wraps one inflated activity_person_list tree and hands its views out as typed fields. inflate
 * builds the tree and passes it to bind, which looks up each required child by id, wraps the two
 * included layouts in their own bindings, and then calls the private constructor. bind can also be
 * called alone on a tree inflated elsewhere. A required view that cannot be found stops binding
 * with a NullPointerException, so a binding object only exists with every field set.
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
import com.veldevel.neteasevisualization.util.WaveSideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.gujun.android.taggroup.TagGroup;

public final class ActivityPersonListBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out through getRoot; it is typed as LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Not a view but the nested binding of the included search bar, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeSearchbarBinding includeSearchbar;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  @NonNull
  public final TagGroup tagGroup;

  private ActivityPersonListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull IncludeSearchbarBinding includeSearchbar,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull SwipeRecyclerView recyclerView,
      @NonNull WaveSideBar sideBar, @NonNull SwipeRefreshLayout swipeContent,
      @NonNull TagGroup tagGroup) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.includeSearchbar = includeSearchbar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.swipeContent = swipeContent;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, so a given parent still
    // supplies layout params for the root. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up in id before searching, so a break leaves the
    // failing id for the error message after the block. Lookups run in id-name order and only the
    // first missing view is reported: with side_bar absent, confirm_tv through recycler_view are
    // found, the block exits at side_bar, and swipe_content and tag_group are never checked.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.include_searchbar;
      // Looked up as a plain View because only the included root is needed here;
      // IncludeSearchbarBinding.bind then does its own lookups and may throw for a view missing
      // inside the included layout.
      View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchbar == null) {
        break missingId;
      }
      IncludeSearchbarBinding binding_includeSearchbar = IncludeSearchbarBinding.bind(includeSearchbar);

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

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of another layout.
      return new ActivityPersonListBinding((LinearLayout) rootView, confirmTv,
          binding_includeSearchbar, binding_includeToolbar, recyclerView, sideBar, swipeContent,
          tagGroup);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like "Missing required view with ID: <package>:id/side_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
