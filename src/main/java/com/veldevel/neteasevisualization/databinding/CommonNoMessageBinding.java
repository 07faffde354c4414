/*
 * Binds the common_no_message layout, a LinearLayout root with a single TextView looked up by the
 * id no_data_text, the same id CommonNoDataBinding uses. inflate creates the tree and passes it to
 * bind, which throws when that TextView is missing.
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

public final class CommonNoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataText;

  private CommonNoMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoMessageBinding bind(@NonNull View rootView) {
    // The id searched is no_data_text, so this layout's TextView must use that id for the binding
    // to succeed.
    TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.no_data_text);
    if (noDataText == null) {
      // Resources are consulted only to name the id in the error.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.no_data_text)));
    }

    // Needs the root to be a LinearLayout; only the child was checked above.
    return new CommonNoMessageBinding((LinearLayout) rootView, noDataText);
  }
}
