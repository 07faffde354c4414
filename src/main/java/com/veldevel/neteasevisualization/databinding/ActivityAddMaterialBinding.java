/*
 * Gives typed access to the views of the add_material layout, whose root is a ConstraintLayout.
 * Both inflate overloads end in bind. bind resolves eight required children by id, turns the
 * main_bar child into a CommonToolbarBinding, and passes everything to the private constructor. A
 * child missing from the tree ends binding with a NullPointerException naming it.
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

public final class ActivityAddMaterialBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it as-is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aClearTag;

  /**
   * Typed as ImageView, as are the next two fields. bind's assignment fails with
   * ClassCastException if the layout puts another view type under these ids.
   */
  @NonNull
  public final ImageView aDecodeArrivalText;

  @NonNull
  public final ImageView aMaterialCodeText;

  @NonNull
  public final ImageView aProduceBatchCodeText;

  @NonNull
  public final TextView aSubmitTag;

  @NonNull
  public final LinearLayout addMaterialListLayout;

  @NonNull
  public final LinearLayout footViewTag;

  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private ActivityAddMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aClearTag, @NonNull ImageView aDecodeArrivalText,
      @NonNull ImageView aMaterialCodeText, @NonNull ImageView aProduceBatchCodeText,
      @NonNull TextView aSubmitTag, @NonNull LinearLayout addMaterialListLayout,
      @NonNull LinearLayout footViewTag, @NonNull CommonToolbarBinding mainBar) {
    this.rootView = rootView;
    this.aClearTag = aClearTag;
    this.aDecodeArrivalText = aDecodeArrivalText;
    this.aMaterialCodeText = aMaterialCodeText;
    this.aProduceBatchCodeText = aProduceBatchCodeText;
    this.aSubmitTag = aSubmitTag;
    this.addMaterialListLayout = addMaterialListLayout;
    this.footViewTag = footViewTag;
    this.mainBar = mainBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_add_material, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Only the first id that fails to resolve is reported; the lookups after it are skipped.
      id = R.id.a_clear_tag;
      TextView aClearTag = ViewBindings.findChildViewById(rootView, id);
      if (aClearTag == null) {
        break missingId;
      }

      id = R.id.a_decode_arrival_text;
      ImageView aDecodeArrivalText = ViewBindings.findChildViewById(rootView, id);
      if (aDecodeArrivalText == null) {
        break missingId;
      }

      id = R.id.a_material_code_text;
      ImageView aMaterialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (aMaterialCodeText == null) {
        break missingId;
      }

      id = R.id.a_produce_batch_code_text;
      ImageView aProduceBatchCodeText = ViewBindings.findChildViewById(rootView, id);
      if (aProduceBatchCodeText == null) {
        break missingId;
      }

      id = R.id.a_submit_tag;
      TextView aSubmitTag = ViewBindings.findChildViewById(rootView, id);
      if (aSubmitTag == null) {
        break missingId;
      }

      id = R.id.add_material_list_layout;
      LinearLayout addMaterialListLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMaterialListLayout == null) {
        break missingId;
      }

      id = R.id.foot_view_tag;
      LinearLayout footViewTag = ViewBindings.findChildViewById(rootView, id);
      if (footViewTag == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Toolbar children are resolved by CommonToolbarBinding from the view found under main_bar,
      // not by this method.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      // Reaching this line means all eight lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new ActivityAddMaterialBinding((ConstraintLayout) rootView, aClearTag,
          aDecodeArrivalText, aMaterialCodeText, aProduceBatchCodeText, aSubmitTag,
          addMaterialListLayout, footViewTag, binding_mainBar);
    }
    // Example: with a_submit_tag absent, the first four lookups succeed and id is
    // R.id.a_submit_tag when the break happens. The message then carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
