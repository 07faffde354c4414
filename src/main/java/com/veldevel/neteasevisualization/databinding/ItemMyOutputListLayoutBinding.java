/*
 * Binds the item_my_output_list_layout row. Its outer LinearLayout is exposed both through getRoot
 * and through the public field rootView, alongside eight text views named text1 to text8. inflate
 * builds the tree and passes it to bind, which casts the root once, looks up the eight children in
 * order and throws with the resource name of the first one missing. Only a fully resolved set
 * reaches the private constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMyOutputListLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it differs from the public rootView field only by name, since bind passes the
   * same object for both.
   */
  private final LinearLayout rootView_;

  /**
   * Public field for the outer layout; it refers to the same LinearLayout that getRoot returns.
   */
  public final LinearLayout rootView;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final TextView text8;

  private ItemMyOutputListLayoutBinding(LinearLayout rootView_, LinearLayout rootView,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6, TextView text7, TextView text8) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static ItemMyOutputListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyOutputListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching is left to the following
    // check, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_output_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyOutputListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any missing child could be reported.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same bound view, so the getRoot field and the
      // public rootView field end up referring to one object.
      return new ItemMyOutputListLayoutBinding((LinearLayout) rootView, rootView_, text1, text2,
          text3, text4, text5, text6, text7, text8);
    }
    // id holds the last id assigned before the break; for example, when text5 is absent, text1 to
    // text4 were found and the message names text5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
