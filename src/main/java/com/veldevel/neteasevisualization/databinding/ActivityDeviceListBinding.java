/*
 * Binds the activity_device_list layout, whose root is a LinearLayout, to two nested bindings for
 * the included search bar and toolbar plus a SwipeRecyclerView and a SwipeRefreshLayout. inflate
 * creates the tree and passes its root to bind, which resolves each id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both include fields hold bindings, not Views, so the included layouts' children are reached
   * one level down through these fields.
   */
  @NonNull
  public final IncludeSearchbarBinding includeSearchbar;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  /**
   * Typed as the imported SwipeRecyclerView class rather than the plain AndroidX RecyclerView, so
   * that class's extra methods are available without a cast.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchbarBinding includeSearchbar,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContent) {
    this.rootView = rootView;
    this.includeSearchbar = includeSearchbar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater is told not to attach so it returns the new
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_searchbar;
      View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchbar == null) {
        break missingId;
      }
      // The search bar include is bound before the toolbar id is looked up, so a failure inside
      // IncludeSearchbarBinding.bind surfaces first.
      IncludeSearchbarBinding binding_includeSearchbar = IncludeSearchbarBinding.bind(includeSearchbar);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type, so the layout's root class and this field's type must match.
      return new ActivityDeviceListBinding((LinearLayout) rootView, binding_includeSearchbar,
          binding_includeToolbar, recyclerView, swipeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
