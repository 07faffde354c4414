/*
 * Holds typed references to the views of the activity_return_or_get_material layout: a nested
 * toolbar binding, a RecyclerView, an EditText, and several TextViews and LinearLayouts. The
 * inflate overloads create the layout and pass its root to bind. bind looks up seventeen children
 * by id in alphabetical order of their ids, stops at the first one missing and throws with its
 * name. Two names are easy to mix up: the private rootLayout is the ConstraintLayout returned by
 * getRoot, while the public rootView is a LinearLayout child with id root_view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityReturnOrGetMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView finishNumber;

  @NonNull
  public final LinearLayout listView;

  /**
   * A nested binding for the included toolbar, built as soon as main_bar is found; the toolbar's
   * views are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final LinearLayout optionalView;

  @NonNull
  public final TextView planNumber;

  @NonNull
  public final TextView property;

  /**
   * The only editable view in this binding; every other text child is a plain TextView.
   */
  @NonNull
  public final EditText quantity;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout inside the layout, not the binding's root; use getRoot when the top-level view
   * is needed, for example to pass to setContentView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unfinisheNumber;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityReturnOrGetMaterialBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout amountView, @NonNull TextView emptyView, @NonNull TextView finishNumber,
      @NonNull LinearLayout listView, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView material, @NonNull TextView materialInfo,
      @NonNull LinearLayout optionalView, @NonNull TextView planNumber, @NonNull TextView property,
      @NonNull EditText quantity, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView specification, @NonNull TextView submit,
      @NonNull TextView type, @NonNull TextView unfinisheNumber) {
    this.rootLayout = rootLayout;
    this.amountView = amountView;
    this.emptyView = emptyView;
    this.finishNumber = finishNumber;
    this.listView = listView;
    this.mainBar = mainBar;
    this.material = material;
    this.materialInfo = materialInfo;
    this.optionalView = optionalView;
    this.planNumber = planNumber;
    this.property = property;
    this.quantity = quantity;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.specification = specification;
    this.submit = submit;
    this.type = type;
    this.unfinisheNumber = unfinisheNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityReturnOrGetMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOrGetMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attaching false lets the inflater build matching layout params
    // without adding the view; the add is done by hand afterwards, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_return_or_get_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrGetMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block. For example, if every view up to
    // list_view is present but main_bar is missing, id equals R.id.main_bar at the break, that
    // name is reported, and material and the later ids are never searched.
    missingId: {
      id = R.id.amount_view;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.finish_number;
      TextView finishNumber = ViewBindings.findChildViewById(rootView, id);
      if (finishNumber == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups, so a failure inside
      // CommonToolbarBinding.bind surfaces before any later missing id is checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material;
      TextView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.optional_view;
      LinearLayout optionalView = ViewBindings.findChildViewById(rootView, id);
      if (optionalView == null) {
        break missingId;
      }

      id = R.id.plan_number;
      TextView planNumber = ViewBindings.findChildViewById(rootView, id);
      if (planNumber == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the rootView parameter that every
      // lookup in this method searches.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unfinishe_number;
      TextView unfinisheNumber = ViewBindings.findChildViewById(rootView, id);
      if (unfinisheNumber == null) {
        break missingId;
      }

      // The rootView parameter, cast to ConstraintLayout, becomes rootLayout, and rootView_
      // becomes the public rootView field; a root of any other type throws ClassCastException
      // here.
      return new ActivityReturnOrGetMaterialBinding((ConstraintLayout) rootView, amountView,
          emptyView, finishNumber, listView, binding_mainBar, material, materialInfo, optionalView,
          planNumber, property, quantity, recyclerView, rootView_, specification, submit, type,
          unfinisheNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the id left by the last lookup attempted, which is always the one that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
