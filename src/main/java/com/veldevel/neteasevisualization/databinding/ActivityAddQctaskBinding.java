/*
 * Wraps the activity_add_qctask layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Callers start at one of the inflate methods, which inflate the layout and
 * pass its root to bind, or they call bind directly on a root they already hold. bind resolves
 * every view ID the class needs, then returns a new instance holding those views with the root,
 * and throws if any is absent, so a built instance has no null field. The included toolbar is held
 * as its own CommonToolbarBinding rather than as a view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityAddQctaskBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualQuantity;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView foldHeadBtn;

  @NonNull
  public final LinearLayout headInfoView;

  @NonNull
  public final TextView inspectCount;

  /**
   * Holds a nested binding over the included toolbar's views, built from the view found at
   * main_bar, not that view itself.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView procedureInfo;

  @NonNull
  public final RadioButton qcTaskQualified;

  @NonNull
  public final RadioGroup qcTaskRadioGroup;

  @NonNull
  public final RadioButton qcTaskUnqualified;

  @NonNull
  public final TextView qcType;

  @NonNull
  public final LinearLayout quantityView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView revoke;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout topLine;

  @NonNull
  public final TextView unqualifiedQuantity;

  @NonNull
  public final TextView userName;

  /**
   * Only stores its arguments; bind has already checked each for null, which the NonNull markings
   * on the fields depend on.
   */
  private ActivityAddQctaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualQuantity, @NonNull TextView add, @NonNull LinearLayout bottomView,
      @NonNull TextView deviceInfo, @NonNull TextView foldHeadBtn,
      @NonNull LinearLayout headInfoView, @NonNull TextView inspectCount,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull TextView orderCode, @NonNull TextView procedureInfo,
      @NonNull RadioButton qcTaskQualified, @NonNull RadioGroup qcTaskRadioGroup,
      @NonNull RadioButton qcTaskUnqualified, @NonNull TextView qcType,
      @NonNull LinearLayout quantityView, @NonNull RecyclerView recyclerView,
      @NonNull TextView revoke, @NonNull TextView save, @NonNull ImageView scanBtn,
      @NonNull TextView submit, @NonNull LinearLayout topLine,
      @NonNull TextView unqualifiedQuantity, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actualQuantity = actualQuantity;
    this.add = add;
    this.bottomView = bottomView;
    this.deviceInfo = deviceInfo;
    this.foldHeadBtn = foldHeadBtn;
    this.headInfoView = headInfoView;
    this.inspectCount = inspectCount;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.orderCode = orderCode;
    this.procedureInfo = procedureInfo;
    this.qcTaskQualified = qcTaskQualified;
    this.qcTaskRadioGroup = qcTaskRadioGroup;
    this.qcTaskUnqualified = qcTaskUnqualified;
    this.qcType = qcType;
    this.quantityView = quantityView;
    this.recyclerView = recyclerView;
    this.revoke = revoke;
    this.save = save;
    this.scanBtn = scanBtn;
    this.submit = submit;
    this.topLine = topLine;
    this.unqualifiedQuantity = unqualifiedQuantity;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object given to bind, so it is the inflated layout's top view, not any parent it
    // was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityAddQctaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into layout params;
    // the view gets default params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddQctaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_add_qctask. If that layout lacks any ID that bind requires, bind throws.
    View root = inflater.inflate(R.layout.activity_add_qctask, parent, false);
    // The inflate call above always passes false so it returns the layout's own root rather than
    // the parent, and attaching here keeps that root for bind. attachToParent may only be true
    // when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQctaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below; on success
    // the return inside the block means that code is never reached.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID that
      // was not found. With this order, if both add and submit were absent, add is checked first
      // and is the one reported.
      id = R.id.actualQuantity;
      TextView actualQuantity = ViewBindings.findChildViewById(rootView, id);
      if (actualQuantity == null) {
        break missingId;
      }

      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.foldHeadBtn;
      TextView foldHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (foldHeadBtn == null) {
        break missingId;
      }

      id = R.id.headInfoView;
      LinearLayout headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      id = R.id.inspectCount;
      TextView inspectCount = ViewBindings.findChildViewById(rootView, id);
      if (inspectCount == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // Looked up as a plain View because its inner views come from the included layout and are
      // reached through CommonToolbarBinding.bind below.
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.materialInfo;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.procedureInfo;
      TextView procedureInfo = ViewBindings.findChildViewById(rootView, id);
      if (procedureInfo == null) {
        break missingId;
      }

      id = R.id.qcTaskQualified;
      RadioButton qcTaskQualified = ViewBindings.findChildViewById(rootView, id);
      if (qcTaskQualified == null) {
        break missingId;
      }

      id = R.id.qcTaskRadioGroup;
      RadioGroup qcTaskRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (qcTaskRadioGroup == null) {
        break missingId;
      }

      id = R.id.qcTaskUnqualified;
      RadioButton qcTaskUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (qcTaskUnqualified == null) {
        break missingId;
      }

      id = R.id.qcType;
      TextView qcType = ViewBindings.findChildViewById(rootView, id);
      if (qcType == null) {
        break missingId;
      }

      id = R.id.quantityView;
      LinearLayout quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.revoke;
      TextView revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topLine;
      LinearLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.unqualifiedQuantity;
      TextView unqualifiedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedQuantity == null) {
        break missingId;
      }

      // The ID is user_name while the field is userName; the field names follow the IDs in camel
      // case.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, which holds for the root from
      // inflate; a different view passed to bind would throw ClassCastException here even when
      // every ID was found.
      return new ActivityAddQctaskBinding((ConstraintLayout) rootView, actualQuantity, add,
          bottomView, deviceInfo, foldHeadBtn, headInfoView, inspectCount, binding_mainBar,
          materialInfo, orderCode, procedureInfo, qcTaskQualified, qcTaskRadioGroup,
          qcTaskUnqualified, qcType, quantityView, recyclerView, revoke, save, scanBtn, submit,
          topLine, unqualifiedQuantity, userName);
    }
    // getResourceName gives the full name of the missing ID in package:type/entry form, so a
    // missing submit view gives a message ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is what callers see when the layout lacks a view
    // that a field above expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
