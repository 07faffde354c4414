/*
 * Turns the activity_my_output layout into an immutable object that holds its root LinearLayout
 * and seven child views. The inflate overloads inflate the layout without attaching it, attach it
 * only on request, and then call bind. bind resolves the ids in alphabetical order and throws a
 * NullPointerException that names the first absent one. main_bar becomes a nested
 * CommonToolbarBinding, and main_tab_layout is typed as the flyco CommonTabLayout.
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

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityMyOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * Typed CommonTabLayout. The id main_tab_layout has this class only within this layout; other
   * bindings in the package use the same id name with other classes.
   */
  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outputCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after count through recycler_view were all found.
   */
  private ActivityMyOutputBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull CommonToolbarBinding mainBar,
      @NonNull CommonTabLayout mainTabLayout, @NonNull TextView name,
      @NonNull TextView outputCount, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.name = name;
    this.outputCount = outputCount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view stays this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_output, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOutputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      // If the view with this id is not a CommonTabLayout, the assignment throws a
      // ClassCastException rather than breaking out with the id.
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.output_count;
      TextView outputCount = ViewBindings.findChildViewById(rootView, id);
      if (outputCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if bind is given a root of
      // another type.
      return new ActivityMyOutputBinding((LinearLayout) rootView, count, date, binding_mainBar,
          mainTabLayout, name, outputCount, recyclerView);
    }
    // Example: count is present but date is missing. id still holds R.id.date, so the message ends
    // in id/date, and later ids such as output_count are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
