/*
 * Binds the activity_file_preview layout, whose root is a LinearLayout, to a FrameLayout content
 * area and an included toolbar. inflate builds the views and passes the root to bind. bind looks
 * up content_ll and then include_toolbar, wrapping the latter in an IncludeToolbarBinding. A
 * missing id ends bind with a NullPointerException naming it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLl;

  /**
   * Uses IncludeToolbarBinding, unlike the other bindings in this package, which wrap their
   * toolbar in CommonToolbarBinding.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLl, @NonNull IncludeToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_ll;
      FrameLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      // The root is cast to LinearLayout here, not ConstraintLayout as in the other bindings
      // shown, so the layout's root element must be that type.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, contentLl,
          binding_includeToolbar);
    }
    // For example, if content_ll is found but include_toolbar is not, id is R.id.include_toolbar
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
