/*
 * Binds the fragment_message layout and exposes its ConstraintLayout root and its one
 * SwipeRefreshLayout child. Both inflate overloads end in bind, which checks the single required
 * id and throws if that id is absent.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefresh;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout messageSwipeRefresh) {
    this.rootView = rootView;
    this.messageSwipeRefresh = messageSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself reaches bind. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labeled block is needed: the failure is handled inline and
    // names message_swipe_refresh.
    int id = R.id.message_swipe_refresh;
    SwipeRefreshLayout messageSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (messageSwipeRefresh == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast, and the refresh layout must be a
    // descendant of it, not the root itself.
    return new FragmentMessageBinding((ConstraintLayout) rootView, messageSwipeRefresh);
  }
}
