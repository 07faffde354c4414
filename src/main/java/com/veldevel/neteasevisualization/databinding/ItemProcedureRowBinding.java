/*
 * Wraps an inflated item_procedure_row layout and exposes its image view, name view and two tag
 * text views as final fields, so callers do not repeat view lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind can also wrap a view inflated elsewhere. It
 * finds each required child, casts the root and only then constructs the instance, so a returned
 * binding has every field non-null.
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

public final class ItemProcedureRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final TextView name;

  /**
   * Refers to the same object as the private root returned by getRoot, because bind passes the
   * cast root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTag2;

  private ItemProcedureRowBinding(@NonNull LinearLayout root, @NonNull ImageView imageTag,
      @NonNull TextView name, @NonNull LinearLayout rootView, @NonNull TextView textTag,
      @NonNull TextView textTag2) {
    this.root = root;
    this.imageTag = imageTag;
    this.name = name;
    this.rootView = rootView;
    this.textTag = textTag;
    this.textTag2 = textTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProcedureRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcedureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view, so the call returns the row itself rather than parent.
    // Attaching is done separately.
    View root = inflater.inflate(R.layout.item_procedure_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcedureRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast comes after the image and name lookups. If either is missing, the exception names
      // that id before any cast is tried. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_tag2;
      TextView textTag2 = ViewBindings.findChildViewById(rootView, id);
      if (textTag2 == null) {
        break missingId;
      }

      return new ItemProcedureRowBinding((LinearLayout) rootView, imageTag, name, rootView_,
          textTag, textTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
