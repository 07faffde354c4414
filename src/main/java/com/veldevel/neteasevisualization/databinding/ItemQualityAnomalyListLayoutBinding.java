/*
 * Binds the item view tree from R.layout.item_quality_anomaly_list_layout: a LinearLayout root
 * with eighteen TextViews, each exposed as a final field. Both inflate overloads create the tree
 * and hand its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up the eighteen ids in a fixed order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemQualityAnomalyListLayoutBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abnormalDescription;

  @NonNull
  public final TextView bizCode;

  @NonNull
  public final TextView createPerson;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  @NonNull
  public final TextView qty3;

  @NonNull
  public final TextView qty4;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView supplier;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView updateTime;

  private ItemQualityAnomalyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abnormalDescription, @NonNull TextView bizCode,
      @NonNull TextView createPerson, @NonNull TextView createTime, @NonNull TextView issue,
      @NonNull TextView materialInfo, @NonNull TextView orderCode, @NonNull TextView person,
      @NonNull TextView place, @NonNull TextView qty1, @NonNull TextView qty2,
      @NonNull TextView qty3, @NonNull TextView qty4, @NonNull TextView specification,
      @NonNull TextView state, @NonNull TextView supplier, @NonNull TextView time,
      @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.abnormalDescription = abnormalDescription;
    this.bizCode = bizCode;
    this.createPerson = createPerson;
    this.createTime = createTime;
    this.issue = issue;
    this.materialInfo = materialInfo;
    this.orderCode = orderCode;
    this.person = person;
    this.place = place;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.specification = specification;
    this.state = state;
    this.supplier = supplier;
    this.time = time;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityAnomalyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityAnomalyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attaching lets the root receive layout params suited to
    // that parent without being added yet. The addView below then attaches it only on request. A
    // true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_quality_anomaly_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityAnomalyListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with a single break and
    // land on the exception code. The return inside is reached only when all eighteen lookups
    // found a view.
    missingId: {
      // Ids are searched in alphabetical order of their names, from abnormal_description to
      // update_time. That order decides which id is reported when more than one view is absent.
      id = R.id.abnormal_description;
      // findChildViewById is generic. A view of a different class under this id fails with a
      // ClassCastException at this assignment, not with the missing-view exception.
      TextView abnormalDescription = ViewBindings.findChildViewById(rootView, id);
      if (abnormalDescription == null) {
        break missingId;
      }

      id = R.id.biz_code;
      TextView bizCode = ViewBindings.findChildViewById(rootView, id);
      if (bizCode == null) {
        break missingId;
      }

      id = R.id.create_person;
      TextView createPerson = ViewBindings.findChildViewById(rootView, id);
      if (createPerson == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // The four qty views are separate ids and each one is required. If qty3 is absent, for
      // example, the search stops there, and qty4, specification and every later id are never
      // looked up.
      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.qty2;
      TextView qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      id = R.id.qty3;
      TextView qty3 = ViewBindings.findChildViewById(rootView, id);
      if (qty3 == null) {
        break missingId;
      }

      id = R.id.qty4;
      TextView qty4 = ViewBindings.findChildViewById(rootView, id);
      if (qty4 == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout itself. A different root
      // class throws a ClassCastException here, after all eighteen lookups have passed.
      return new ItemQualityAnomalyListLayoutBinding((LinearLayout) rootView, abnormalDescription,
          bizCode, createPerson, createTime, issue, materialInfo, orderCode, person, place, qty1,
          qty2, qty3, qty4, specification, state, supplier, time, updateTime);
    }
    // id still holds the id that broke out of the block. For example, if every view through place
    // is found but qty1 is not, the message names qty1. getResourceName supplies its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
