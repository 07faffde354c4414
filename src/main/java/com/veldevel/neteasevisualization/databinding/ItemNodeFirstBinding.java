/*
 * Wraps a LinearLayout row holding an ImageView and a TextView in an object with typed references
 * to both. Either inflate overload ends in bind, which resolves the two children by id and throws
 * a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for node items (item_node_first).
 */
public final class ItemNodeFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nodeRightIcon;

  @NonNull
  public final TextView nodeTitleText;

  private ItemNodeFirstBinding(@NonNull LinearLayout rootView, @NonNull ImageView nodeRightIcon,
      @NonNull TextView nodeTitleText) {
    this.rootView = rootView;
    this.nodeRightIcon = nodeRightIcon;
    this.nodeTitleText = nodeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so it, not the parent, is what bind receives. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_node_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeFirstBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, so if both are missing the exception names
    // node_right_icon.
    missingId: {
      id = R.id.node_right_icon;
      ImageView nodeRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nodeRightIcon == null) {
        break missingId;
      }

      id = R.id.node_title_text;
      TextView nodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nodeTitleText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new ItemNodeFirstBinding((LinearLayout) rootView, nodeRightIcon, nodeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
