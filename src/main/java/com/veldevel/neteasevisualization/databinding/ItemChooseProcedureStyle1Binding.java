/*
 * Wraps the item_choose_procedure_style1 layout, whose LinearLayout root is exposed twice,
 * privately through getRoot and publicly as rootView2, along with five TextViews. The inflate
 * overloads create the view tree and pass it to bind. bind resolves each TextView by id in a fixed
 * order. It either returns a fully populated instance or throws, naming the first view it could
 * not find.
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

public final class ItemChooseProcedureStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseProcedureName;

  @NonNull
  public final TextView chooseProcedurePercent;

  @NonNull
  public final TextView chooseProcedureSeq;

  /**
   * Holds the same object as rootView, so callers get the root without going through getRoot.
   */
  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTag2;

  /**
   * bind passes the same root for rootView and rootView2.
   */
  private ItemChooseProcedureStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseProcedureName, @NonNull TextView chooseProcedurePercent,
      @NonNull TextView chooseProcedureSeq, @NonNull LinearLayout rootView2,
      @NonNull TextView textTag, @NonNull TextView textTag2) {
    this.rootView = rootView;
    this.chooseProcedureName = chooseProcedureName;
    this.chooseProcedurePercent = chooseProcedurePercent;
    this.chooseProcedureSeq = chooseProcedureSeq;
    this.rootView2 = rootView2;
    this.textTag = textTag;
    this.textTag2 = textTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProcedureStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseProcedureStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_choose_procedure_style1, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProcedureStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order name, percent, seq, text_tag, text_tag2. The first null result ends
    // the block with id still set to it, so a layout missing both tags reports text_tag.
    missingId: {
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

      // This is the root itself, not a child lookup, so it needs no null check and leaves id
      // unchanged. A non-LinearLayout root fails here with ClassCastException, before the two tag
      // lookups run.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      return new ItemChooseProcedureStyle1Binding((LinearLayout) rootView, chooseProcedureName,
          chooseProcedurePercent, chooseProcedureSeq, rootView2, textTag, textTag2);
    }
    // Turns the numeric id left by the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
