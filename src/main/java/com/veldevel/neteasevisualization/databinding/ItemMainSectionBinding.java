/*
 * Binds the item_main_section layout: a section title TextView and a nested RecyclerView inside a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds the title, then
 * the inner list, and throws naming the first id it cannot resolve. Only the views are bound here;
 * the inner list's contents are set up elsewhere.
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

@SuppressWarnings("all")
public final class ItemMainSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Nested list view; this class only looks it up and sets neither an adapter nor a layout
   * manager.
   */
  @NonNull
  public final RecyclerView subRecyclerView;

  private ItemMainSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitle,
      @NonNull RecyclerView subRecyclerView) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.subRecyclerView = subRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater give the root suitable layout params; attachToParent true
   * also requires it, because addView is then called on it.
   */
  @NonNull
  public static ItemMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sub_recycler_view;
      // Typed as the androidx RecyclerView, so the view under this id must be that class, or bind
      // fails on the assignment.
      RecyclerView subRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded and the root is a LinearLayout.
      return new ItemMainSectionBinding((LinearLayout) rootView, sectionTitle, subRecyclerView);
    }
    // id is either R.id.section_title or R.id.sub_recycler_view, depending on which lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
