package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * The root is itself the SwipeRefreshLayout, so rootView and refreshLayout refer to the same
 * object.
 */
public final class FragmentInventoryCheckTaskListBinding implements ViewBinding {
@NonNull
private final SwipeRefreshLayout rootView;

@NonNull
public final RecyclerView listView;

@NonNull
public final SwipeRefreshLayout refreshLayout;

private FragmentInventoryCheckTaskListBinding(@NonNull SwipeRefreshLayout rootView,
    @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
  this.rootView = rootView;
  this.listView = listView;
  this.refreshLayout = refreshLayout;
}

@Override
@NonNull
public SwipeRefreshLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentInventoryCheckTaskListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentInventoryCheckTaskListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // This inflates fragment_inventory_check_task_list, and bind requires its root to be a
  // SwipeRefreshLayout holding a RecyclerView with id list_view.
  View root = inflater.inflate(R.layout.fragment_inventory_check_task_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentInventoryCheckTaskListBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  missingId: {
    // The RecyclerView is looked up by list_view, and a view with that id that is not a
    // RecyclerView fails with ClassCastException.
    id = R.id.list_view;
    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      break missingId;
    }

    // The refresh layout is the root, so no lookup is needed and it cannot be missing.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentInventoryCheckTaskListBinding((SwipeRefreshLayout) rootView, listView,
        refreshLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
