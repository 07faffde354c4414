/*
 * Binds the include_searchbar_and_scan layout, a LinearLayout root holding an ImageView and an
 * EditText found by id. inflate creates the tree from the layout resource and hands it to bind.
 * bind returns an instance only when both children exist, so callers can use both fields without
 * null checks.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class IncludeSearchbarAndScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final EditText searchTv;

  private IncludeSearchbarAndScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scanBtn, @NonNull EditText searchTv) {
    this.rootView = rootView;
    this.scanBtn = scanBtn;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchbarAndScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout parameters only; attachment happens through addView when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static IncludeSearchbarAndScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_searchbar_and_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchbarAndScanBinding bind(@NonNull View rootView) {
    // search_tv is looked up only after scan_btn is found, so when both are missing the exception
    // names scan_btn. The LinearLayout cast runs only after both lookups succeed.
    int id;
    missingId: {
      id = R.id.scan_btn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, R.id.scan_btn);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.search_tv;
      EditText searchTv = ViewBindings.findChildViewById(rootView, R.id.search_tv);
      if (searchTv == null) {
        break missingId;
      }

      return new IncludeSearchbarAndScanBinding((LinearLayout) rootView, scanBtn, searchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
