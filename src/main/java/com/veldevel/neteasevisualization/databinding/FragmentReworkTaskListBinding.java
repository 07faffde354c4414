/*
 * Binds the rework task list layout. Its root is a SwipeRefreshLayout, and one RecyclerView with
 * id list_view sits under it. Both inflate paths end in bind, which looks up only the list by id.
 * The refresh layout is the root itself, so rootView and refreshLayout point to the same object.
 */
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
 * 返工任务列表
 */
public final class FragmentReworkTaskListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the same instance as rootView, kept under a second name for callers.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentReworkTaskListBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentReworkTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReworkTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching happens through addView
    // below, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_rework_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReworkTaskListBinding bind(@NonNull View rootView) {
    int id;
    // This is the only child looked up by id. A null result means no view with R.id.list_view
    // exists under the root, and the exception then names that id.
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView == null) {
      id = R.id.list_view;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast here, not searched for. A layout whose root is not a SwipeRefreshLayout
    // fails with ClassCastException.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentReworkTaskListBinding((SwipeRefreshLayout) rootView, listView, refreshLayout);
  }
}
