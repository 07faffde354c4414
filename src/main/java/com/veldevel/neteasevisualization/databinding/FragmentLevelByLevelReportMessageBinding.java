/*
 * Binds the fragment_level_by_level_report_message layout, whose FrameLayout root contains a
 * SwipeRefreshLayout with id message_swipe_refresh. inflate creates the tree and hands it to bind,
 * which finds that one child and then builds the binding around the root.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentLevelByLevelReportMessageBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final SwipeRefreshLayout messageSwipeRefresh;

/**
 * The same FrameLayout object as rootView and getRoot, since bind passes one cast view for both.
 */
@NonNull
public final FrameLayout root;

private FragmentLevelByLevelReportMessageBinding(@NonNull FrameLayout rootView,
    @NonNull SwipeRefreshLayout messageSwipeRefresh, @NonNull FrameLayout root) {
  this.rootView = rootView;
  this.messageSwipeRefresh = messageSwipeRefresh;
  this.root = root;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentLevelByLevelReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the root is created detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentLevelByLevelReportMessageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent only shapes the root's layout params; attaching is left to the check below.
  View root = inflater.inflate(R.layout.fragment_level_by_level_report_message, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentLevelByLevelReportMessageBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  missingId: {
    id = R.id.message_swipe_refresh;
    // This is the only id checked, so a missing message_swipe_refresh is the only way to reach the
    // throw below.
    SwipeRefreshLayout messageSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (messageSwipeRefresh == null) {
      break missingId;
    }

    // A root that is not a FrameLayout fails here with ClassCastException, after the child lookup
    // has succeeded.
    FrameLayout root = (FrameLayout) rootView;

    return new FragmentLevelByLevelReportMessageBinding((FrameLayout) rootView,
        messageSwipeRefresh, root);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
