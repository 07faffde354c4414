/*
 * Binds the fragment_error_list layout: a ConstraintLayout root holding a search row with an edit
 * text, two filter rows (by state and by type) each with an image and a label, a filter panel with
 * a cover view, a separator, a swipe-refresh container and an embedded toolbar. inflate creates
 * the tree and hands it to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves thirteen ids in a fixed order and binds the toolbar through CommonToolbarBinding as
 * soon as its view is found. It stops at the first missing id with a NullPointerException naming
 * that id.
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

public final class FragmentErrorListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout errorFilterByState;

@NonNull
public final LinearLayout errorFilterByType;

/**
 * Typed only as View, so a view of any widget class with this id is accepted without a cast
 * failure.
 */
@NonNull
public final View errorFilterCover;

@NonNull
public final LinearLayout errorFilterLayout;

/**
 * Also typed as a plain View, so only its presence is checked, not its class.
 */
@NonNull
public final View errorListSepLine;

@NonNull
public final EditText errorSearchEditText;

@NonNull
public final LinearLayout errorSearchLayout;

@NonNull
public final ImageView errorStateFilterImage;

@NonNull
public final TextView errorStateFilterText;

@NonNull
public final SwipeRefreshLayout errorSwipeRefresh;

/**
 * Kept as a nested binding, so the toolbar's own children are reached through its fields rather
 * than through lookups here.
 */
@NonNull
public final CommonToolbarBinding errorToolBar;

@NonNull
public final ImageView errorTypeFilterImage;

@NonNull
public final TextView errorTypeFilterText;

/**
 * Private, so instances come only from bind, which calls it after all thirteen lookups have
 * succeeded.
 */
private FragmentErrorListBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout errorFilterByState, @NonNull LinearLayout errorFilterByType,
    @NonNull View errorFilterCover, @NonNull LinearLayout errorFilterLayout,
    @NonNull View errorListSepLine, @NonNull EditText errorSearchEditText,
    @NonNull LinearLayout errorSearchLayout, @NonNull ImageView errorStateFilterImage,
    @NonNull TextView errorStateFilterText, @NonNull SwipeRefreshLayout errorSwipeRefresh,
    @NonNull CommonToolbarBinding errorToolBar, @NonNull ImageView errorTypeFilterImage,
    @NonNull TextView errorTypeFilterText) {
  this.rootView = rootView;
  this.errorFilterByState = errorFilterByState;
  this.errorFilterByType = errorFilterByType;
  this.errorFilterCover = errorFilterCover;
  this.errorFilterLayout = errorFilterLayout;
  this.errorListSepLine = errorListSepLine;
  this.errorSearchEditText = errorSearchEditText;
  this.errorSearchLayout = errorSearchLayout;
  this.errorStateFilterImage = errorStateFilterImage;
  this.errorStateFilterText = errorStateFilterText;
  this.errorSwipeRefresh = errorSwipeRefresh;
  this.errorToolBar = errorToolBar;
  this.errorTypeFilterImage = errorTypeFilterImage;
  this.errorTypeFilterText = errorTypeFilterText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the root is created detached and without layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent serves only to build layout params for the root; attaching is done by the check below,
  // never by the inflater itself.
  View root = inflater.inflate(R.layout.fragment_error_list, parent, false);
  // When attachToParent is true, the root is added as parent's last child before its views are
  // bound.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentErrorListBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  // Each step writes its id before the lookup, so breaking out leaves id naming the first absent
  // view; if both error_filter_cover and error_swipe_refresh were missing, only error_filter_cover
  // would be reported.
  missingId: {
    id = R.id.error_filter_by_state;
    LinearLayout errorFilterByState = ViewBindings.findChildViewById(rootView, id);
    if (errorFilterByState == null) {
      break missingId;
    }

    id = R.id.error_filter_by_type;
    LinearLayout errorFilterByType = ViewBindings.findChildViewById(rootView, id);
    if (errorFilterByType == null) {
      break missingId;
    }

    id = R.id.error_filter_cover;
    // No cast is involved because the result is kept as a View, so this check only fails when the
    // id is absent.
    View errorFilterCover = ViewBindings.findChildViewById(rootView, id);
    if (errorFilterCover == null) {
      break missingId;
    }

    id = R.id.error_filter_layout;
    LinearLayout errorFilterLayout = ViewBindings.findChildViewById(rootView, id);
    if (errorFilterLayout == null) {
      break missingId;
    }

    id = R.id.error_list_sep_line;
    View errorListSepLine = ViewBindings.findChildViewById(rootView, id);
    if (errorListSepLine == null) {
      break missingId;
    }

    id = R.id.error_search_edit_text;
    EditText errorSearchEditText = ViewBindings.findChildViewById(rootView, id);
    if (errorSearchEditText == null) {
      break missingId;
    }

    id = R.id.error_search_layout;
    LinearLayout errorSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (errorSearchLayout == null) {
      break missingId;
    }

    id = R.id.error_state_filter_image;
    ImageView errorStateFilterImage = ViewBindings.findChildViewById(rootView, id);
    if (errorStateFilterImage == null) {
      break missingId;
    }

    id = R.id.error_state_filter_text;
    TextView errorStateFilterText = ViewBindings.findChildViewById(rootView, id);
    if (errorStateFilterText == null) {
      break missingId;
    }

    id = R.id.error_swipe_refresh;
    SwipeRefreshLayout errorSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (errorSwipeRefresh == null) {
      break missingId;
    }

    id = R.id.error_tool_bar;
    // Fetched as a plain View because it is handed to CommonToolbarBinding on the next step
    // instead of being stored directly.
    View errorToolBar = ViewBindings.findChildViewById(rootView, id);
    if (errorToolBar == null) {
      break missingId;
    }
    // Runs before the two type-filter lookups, so an exception raised while binding the toolbar
    // stops bind before those ids are checked.
    CommonToolbarBinding binding_errorToolBar = CommonToolbarBinding.bind(errorToolBar);

    id = R.id.error_type_filter_image;
    ImageView errorTypeFilterImage = ViewBindings.findChildViewById(rootView, id);
    if (errorTypeFilterImage == null) {
      break missingId;
    }

    id = R.id.error_type_filter_text;
    TextView errorTypeFilterText = ViewBindings.findChildViewById(rootView, id);
    if (errorTypeFilterText == null) {
      break missingId;
    }

    // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
    // ClassCastException here after every id has been found.
    return new FragmentErrorListBinding((ConstraintLayout) rootView, errorFilterByState,
        errorFilterByType, errorFilterCover, errorFilterLayout, errorListSepLine,
        errorSearchEditText, errorSearchLayout, errorStateFilterImage, errorStateFilterText,
        errorSwipeRefresh, binding_errorToolBar, errorTypeFilterImage, errorTypeFilterText);
  }
  // getResourceName turns the numeric id into its full package:id/entry name, so the message says
  // which view is absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
