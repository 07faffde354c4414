/*
 * Wraps a LinearLayout row with a single title TextView, so callers can set the title without a
 * lookup. Both inflate overloads end in bind, which can also be used on a row that is already
 * inflated.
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

/**
 * Binding for second-level node items; inflate() uses R.layout.item_node_second.
 */
public final class ItemNodeSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodeTitleText;

  private ItemNodeSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView nodeTitleText) {
    this.rootView = rootView;
    this.nodeTitleText = nodeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a LinearLayout containing a TextView with id node_title_text, or bind()
    // fails.
    View root = inflater.inflate(R.layout.item_node_second, parent, false);
    // Attaching happens here rather than inside inflate, so the returned view is always the row.
    // parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeSecondBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports node_title_text.
    missingId: {
      id = R.id.node_title_text;
      TextView nodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nodeTitleText == null) {
        break missingId;
      }

      return new ItemNodeSecondBinding((LinearLayout) rootView, nodeTitleText);
    }
    // Converts the numeric id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
