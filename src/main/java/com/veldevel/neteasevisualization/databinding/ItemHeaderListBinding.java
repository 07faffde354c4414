/*
 * Binds the item_header_list layout, whose LinearLayout root holds a single required title
 * TextView. bind uses the root twice: once as the value of getRoot and once as the public rootView
 * field. As a result, both refer to the same object. If the title lookup fails, bind throws and
 * names that id.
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

@SuppressWarnings("all")
public final class ItemHeaderListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootView.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Public handle on the root itself, so callers can reach it as a field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemHeaderListBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.root = root;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderListBinding bind(@NonNull View rootView) {
    // The root itself is also exposed as the public rootView field.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // Only one lookup can fail here, so when the throw is reached, id is always R.id.title.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is passed twice: once cast for getRoot and once as the rootView field.
      return new ItemHeaderListBinding((LinearLayout) rootView, rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
