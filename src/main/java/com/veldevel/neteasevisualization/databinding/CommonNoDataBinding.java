/*
 * Binds the common_no_data layout, a LinearLayout root with one TextView of id no_data_text.
 * inflate builds the tree and bind checks for that single child, throwing if it is absent, so
 * noDataText is always set.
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

public final class CommonNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataText;

  private CommonNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoDataBinding bind(@NonNull View rootView) {
    // With only one child to find, no labelled block is needed and the id is used directly.
    TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.no_data_text);
    if (noDataText == null) {
      // The resource name is looked up only on this failure path, so a successful bind never
      // touches Resources.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.no_data_text)));
    }

    // The root must be a LinearLayout for this cast.
    return new CommonNoDataBinding((LinearLayout) rootView, noDataText);
  }
}
