/*
 * Binds the dialog_fragment_common_single_btn_without_image layout, which holds a content text, a
 * divider and a single commit button under a ConstraintLayout root. Inflating through either
 * overload leads into bind; a root inflated elsewhere can go to bind directly. bind resolves each
 * child once and passes them to the private constructor. Callers then use the public fields and
 * getRoot in place of repeated findViewById calls.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentCommonSingleBtnWithoutImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCommit;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final View dialogLine;

  /**
   * Only bind constructs this, once every view has been found, so none of the fields is null.
   */
  private DialogFragmentCommonSingleBtnWithoutImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCommit, @NonNull TextView dialogContent, @NonNull View dialogLine) {
    this.rootView = rootView;
    this.dialogCommit = dialogCommit;
    this.dialogContent = dialogContent;
    this.dialogLine = dialogLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must set them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The explicit addView below handles attaching and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_common_single_btn_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithoutImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is looked up in field order, and the first miss jumps to the error. So with
      // dialog_commit missing, dialog_content and dialog_line are never looked up.
      id = R.id.dialog_commit;
      TextView dialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommit == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogFragmentCommonSingleBtnWithoutImageBinding((ConstraintLayout) rootView,
          dialogCommit, dialogContent, dialogLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
