/*
 * Turns an inflated activity_person_under_execution_group tree into typed fields for its header
 * list, main list, side bar, tag group and included toolbar. Both inflate overloads end in bind,
 * which checks the views one by one and builds the object only when all of them are present. The
 * first absent id ends binding with a NullPointerException that names it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.WaveSideBar;

import me.gujun.android.taggroup.TagGroup;

public final class ActivityPersonUnderExecutionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept apart from recyclerView only by the id it was found under; both are RecyclerView, so the
   * constructor argument order decides which found view lands in which field.
   */
  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TagGroup tagGroup;

  /**
   * Private so that only bind creates instances, and every field has been found before it is
   * stored.
   */
  private ActivityPersonUnderExecutionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView headerRecyclerView, @NonNull CommonToolbarBinding mainBar,
      @NonNull RecyclerView recyclerView, @NonNull WaveSideBar sideBar,
      @NonNull TagGroup tagGroup) {
    this.rootView = rootView;
    this.headerRecyclerView = headerRecyclerView;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonUnderExecutionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached with no parent, so layout_ attributes on the XML root have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonUnderExecutionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_under_execution_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonUnderExecutionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup; id already holds the failing id, e.g. R.id.tag_group
    // when that view alone is missing, since it is the last one checked.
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
      // Nested bind on the included toolbar's root; it throws on its own if a view inside that
      // layout is missing.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      return new ActivityPersonUnderExecutionGroupBinding((ConstraintLayout) rootView,
          headerRecyclerView, binding_mainBar, recyclerView, sideBar, tagGroup);
    }
    // The failing id is resolved to its full resource name for the NullPointerException message,
    // as in the other bindings here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
