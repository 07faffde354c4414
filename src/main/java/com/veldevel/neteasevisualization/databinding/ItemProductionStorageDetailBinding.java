/*
 * Binds one item_production_storage_detail row: a LinearLayout holding a delete ImageView, an
 * EditText and three TextViews. The inflate overloads create the row and pass it to bind. bind
 * resolves each child id in turn and breaks to a shared error path at the first miss; otherwise it
 * builds the binding with the root cast to LinearLayout. Callers then read and write the views
 * through the public final fields, including text typed into the EditText, without further
 * lookups.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemProductionStorageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTag;

  /**
   * EditText is a TextView subclass, so this field shares the text API of the text_tag fields and
   * additionally accepts user input.
   */
  @NonNull
  public final EditText textEditTag1;

  @NonNull
  public final TextView textTag0;

  @NonNull
  public final TextView textTag1;

  @NonNull
  public final TextView textTag2;

  private ItemProductionStorageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTag, @NonNull EditText textEditTag1, @NonNull TextView textTag0,
      @NonNull TextView textTag1, @NonNull TextView textTag2) {
    this.rootView = rootView;
    this.deleteTag = deleteTag;
    this.textEditTag1 = textEditTag1;
    this.textTag0 = textTag0;
    this.textTag1 = textTag1;
    this.textTag2 = textTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload produces a detached row with no parent layout params; adding it
    // to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_production_storage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionStorageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delete_tag;
      ImageView deleteTag = ViewBindings.findChildViewById(rootView, id);
      if (deleteTag == null) {
        break missingId;
      }

      id = R.id.text_edit_tag1;
      // The lookup result is assigned to EditText, so the element with id text_edit_tag1 must be
      // an EditText or a subclass, or the assignment throws ClassCastException.
      EditText textEditTag1 = ViewBindings.findChildViewById(rootView, id);
      if (textEditTag1 == null) {
        break missingId;
      }

      id = R.id.text_tag0;
      TextView textTag0 = ViewBindings.findChildViewById(rootView, id);
      if (textTag0 == null) {
        break missingId;
      }

      id = R.id.text_tag1;
      TextView textTag1 = ViewBindings.findChildViewById(rootView, id);
      if (textTag1 == null) {
        break missingId;
      }

      id = R.id.text_tag2;
      TextView textTag2 = ViewBindings.findChildViewById(rootView, id);
      if (textTag2 == null) {
        break missingId;
      }

      return new ItemProductionStorageDetailBinding((LinearLayout) rootView, deleteTag,
          textEditTag1, textTag0, textTag1, textTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of id, so the exception points at
    // one concrete view id, for example one ending in id/text_tag1 when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
