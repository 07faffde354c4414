/*
 * Binds the dialog_fragment_common_single_btn_without_image_align_left layout: a content text, a
 * divider view and one commit button under a ConstraintLayout root. Calls flow from either inflate
 * overload into bind, or go straight to bind for a root that was inflated elsewhere. bind checks
 * the three ids in turn and only then builds the instance. So any binding a caller holds has all
 * three views present, and a layout missing one fails at bind time with its resource name.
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

public final class DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCommit;

  @NonNull
  public final TextView dialogContent;

  /**
   * Typed as a plain View because the divider needs no widget-specific calls.
   */
  @NonNull
  public final View dialogLine;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView dialogCommit,
      @NonNull TextView dialogContent, @NonNull View dialogLine) {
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
  public static DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it. The addView below then attaches it only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_common_single_btn_without_image_align_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first null lookup stops the chain. For example, if dialog_content and dialog_line are
      // both gone, the thrown message names only dialog_content.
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

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogFragmentCommonSingleBtnWithoutImageAlignLeftBinding(
          (ConstraintLayout) rootView, dialogCommit, dialogContent, dialogLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
