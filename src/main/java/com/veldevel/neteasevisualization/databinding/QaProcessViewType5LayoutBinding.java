/*
 * Binds a LinearLayout-rooted form layout holding an image, two RadioGroups with four
 * RadioButtons, two EditTexts and two TextViews. bind resolves all eleven children in a fixed
 * order and constructs the holder only if each is found. The inflate overloads inflate the layout
 * and then delegate to bind, so instances are complete whichever route is used. The radio buttons
 * are resolved directly rather than through their groups, giving callers both the group and the
 * individual buttons without further lookups.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class QaProcessViewType5LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioButton no1;

  @NonNull
  public final EditText orderCode;

  @NonNull
  public final TextView person;

  /**
   * Held alongside the individual buttons so that code can read or set the checked state on the
   * group while still reaching each button by field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RadioButton yes;

  @NonNull
  public final RadioButton yes1;

  private QaProcessViewType5LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RadioButton no, @NonNull RadioButton no1, @NonNull EditText orderCode,
      @NonNull TextView person, @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup1,
      @NonNull EditText remark, @NonNull TextView submit, @NonNull RadioButton yes,
      @NonNull RadioButton yes1) {
    this.rootView = rootView;
    this.image = image;
    this.no = no;
    this.no1 = no1;
    this.orderCode = orderCode;
    this.person = person;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.remark = remark;
    this.submit = submit;
    this.yes = yes;
    this.yes1 = yes1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaProcessViewType5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters and returns the layout's own root
    // because attach is false. Attaching is done afterwards by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qa_process_view_type5_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType5LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in ascending id-name order: image, no, no1, orderCode, person, radio_group,
      // radio_group1, remark, submit, yes, yes1. When several are absent, the earliest in that
      // order is reported; a layout lacking both orderCode and yes1 fails naming orderCode only.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no1;
      RadioButton no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.orderCode;
      EditText orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The lookup searches below the root rather than only its direct children, so views nested
      // inside groups or other containers are still found by their ids.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes1;
      RadioButton yes1 = ViewBindings.findChildViewById(rootView, id);
      if (yes1 == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (four RadioButtons, two RadioGroups,
      // two EditTexts), so the compiler would not catch a swapped pair. The order here must match
      // the constructor's parameter list.
      return new QaProcessViewType5LayoutBinding((LinearLayout) rootView, image, no, no1, orderCode,
          person, radioGroup, radioGroup1, remark, submit, yes, yes1);
    }
    // Reached only by a break, with id holding the child that was not found; getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
