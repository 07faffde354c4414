/*
 * Binds the fragment_warehouse_output_edit layout to seven typed child views: an inner
 * LinearLayout, an EditText, an ImageView and four TextViews. inflate creates the tree from the
 * layout resource, optionally adds it to a parent, and passes it to bind. bind finds each child by
 * id in a fixed order and wraps them together with the FrameLayout root. The constructor is
 * private and bind returns only after every lookup succeeds, so each public field of a returned
 * instance is non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentWarehouseOutputEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout subContainerLayout;

  @NonNull
  public final EditText tagAmount;

  @NonNull
  public final TextView tagConvertValue;

  @NonNull
  public final ImageView tagScan1;

  @NonNull
  public final TextView tagSelCode;

  @NonNull
  public final TextView tagSelType;

  @NonNull
  public final TextView tagSelUnit;

  private FragmentWarehouseOutputEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout subContainerLayout, @NonNull EditText tagAmount,
      @NonNull TextView tagConvertValue, @NonNull ImageView tagScan1, @NonNull TextView tagSelCode,
      @NonNull TextView tagSelType, @NonNull TextView tagSelUnit) {
    this.rootView = rootView;
    this.subContainerLayout = subContainerLayout;
    this.tagAmount = tagAmount;
    this.tagConvertValue = tagConvertValue;
    this.tagScan1 = tagScan1;
    this.tagSelCode = tagSelCode;
    this.tagSelType = tagSelType;
    this.tagSelUnit = tagSelUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseOutputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseOutputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warehouse_output_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseOutputEditBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first null, and id is reassigned before
    // each one, so it names the failing view. If tag_amount were absent, subContainerLayout would
    // already be found, id would equal R.id.tag_amount, and the message would carry that id's
    // resource name. Later views such as tag_sel_unit would not be searched.
    int id;
    missingId: {
      id = R.id.sub_container_layout;
      LinearLayout subContainerLayout = ViewBindings.findChildViewById(rootView, R.id.sub_container_layout);
      if (subContainerLayout == null) {
        break missingId;
      }

      id = R.id.tag_amount;
      EditText tagAmount = ViewBindings.findChildViewById(rootView, R.id.tag_amount);
      if (tagAmount == null) {
        break missingId;
      }

      id = R.id.tag_convert_value;
      TextView tagConvertValue = ViewBindings.findChildViewById(rootView, R.id.tag_convert_value);
      if (tagConvertValue == null) {
        break missingId;
      }

      id = R.id.tag_scan1;
      ImageView tagScan1 = ViewBindings.findChildViewById(rootView, R.id.tag_scan1);
      if (tagScan1 == null) {
        break missingId;
      }

      id = R.id.tag_sel_code;
      TextView tagSelCode = ViewBindings.findChildViewById(rootView, R.id.tag_sel_code);
      if (tagSelCode == null) {
        break missingId;
      }

      id = R.id.tag_sel_type;
      TextView tagSelType = ViewBindings.findChildViewById(rootView, R.id.tag_sel_type);
      if (tagSelType == null) {
        break missingId;
      }

      id = R.id.tag_sel_unit;
      TextView tagSelUnit = ViewBindings.findChildViewById(rootView, R.id.tag_sel_unit);
      if (tagSelUnit == null) {
        break missingId;
      }

      return new FragmentWarehouseOutputEditBinding((FrameLayout) rootView, subContainerLayout,
          tagAmount, tagConvertValue, tagScan1, tagSelCode, tagSelType, tagSelUnit);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
