/*
 * Binds the file-list screen: inflate builds R.layout.activity_sop_file_list_main and hands the
 * root to bind, which finds a ListView and the toolbar by id. The toolbar is wrapped in its own
 * CommonToolbarBinding, and the ConstraintLayout root is returned by getRoot. A missing child
 * makes bind throw with the missing resource name.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySopFileListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fileListView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  private ActivitySopFileListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fileListView, @NonNull CommonToolbarBinding mainBar) {
    this.rootView = rootView;
    this.fileListView = fileListView;
    this.mainBar = mainBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySopFileListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySopFileListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself reaches bind; adding to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sop_file_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySopFileListMainBinding bind(@NonNull View rootView) {
    int id;
    // file_list_view is checked first, so if both views are missing the message names it and not
    // main_bar.
    missingId: {
      id = R.id.file_list_view;
      ListView fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivitySopFileListMainBinding((ConstraintLayout) rootView, fileListView,
          binding_mainBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
