/*
 * Wraps an inflated sub-item layout holding a title and an editable content field, exposing both
 * as final fields. inflate builds the view from the layout resource and passes it to bind, which
 * looks up the two ids and throws with the name of whichever is missing first. The layout root
 * must be a LinearLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemAddQcTaskItemSubitemLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only with both views found.
   */
  private ItemAddQcTaskItemSubitemLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, is returned; a true
    // attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_qc_task_item_subitem_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // content is checked before title, so if both are missing the message names content.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException if it is not a
      // LinearLayout.
      return new ItemAddQcTaskItemSubitemLayout2Binding((LinearLayout) rootView, content, title);
    }
    // Example: with content present and title absent, id is R.id.title, which getResourceName
    // turns into package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
