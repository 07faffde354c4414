/*
 * Wraps the item_choose_procedure layout, giving typed, final references to its ConstraintLayout
 * root, one ImageView and four TextViews. Both inflate overloads end in bind. bind can also be
 * called on a view inflated elsewhere. It looks up every required child before the private
 * constructor runs, so a returned instance never holds a null field. If the layout lacks any of
 * the five ids, bind throws instead of returning.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemChooseProcedureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseProcedureFinishedImage;

  @NonNull
  public final TextView chooseProcedureHasGot;

  @NonNull
  public final TextView chooseProcedureName;

  @NonNull
  public final TextView chooseProcedurePercent;

  @NonNull
  public final TextView chooseProcedureSeq;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemChooseProcedureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseProcedureFinishedImage, @NonNull TextView chooseProcedureHasGot,
      @NonNull TextView chooseProcedureName, @NonNull TextView chooseProcedurePercent,
      @NonNull TextView chooseProcedureSeq) {
    this.rootView = rootView;
    this.chooseProcedureFinishedImage = chooseProcedureFinishedImage;
    this.chooseProcedureHasGot = chooseProcedureHasGot;
    this.chooseProcedureName = chooseProcedureName;
    this.chooseProcedurePercent = chooseProcedurePercent;
    this.chooseProcedureSeq = chooseProcedureSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemChooseProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it supplies the root's layout params, but attaching is
   * held back and done by addView only when attachToRoot is true. With false, the caller must add
   * the returned root itself.
   */
  @NonNull
  public static ItemChooseProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_choose_procedure, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProcedureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first id not found.
    // For example, if the image is found but choose_procedure_has_got is not, the message names
    // choose_procedure_has_got.
    missingId: {
      id = R.id.choose_procedure_finished_image;
      ImageView chooseProcedureFinishedImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureFinishedImage == null) {
        break missingId;
      }

      id = R.id.choose_procedure_has_got;
      TextView chooseProcedureHasGot = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureHasGot == null) {
        break missingId;
      }

      id = R.id.choose_procedure_name;
      TextView chooseProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureName == null) {
        break missingId;
      }

      id = R.id.choose_procedure_percent;
      TextView chooseProcedurePercent = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedurePercent == null) {
        break missingId;
      }

      id = R.id.choose_procedure_seq;
      TextView chooseProcedureSeq = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureSeq == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemChooseProcedureBinding((ConstraintLayout) rootView,
          chooseProcedureFinishedImage, chooseProcedureHasGot, chooseProcedureName,
          chooseProcedurePercent, chooseProcedureSeq);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
