/*
 * Gives typed access to the activity_pdf_file_preview layout: a FrameLayout named contentLl and an
 * included toolbar that is wrapped as a CommonToolbarBinding. Both inflate overloads end in bind.
 * bind checks the two children in order and either builds the object or throws with the name of
 * the first id that was missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ActivityPdfFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container for content added at run time; this class only holds the reference and adds no
   * children itself.
   */
  @NonNull
  public final FrameLayout contentLl;

  @NonNull
  public final CommonToolbarBinding mainBar;

  private ActivityPdfFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLl, @NonNull CommonToolbarBinding mainBar) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.mainBar = mainBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so parent only supplies LayoutParams. The addView below attaches
    // the root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_ll;
      FrameLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding built from the subtree found under main_bar.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // lookups have succeeded.
      return new ActivityPdfFilePreviewBinding((ConstraintLayout) rootView, contentLl, binding_mainBar);
    }
    // The resource name makes the message readable. For example, a missing content_ll gives a
    // message ending in :id/content_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
