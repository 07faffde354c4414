/*
 * Binds the item_my_performance_list_layout row: the outer LinearLayout, exposed through getRoot
 * and again as the public rootView field, plus four text views, text1 to text4. bind casts the
 * root, resolves the four children in order and throws with the name of the first one missing;
 * inflate only creates the tree and delegates to bind.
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

public final class ItemMyPerformanceListLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same LinearLayout here and in rootView.
   */
  private final LinearLayout rootView_;

  public final LinearLayout rootView;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  private ItemMyPerformanceListLayoutBinding(LinearLayout rootView_, LinearLayout rootView,
      TextView text1, TextView text2, TextView text3, TextView text4) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static ItemMyPerformanceListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyPerformanceListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the next step, which requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_my_performance_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyPerformanceListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view message.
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

      // The same view is passed twice, once for the getRoot field and once for the public rootView
      // field.
      return new ItemMyPerformanceListLayoutBinding((LinearLayout) rootView, rootView_, text1, text2,
          text3, text4);
    }
    // Only reached after a break; id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
