/*
 * Binds the spare-parts in/out list screen: inflate builds
 * R.layout.activity_spare_parts_enter_and_out_list and hands the root to bind, which finds two
 * LinearLayout items, the toolbar, a RecyclerView, a SwipeRefreshLayout and the time and type text
 * views by id. The toolbar is wrapped in a CommonToolbarBinding and the root is kept as a
 * LinearLayout. Construction happens only after all seven lookups succeed; otherwise bind throws
 * naming the first missing id.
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

public final class ActivitySparePartsEnterAndOutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under rootView like every other view here, so it need not be the layout's direct child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ActivitySparePartsEnterAndOutListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView time, @NonNull TextView type) {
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
  public static ActivitySparePartsEnterAndOutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsEnterAndOutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root rather than parent; addView
    // below then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_spare_parts_enter_and_out_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsEnterAndOutListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run item1, item2, main_bar, recycler_view, swipe_refresh, time, type; the first null
    // breaks to the error path, so with swipe_refresh and type both absent only swipe_refresh is
    // reported.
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
      // Created as soon as the toolbar view is found, before the later lookups run.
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

      // Requires a LinearLayout root or the cast throws ClassCastException.
      return new ActivitySparePartsEnterAndOutListBinding((LinearLayout) rootView, item1, item2,
          binding_mainBar, recyclerView, swipeRefresh, time, type);
    }
    // Converts the integer id to its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
