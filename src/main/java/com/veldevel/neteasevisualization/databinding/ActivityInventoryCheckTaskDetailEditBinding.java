/*
 * Maps the thirteen child views of activity_inventory_check_task_detail_edit, plus its root, onto
 * typed fields. inflate creates the layout and passes the root to bind. bind finds each child by
 * id in alphabetical id order, wraps main_bar in a CommonToolbarBinding, and builds the holder
 * only when every lookup has succeeded. If any lookup fails, it throws a NullPointerException
 * naming the first missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Every public field is final and non-null, fixed once bind returns.
 */
public final class ActivityInventoryCheckTaskDetailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names mirror the layout ids with underscores dropped; names starting with i are kept
   * as they appear in the layout.
   */
  @NonNull
  public final LinearLayout addMaterialListLayout;

  @NonNull
  public final TextView finishNumberText;

  @NonNull
  public final LinearLayout footViewTag;

  @NonNull
  public final LinearLayout headContent;

  @NonNull
  public final TextView iFinishTag;

  @NonNull
  public final ImageView iPositionScan;

  @NonNull
  public final TextView iPositionText;

  @NonNull
  public final ImageView iProduceCodeScan;

  @NonNull
  public final TextView iSaveTag;

  @NonNull
  public final TextView iSubmitTag;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView positionNameText;

  @NonNull
  public final LinearLayout sourceMaterialListLayout;

  /**
   * The arguments must arrive in the same order as the lookups in bind; several share the types
   * LinearLayout, TextView or ImageView, so a swap would still compile but would store views under
   * the wrong names.
   */
  private ActivityInventoryCheckTaskDetailEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addMaterialListLayout, @NonNull TextView finishNumberText,
      @NonNull LinearLayout footViewTag, @NonNull LinearLayout headContent,
      @NonNull TextView iFinishTag, @NonNull ImageView iPositionScan, @NonNull TextView iPositionText,
      @NonNull ImageView iProduceCodeScan, @NonNull TextView iSaveTag, @NonNull TextView iSubmitTag,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView positionNameText,
      @NonNull LinearLayout sourceMaterialListLayout) {
    this.rootView = rootView;
    this.addMaterialListLayout = addMaterialListLayout;
    this.finishNumberText = finishNumberText;
    this.footViewTag = footViewTag;
    this.headContent = headContent;
    this.iFinishTag = iFinishTag;
    this.iPositionScan = iPositionScan;
    this.iPositionText = iPositionText;
    this.iProduceCodeScan = iProduceCodeScan;
    this.iSaveTag = iSaveTag;
    this.iSubmitTag = iSubmitTag;
    this.mainBar = mainBar;
    this.positionNameText = positionNameText;
    this.sourceMaterialListLayout = sourceMaterialListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root carries no parent layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_inventory_check_task_detail_edit, whose ids are the ones bind looks up.
    View root = inflater.inflate(R.layout.activity_inventory_check_task_detail_edit, parent, false);
    // A true flag calls addView on parent, so a parent must be given in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryCheckTaskDetailEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id set to the lookup that failed, so the code after the block reports
    // only that first missing view.
    missingId: {
      id = R.id.add_material_list_layout;
      LinearLayout addMaterialListLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMaterialListLayout == null) {
        break missingId;
      }

      id = R.id.finish_number_text;
      TextView finishNumberText = ViewBindings.findChildViewById(rootView, id);
      if (finishNumberText == null) {
        break missingId;
      }

      id = R.id.foot_view_tag;
      LinearLayout footViewTag = ViewBindings.findChildViewById(rootView, id);
      if (footViewTag == null) {
        break missingId;
      }

      // head_content is also used by ActivityInventoryCheckTaskDetailBinding; each class searches
      // only its own inflated root, so the shared name causes no clash.
      id = R.id.head_content;
      LinearLayout headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.i_finish_tag;
      TextView iFinishTag = ViewBindings.findChildViewById(rootView, id);
      if (iFinishTag == null) {
        break missingId;
      }

      id = R.id.i_position_scan;
      // The assignment casts the found view to ImageView, so a view of another class under
      // i_position_scan throws ClassCastException.
      ImageView iPositionScan = ViewBindings.findChildViewById(rootView, id);
      if (iPositionScan == null) {
        break missingId;
      }

      id = R.id.i_position_text;
      TextView iPositionText = ViewBindings.findChildViewById(rootView, id);
      if (iPositionText == null) {
        break missingId;
      }

      id = R.id.i_produce_code_scan;
      ImageView iProduceCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (iProduceCodeScan == null) {
        break missingId;
      }

      id = R.id.i_save_tag;
      TextView iSaveTag = ViewBindings.findChildViewById(rootView, id);
      if (iSaveTag == null) {
        break missingId;
      }

      id = R.id.i_submit_tag;
      TextView iSubmitTag = ViewBindings.findChildViewById(rootView, id);
      if (iSubmitTag == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar holder is built only once main_bar has been found.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.position_name_text;
      TextView positionNameText = ViewBindings.findChildViewById(rootView, id);
      if (positionNameText == null) {
        break missingId;
      }

      id = R.id.source_material_list_layout;
      LinearLayout sourceMaterialListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceMaterialListLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ActivityInventoryCheckTaskDetailEditBinding((ConstraintLayout) rootView,
          addMaterialListLayout, finishNumberText, footViewTag, headContent, iFinishTag,
          iPositionScan, iPositionText, iProduceCodeScan, iSaveTag, iSubmitTag, binding_mainBar,
          positionNameText, sourceMaterialListLayout);
    }
    // If source_material_list_layout is the only view absent, every earlier lookup succeeds, and
    // the message names id/source_material_list_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
