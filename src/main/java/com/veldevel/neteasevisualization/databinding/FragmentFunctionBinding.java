/*
 * Binds the fragment_function layout, whose LinearLayout root holds an embedded toolbar and four
 * LinearLayout entries, item1 to item4. inflate builds the tree and passes it to bind. bind
 * resolves the toolbar first and wraps it in IncludeToolbarBinding, then looks up the four items
 * in order. It throws at the first id it cannot find, naming that id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentFunctionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * A nested binding, so the toolbar's inner views are reached through its fields rather than looked
 * up here.
 */
@NonNull
public final IncludeToolbarBinding includeToolbar;

@NonNull
public final LinearLayout item1;

@NonNull
public final LinearLayout item2;

@NonNull
public final LinearLayout item3;

@NonNull
public final LinearLayout item4;

/**
 * Private, so instances come only from bind once the toolbar and all four items have been found.
 */
private FragmentFunctionBinding(@NonNull LinearLayout rootView,
    @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayout item1,
    @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull LinearLayout item4) {
  this.rootView = rootView;
  this.includeToolbar = includeToolbar;
  this.item1 = item1;
  this.item2 = item2;
  this.item3 = item3;
  this.item4 = item4;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the returned root is detached and has no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent only supplies layout params for the root; attaching happens separately below when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_function, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentFunctionBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  // id is set before each lookup, so a break leaves it naming the first absent view; with item2
  // and item4 both missing, the message names item2.
  missingId: {
    id = R.id.include_toolbar;
    View includeToolbar = ViewBindings.findChildViewById(rootView, id);
    if (includeToolbar == null) {
      break missingId;
    }
    // The toolbar is bound right after its view is found, so an exception raised while binding it
    // stops bind before any item is checked.
    IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

    id = R.id.item1;
    LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
    if (item1 == null) {
      break missingId;
    }

    id = R.id.item2;
    LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
    if (item2 == null) {
      break missingId;
    }

    id = R.id.item3;
    LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
    if (item3 == null) {
      break missingId;
    }

    id = R.id.item4;
    LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
    if (item4 == null) {
      break missingId;
    }

    // The cast needs the layout's root to be a LinearLayout, or ClassCastException is thrown even
    // though every lookup succeeded.
    return new FragmentFunctionBinding((LinearLayout) rootView, binding_includeToolbar, item1, item2,
        item3, item4);
  }
  // getResourceName gives the id's full package:id/entry name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
