/*
 * Binds the include_searchbar layout, a LinearLayout root with a single required EditText found by
 * id. inflate creates the tree and calls bind, which returns an instance or throws when the
 * EditText is absent.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class IncludeSearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchTv;

  private IncludeSearchbarBinding(@NonNull LinearLayout rootView, @NonNull EditText searchTv) {
    this.rootView = rootView;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters to the inflater; addView attaches the root on
   * request and requires a non-null parent.
   */
  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchbarBinding bind(@NonNull View rootView) {
    // With a single required child, id is set once, so a missing search_tv always produces a
    // message naming it. The cast to LinearLayout happens only after the EditText is found.
    int id;
    missingId: {
      id = R.id.search_tv;
      EditText searchTv = ViewBindings.findChildViewById(rootView, R.id.search_tv);
      if (searchTv == null) {
        break missingId;
      }

      return new IncludeSearchbarBinding((LinearLayout) rootView, searchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
