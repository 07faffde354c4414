/*
 * Gives typed access to the views of the activity_spare_parts_replace_list layout. inflate creates
 * the tree and passes its root to bind. bind looks up item1, item2, main_bar, recycler_view,
 * swipe_refresh, time and type in that order and wraps the toolbar include in its own binding. A
 * missing id aborts the whole bind with a NullPointerException naming it, so no instance is ever
 * built with a null field.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for the activity_spare_parts_replace_list layout: two LinearLayout items, the
 * toolbar include, a list inside a SwipeRefreshLayout and two TextViews.
 */
public final class ActivitySparePartsReplaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as LinearLayout, so the view under item1 must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * time and type are separate TextViews, and they are the last two checked in bind.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ActivitySparePartsReplaceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull CommonToolbarBinding mainBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparePartsReplaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachment off, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsReplaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the call still
    // returns the new root for bind.
    View root = inflater.inflate(R.layout.activity_spare_parts_replace_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsReplaceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the failing lookup. If only type is missing, six lookups pass
    // and id names type.
    missingId: {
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

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The include's root is a plain View here; its inner views come from the nested binding.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast expects a LinearLayout.
      return new ActivitySparePartsReplaceListBinding((LinearLayout) rootView, item1, item2,
          binding_mainBar, recyclerView, swipeRefresh, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
