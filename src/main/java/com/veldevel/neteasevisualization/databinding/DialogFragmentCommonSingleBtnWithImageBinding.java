/*
 * Binds the dialog_fragment_common_single_btn_with_image layout: an image, a content text inside a
 * LinearLayout, and one commit button, under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four children in turn and builds
 * the instance only when all are found, so the public fields are never null. A missing child
 * raises NullPointerException naming its resource instead of returning a partial binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentCommonSingleBtnWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCommit;

  @NonNull
  public final TextView dialogContent;

  /**
   * The container around the content text, kept separately so callers can act on the whole block
   * rather than only the TextView.
   */
  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final ImageView dialogImage;

  /**
   * Private and reached only through bind, which has already found each view.
   */
  private DialogFragmentCommonSingleBtnWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCommit, @NonNull TextView dialogContent,
      @NonNull LinearLayout dialogContentLayout, @NonNull ImageView dialogImage) {
    this.rootView = rootView;
    this.dialogCommit = dialogCommit;
    this.dialogContent = dialogContent;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogImage = dialogImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching waits for the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_common_single_btn_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonSingleBtnWithImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing, the earliest one is
      // reported: with dialog_content and dialog_image both absent, the message names
      // dialog_content.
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

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFragmentCommonSingleBtnWithImageBinding((ConstraintLayout) rootView,
          dialogCommit, dialogContent, dialogContentLayout, dialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
