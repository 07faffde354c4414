/*
 * Binds the item_add_dianjian_list layout, which has the same shape as the item_add_baoyang_list
 * binding: a LinearLayout root, two TextViews and two EditTexts. Callers inflate it or pass an
 * existing view to bind. bind looks up the four ids in sequence and either returns a fully
 * populated object or throws for the first id it cannot find.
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

public final class ItemAddDianjianListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkModeTv;

  @NonNull
  public final EditText checkStandardEt;

  /**
   * Must resolve to an EditText. bind assigns the lookup result to that type, so a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView deleteTv;

  private ItemAddDianjianListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkModeTv, @NonNull EditText checkStandardEt,
      @NonNull EditText contentEt, @NonNull TextView deleteTv) {
    this.rootView = rootView;
    this.checkModeTv = checkModeTv;
    this.checkStandardEt = checkStandardEt;
    this.contentEt = contentEt;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDianjianListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDianjianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only shapes layout params; attaching is a separate addView
    // step.
    View root = inflater.inflate(R.layout.item_add_dianjian_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDianjianListBinding bind(@NonNull View rootView) {
    // The id of the current step, which the code after the block reads once a lookup returns null.
    int id;
    missingId: {
      id = R.id.check_mode_tv;
      TextView checkModeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkModeTv == null) {
        break missingId;
      }

      id = R.id.check_standard_et;
      EditText checkStandardEt = ViewBindings.findChildViewById(rootView, id);
      if (checkStandardEt == null) {
        break missingId;
      }

      // Lookup order sets the reported id: if content_et and delete_tv are both missing,
      // content_et is reported.
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      return new ItemAddDianjianListBinding((LinearLayout) rootView, checkModeTv, checkStandardEt,
          contentEt, deleteTv);
    }
    // Throws NullPointerException carrying the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
