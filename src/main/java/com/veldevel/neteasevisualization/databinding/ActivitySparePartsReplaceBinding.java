/*
 * Connects the activity_spare_parts_replace layout to typed fields for a form of text, input and
 * image views. inflate produces the tree, and bind walks twelve ids in alphabetical order of field
 * name, from code to use_site, checking each for null before moving on. The toolbar include is
 * turned into a CommonToolbarBinding and everything is handed to the private constructor. The
 * first absent id is reported by name in a NullPointerException.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for the activity_spare_parts_replace layout with twelve views. quantity is an EditText
 * and the two scan views are ImageViews, while the rest are TextViews.
 */
public final class ActivitySparePartsReplaceBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceScan;

  @NonNull
  public final TextView executor;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView name;

  /**
   * The only EditText here. bind demands an EditText under quantity, and a plain TextView there
   * would fail the assignment with ClassCastException.
   */
  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView replaceDate;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView useSite;

  /**
   * Takes the root and the twelve views in bind's lookup order. The constructor checks nothing and
   * relies on bind to have found each view.
   */
  private ActivitySparePartsReplaceBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView deviceCode, @NonNull TextView deviceName, @NonNull ImageView deviceScan,
      @NonNull TextView executor, @NonNull CommonToolbarBinding mainBar, @NonNull TextView name,
      @NonNull EditText quantity, @NonNull TextView replaceDate, @NonNull ImageView scan,
      @NonNull TextView submit, @NonNull TextView useSite) {
    this.rootView = rootView;
    this.code = code;
    this.deviceCode = deviceCode;
    this.deviceName = deviceName;
    this.deviceScan = deviceScan;
    this.executor = executor;
    this.mainBar = mainBar;
    this.name = name;
    this.quantity = quantity;
    this.replaceDate = replaceDate;
    this.scan = scan;
    this.submit = submit;
    this.useSite = useSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparePartsReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's top view that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_spare_parts_replace, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsReplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If executor is absent, main_bar onward is never searched and
    // the error names executor.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.device_code;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_scan;
      // The generic lookup adopts the ImageView type, so a different view class at device_scan
      // raises ClassCastException rather than a missing-view error.
      ImageView deviceScan = ViewBindings.findChildViewById(rootView, id);
      if (deviceScan == null) {
        break missingId;
      }

      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Sets up the nested toolbar binding from the include's root as soon as that root is found.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.replace_date;
      TextView replaceDate = ViewBindings.findChildViewById(rootView, id);
      if (replaceDate == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.use_site;
      TextView useSite = ViewBindings.findChildViewById(rootView, id);
      if (useSite == null) {
        break missingId;
      }

      return new ActivitySparePartsReplaceBinding((LinearLayout) rootView, code, deviceCode,
          deviceName, deviceScan, executor, binding_mainBar, name, quantity, replaceDate, scan,
          submit, useSite);
    }
    // getResourceName yields the package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
