/*
 * Binds the dialog_fragment_new_version layout: a content text with cancel and download buttons
 * under a LinearLayout root. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves the three TextViews in order and builds the instance through the private
 * constructor. Each binding therefore holds all three views, and a missing one fails right away
 * with its resource name rather than later at use.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentNewVersionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newVersionCancel;

  @NonNull
  public final TextView newVersionContent;

  @NonNull
  public final TextView newVersionDownload;

  /**
   * Private; bind is the only caller and supplies views it has already found.
   */
  private DialogFragmentNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newVersionCancel, @NonNull TextView newVersionContent,
      @NonNull TextView newVersionDownload) {
    this.rootView = rootView;
    this.newVersionCancel = newVersionCancel;
    this.newVersionContent = newVersionContent;
    this.newVersionDownload = newVersionDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater needs parent only for layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first missing id aborts the chain. For example, a layout missing new_version_content
      // and new_version_download reports new_version_content.
      id = R.id.new_version_cancel;
      TextView newVersionCancel = ViewBindings.findChildViewById(rootView, id);
      if (newVersionCancel == null) {
        break missingId;
      }

      id = R.id.new_version_content;
      TextView newVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (newVersionContent == null) {
        break missingId;
      }

      id = R.id.new_version_download;
      TextView newVersionDownload = ViewBindings.findChildViewById(rootView, id);
      if (newVersionDownload == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogFragmentNewVersionBinding((LinearLayout) rootView, newVersionCancel,
          newVersionContent, newVersionDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
