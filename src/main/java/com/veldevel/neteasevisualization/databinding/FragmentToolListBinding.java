/*
 * Binds the tool list layout. Its root is a ConstraintLayout holding eleven required children: a
 * search box and its container, two filter rows each with an image and a text view, a filter
 * container, a plain cover view and a SwipeRefreshLayout. Unlike the list bindings whose root is
 * the refresh layout, here the refresh layout is a child found by id. bind fills all eleven fields
 * in a fixed order, and any missing id stops it with a NullPointerException. Both inflate
 * overloads route through bind.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * 工装列表
 */
public final class FragmentToolListBinding implements ViewBinding {
  /**
   * Filled by casting the inflated root, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout toolFilterByState;

  @NonNull
  public final LinearLayout toolFilterByType;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View toolFilterCover;

  @NonNull
  public final LinearLayout toolFilterLayout;

  @NonNull
  public final EditText toolSearchEditText;

  @NonNull
  public final LinearLayout toolSearchLayout;

  @NonNull
  public final ImageView toolStateFilterImage;

  @NonNull
  public final TextView toolStateFilterText;

  /**
   * Found by id under the root, so it is a separate object from rootView, unlike the root-based
   * refresh layouts of the list screens.
   */
  @NonNull
  public final SwipeRefreshLayout toolSwipeRefresh;

  @NonNull
  public final ImageView toolTypeFilterImage;

  @NonNull
  public final TextView toolTypeFilterText;

  /**
   * Private, so every instance comes from bind with all eleven views already checked as non-null.
   */
  private FragmentToolListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout toolFilterByState, @NonNull LinearLayout toolFilterByType,
      @NonNull View toolFilterCover, @NonNull LinearLayout toolFilterLayout,
      @NonNull EditText toolSearchEditText, @NonNull LinearLayout toolSearchLayout,
      @NonNull ImageView toolStateFilterImage, @NonNull TextView toolStateFilterText,
      @NonNull SwipeRefreshLayout toolSwipeRefresh, @NonNull ImageView toolTypeFilterImage,
      @NonNull TextView toolTypeFilterText) {
    this.rootView = rootView;
    this.toolFilterByState = toolFilterByState;
    this.toolFilterByType = toolFilterByType;
    this.toolFilterCover = toolFilterCover;
    this.toolFilterLayout = toolFilterLayout;
    this.toolSearchEditText = toolSearchEditText;
    this.toolSearchLayout = toolSearchLayout;
    this.toolStateFilterImage = toolStateFilterImage;
    this.toolStateFilterText = toolStateFilterText;
    this.toolSwipeRefresh = toolSwipeRefresh;
    this.toolTypeFilterImage = toolTypeFilterImage;
    this.toolTypeFilterText = toolTypeFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching happens below
    // with addView, and calling it with attachToParent true and a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the assignments below, and id is updated before each one.
    // When a lookup returns null, the break leaves id pointing at that view. For example, if the
    // two filter rows are found but tool_filter_cover is missing, the message names
    // R.id.tool_filter_cover and the eight later lookups are skipped.
    missingId: {
      id = R.id.tool_filter_by_state;
      LinearLayout toolFilterByState = ViewBindings.findChildViewById(rootView, id);
      if (toolFilterByState == null) {
        break missingId;
      }

      id = R.id.tool_filter_by_type;
      LinearLayout toolFilterByType = ViewBindings.findChildViewById(rootView, id);
      if (toolFilterByType == null) {
        break missingId;
      }

      id = R.id.tool_filter_cover;
      View toolFilterCover = ViewBindings.findChildViewById(rootView, id);
      if (toolFilterCover == null) {
        break missingId;
      }

      id = R.id.tool_filter_layout;
      LinearLayout toolFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolFilterLayout == null) {
        break missingId;
      }

      id = R.id.tool_search_edit_text;
      EditText toolSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolSearchEditText == null) {
        break missingId;
      }

      id = R.id.tool_search_layout;
      LinearLayout toolSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolSearchLayout == null) {
        break missingId;
      }

      id = R.id.tool_state_filter_image;
      ImageView toolStateFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (toolStateFilterImage == null) {
        break missingId;
      }

      id = R.id.tool_state_filter_text;
      TextView toolStateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (toolStateFilterText == null) {
        break missingId;
      }

      id = R.id.tool_swipe_refresh;
      // Searched for like the other children, because in this layout the refresh layout is not the
      // root.
      SwipeRefreshLayout toolSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_type_filter_image;
      ImageView toolTypeFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (toolTypeFilterImage == null) {
        break missingId;
      }

      id = R.id.tool_type_filter_text;
      TextView toolTypeFilterText = ViewBindings.findChildViewById(rootView, id);
      if (toolTypeFilterText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentToolListBinding((ConstraintLayout) rootView, toolFilterByState,
          toolFilterByType, toolFilterCover, toolFilterLayout, toolSearchEditText, toolSearchLayout,
          toolStateFilterImage, toolStateFilterText, toolSwipeRefresh, toolTypeFilterImage,
          toolTypeFilterText);
    }
    // Uses the id left by the failing step to report the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
