/*
 * Holds typed references to the six child views of the qc_result_item_layout tree, whose root is a
 * LinearLayout, so callers can skip repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id and builds the instance, or throws if any
 * child is absent. Callers holding an already inflated view can call bind directly. The fields are
 * final, and getRoot returns the root passed to the constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class QcResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seq;

  @NonNull
  public final RadioButton yes;

  private QcResultItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull RadioButton no, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView seq, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.delete = delete;
    this.no = no;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.seq = seq;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. Passing parent still
    // lets the inflater give the root layout params suited to that container.
    View root = inflater.inflate(R.layout.qc_result_item_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcResultItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest.
    // With both no and seq missing, id stays at R.id.no because the break comes before seq is
    // searched.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seq;
      TextView seq = ViewBindings.findChildViewById(rootView, id);
      if (seq == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new QcResultItemLayoutBinding((LinearLayout) rootView, delete, no, radioGroup,
          recyclerView, seq, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that the root's resources give for the failing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
