/*
 * Maps the views of activity_list_qctask_work_order onto typed fields: a search field and its
 * container, a toolbar and a list. inflate creates the layout and hands its root to bind. bind
 * resolves four children in order, wraps main_bar in a CommonToolbarBinding, and throws naming the
 * first id it cannot find.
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

public final class ActivityListQctaskWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The matching layout id is spelled chooseSearchEditText, unlike the snake_case ids of the other
   * views.
   */
  @NonNull
  public final EditText chooseSearchEditText;

  @NonNull
  public final LinearLayout chooseSearchLayout;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityListQctaskWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText chooseSearchEditText, @NonNull LinearLayout chooseSearchLayout,
      @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chooseSearchEditText = chooseSearchEditText;
    this.chooseSearchLayout = chooseSearchLayout;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListQctaskWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListQctaskWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_qctask_work_order, parent, false);
    // A true flag calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListQctaskWorkOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup exits this block with id left at the view that was not found.
    missingId: {
      id = R.id.chooseSearchEditText;
      EditText chooseSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchEditText == null) {
        break missingId;
      }

      id = R.id.choose_search_layout;
      LinearLayout chooseSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchLayout == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar holder is built right after main_bar is found, before recycler_view is
      // checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityListQctaskWorkOrderBinding((ConstraintLayout) rootView,
          chooseSearchEditText, chooseSearchLayout, binding_mainBar, recyclerView);
    }
    // For example, if only recycler_view is absent, the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
