/*
 * Binds the activity_my_output_detail layout to an object holding its root ConstraintLayout and
 * six child views. inflate creates the view tree without attaching it, adds it to the parent only
 * when asked, and then calls bind. bind checks the ids in alphabetical order, from group_name to
 * recycler_view, and builds the instance only when all of them resolve. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binds the activity_my_output_detail layout.
 */
public final class ActivityMyOutputDetailBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout. A layout with another root type makes bind
   * throw a ClassCastException after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  /**
   * headerView and infoBar are both LinearLayouts but use separate ids, header_view and info_bar.
   * Each must be present on its own.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView pickPerson;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind calls it only after every lookup succeeds, so no field is ever null.
   */
  private ActivityMyOutputDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull LinearLayout headerView, @NonNull LinearLayout infoBar,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView pickPerson,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.headerView = headerView;
    this.infoBar = infoBar;
    this.mainBar = mainBar;
    this.pickPerson = pickPerson;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOutputDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOutputDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_output_detail, parent, false);
    if (attachToParent) {
      // Attaching here happens before bind. If bind then throws, the view tree stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOutputDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // main_bar is bound as a CommonToolbarBinding, so that id must point at an included common
      // toolbar layout.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.pick_person;
      // Lookups after main_bar run only once the nested toolbar binding has been built without an
      // exception.
      TextView pickPerson = ViewBindings.findChildViewById(rootView, id);
      if (pickPerson == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyOutputDetailBinding((ConstraintLayout) rootView, groupName, headerView,
          infoBar, binding_mainBar, pickPerson, recyclerView);
    }
    // Example: if pick_person is absent, id is R.id.pick_person here. The message names that id,
    // and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
