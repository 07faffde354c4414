/*
 * Turns the activity_spare_parts_list layout into an object of typed view references. Both inflate
 * overloads end in bind, which looks up each required view by id in a fixed order and wraps the
 * two included layouts in their own binding classes. Only after that does it call the private
 * constructor. The first id found missing is turned into its resource name and thrown as a
 * NullPointerException, so callers never see a half-filled binding.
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
 * Holds the views bound from the activity_spare_parts_list layout. Every field is non-null, because
 * bind throws rather than return a partial binding.
 */
public final class ActivitySparePartsListBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot. bind casts it to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeSearchbarAndScanBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySparePartsListBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView name, @NonNull TextView quantity,
      @NonNull RecyclerView recyclerView, @NonNull IncludeSearchbarAndScanBinding searchBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.code = code;
    this.mainBar = mainBar;
    this.name = name;
    this.quantity = quantity;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparePartsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from XML get no container to turn
    // them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_spare_parts_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below. Reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to CommonToolbarBinding.bind, which
      // builds the nested binding.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      IncludeSearchbarAndScanBinding binding_searchBar = IncludeSearchbarAndScanBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivitySparePartsListBinding((LinearLayout) rootView, code, binding_mainBar, name,
          quantity, recyclerView, binding_searchBar, swipeRefresh);
    }
    // id still holds the lookup that failed. If both name and quantity are absent, name is checked
    // first, so the message names the name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
