/*
 * Gives typed access to the views of the item_task_parts_info_layout layout, a LinearLayout root
 * with five text views, an EditText and a nested LinearLayout. Callers inflate through either
 * inflate overload, or wrap an existing view with bind. bind checks every child before building
 * the instance, so a finished binding never holds a null view.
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

/**
 * Holds typed references to the views of one inflated item layout.
 */
public final class ItemTaskPartsInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type. The cast runs only after
   * all seven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView partCode;

  @NonNull
  public final TextView partName;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final LinearLayout selectSite;

  @NonNull
  public final TextView seq;

  @NonNull
  public final TextView useSite;

  /**
   * Only bind calls this, after each argument has been found under the root.
   */
  private ItemTaskPartsInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView partCode, @NonNull TextView partName, @NonNull EditText quantity,
      @NonNull LinearLayout selectSite, @NonNull TextView seq, @NonNull TextView useSite) {
    this.rootView = rootView;
    this.delete = delete;
    this.partCode = partCode;
    this.partName = partName;
    this.quantity = quantity;
    this.selectSite = selectSite;
    this.seq = seq;
    this.useSite = useSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent. The root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating detached keeps the returned view the
    // layout's own root, and it is added to parent afterwards if asked.
    View root = inflater.inflate(R.layout.item_task_parts_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPartsInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.part_code;
      TextView partCode = ViewBindings.findChildViewById(rootView, id);
      if (partCode == null) {
        break missingId;
      }

      id = R.id.part_name;
      TextView partName = ViewBindings.findChildViewById(rootView, id);
      if (partName == null) {
        break missingId;
      }

      id = R.id.quantity;
      // findChildViewById returns its generic type without a check. If the view with this id is
      // not an EditText, this assignment throws a ClassCastException instead of the usual
      // missing-view error.
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.select_site;
      LinearLayout selectSite = ViewBindings.findChildViewById(rootView, id);
      if (selectSite == null) {
        break missingId;
      }

      id = R.id.seq;
      TextView seq = ViewBindings.findChildViewById(rootView, id);
      if (seq == null) {
        break missingId;
      }

      id = R.id.use_site;
      TextView useSite = ViewBindings.findChildViewById(rootView, id);
      if (useSite == null) {
        break missingId;
      }

      return new ItemTaskPartsInfoLayoutBinding((LinearLayout) rootView, delete, partCode, partName,
          quantity, selectSite, seq, useSite);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    // getResourceName turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
