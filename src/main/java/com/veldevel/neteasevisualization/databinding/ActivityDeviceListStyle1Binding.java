/*
 * Gives typed access to a list layout rooted in a LinearLayout: two RecyclerViews, an option bar
 * and its title, a WaveSideBar, and the bindings of two included layouts. Callers get an instance
 * from inflate, which inflates the layout resource and passes the root to bind, or call bind
 * directly on a view already inflated from that layout. bind resolves every child by id before the
 * private constructor runs. The result is either a binding whose final fields are all non-null, or
 * no instance at all and a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.WaveSideBar;

public final class ActivityDeviceListStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headerRecyclerView;

  /**
   * Holds the binding of the included toolbar layout rather than the included view, so the
   * toolbar's children are reached through this object's own fields.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final LinearLayout optionBar;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeSearchbarBinding searchBar;

  /**
   * The lookup is typed, so if the view under side_bar is not a WaveSideBar, bind fails with a
   * ClassCastException when it assigns the result.
   */
  @NonNull
  public final WaveSideBar sideBar;

  private ActivityDeviceListStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headerRecyclerView, @NonNull CommonToolbarBinding mainBar,
      @NonNull LinearLayout optionBar, @NonNull TextView optionTitle,
      @NonNull RecyclerView recyclerView, @NonNull IncludeSearchbarBinding searchBar,
      @NonNull WaveSideBar sideBar) {
    this.rootView = rootView;
    this.headerRecyclerView = headerRecyclerView;
    this.mainBar = mainBar;
    this.optionBar = optionBar;
    this.optionTitle = optionTitle;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the view to pass to setContentView or to
    // add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards; parent is still
    // passed so the inflater can build layout params for the root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_list_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block with id still holding the id just tried. For
    // example, if option_bar is absent, the checks for header_recycler_view and main_bar have
    // passed, id equals R.id.option_bar, and the exception names it.
    missingId: {
      id = R.id.header_recycler_view;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The included view found under main_bar is handed to CommonToolbarBinding.bind, and only
      // the returned binding is kept.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.option_bar;
      LinearLayout optionBar = ViewBindings.findChildViewById(rootView, id);
      if (optionBar == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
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
      IncludeSearchbarBinding binding_searchBar = IncludeSearchbarBinding.bind(searchBar);

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the view passed to bind
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityDeviceListStyle1Binding((LinearLayout) rootView, headerRecyclerView,
          binding_mainBar, optionBar, optionTitle, recyclerView, binding_searchBar, sideBar);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
