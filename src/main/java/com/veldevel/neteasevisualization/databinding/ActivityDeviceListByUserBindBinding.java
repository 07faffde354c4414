/*
 * Binds the activity_device_list_by_user_bind layout to a toolbar include wrapped in
 * CommonToolbarBinding, a RecyclerView, a LinearLayout and an EditText. inflate builds the tree
 * and passes its root to bind, which resolves the four ids in order, binds the include first, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityDeviceListByUserBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar; its children are reached as fields of this binding
   * rather than by further lookups.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as EditText, so callers get getText and input listeners directly without a cast.
   */
  @NonNull
  public final EditText searchText;

  private ActivityDeviceListByUserBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchLayout, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListByUserBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListByUserBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root; when attachToParent is true
    // the root is added on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_list_by_user_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListByUserBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the view that came back null;
    // lookups stop at the first missing id.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      // The same id name as in ActivityDeviceListBinding, but here the result is assigned to the
      // plain RecyclerView type; the lookup searches only under this root, so the two layouts do
      // not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityDeviceListByUserBindBinding((ConstraintLayout) rootView, binding_mainBar,
          recyclerView, searchLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
