/*
 * Binds the fragment_main_page layout: a LinearLayout root holding a RecyclerView and an embedded
 * toolbar wrapped as CommonToolbarBinding. inflate creates the tree and passes it to bind. bind
 * looks up the list and then the toolbar, and throws naming whichever id is missing first.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentMainPageBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView mainRecyclerView;

/**
 * A nested binding, so the toolbar's inner views are reached through its fields.
 */
@NonNull
public final CommonToolbarBinding mainToolBar;

private FragmentMainPageBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView mainRecyclerView, @NonNull CommonToolbarBinding mainToolBar) {
  this.rootView = rootView;
  this.mainRecyclerView = mainRecyclerView;
  this.mainToolBar = mainToolBar;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the root stays detached and gets no container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is used only for the root's layout params; attaching is done below, not by the
  // inflater.
  View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMainPageBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  // id is written before each lookup, so breaking out leaves it naming the first absent view; with
  // both ids missing, main_recycler_view is reported.
  missingId: {
    id = R.id.main_recycler_view;
    RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mainRecyclerView == null) {
      break missingId;
    }

    id = R.id.main_tool_bar;
    View mainToolBar = ViewBindings.findChildViewById(rootView, id);
    if (mainToolBar == null) {
      break missingId;
    }
    // Reached only after both views are found; the toolbar is bound starting from its own view,
    // not from rootView.
    CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

    // The cast needs the layout's root to be a LinearLayout, or ClassCastException is thrown here.
    return new FragmentMainPageBinding((LinearLayout) rootView, mainRecyclerView,
        binding_mainToolBar);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
