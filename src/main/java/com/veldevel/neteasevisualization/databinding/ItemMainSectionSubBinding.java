/*
 * Binds the item_main_section_sub layout: an ImageView named icon and TextViews named tag and text
 * inside a FrameLayout root. The inflate overloads build the tree and delegate to bind. bind
 * resolves icon, tag and text in that order. It builds the holder only when all three exist and
 * otherwise throws, naming the first missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemMainSectionSubBinding implements ViewBinding {
  /**
   * The cast in bind requires a FrameLayout at the top of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an ImageView under R.id.icon, or the typed lookup in bind fails.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView text;

  private ItemMainSectionSubBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tag, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.tag = tag;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent, which must then be non-null; otherwise
   * the root stays detached.
   */
  @NonNull
  public static ItemMainSectionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      // icon is checked first, so a layout missing both icon and tag reports icon.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three views are non-null here, and the root is cast to FrameLayout.
      return new ItemMainSectionSubBinding((FrameLayout) rootView, icon, tag, text);
    }
    // id still holds the id whose lookup failed, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
