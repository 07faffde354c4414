/*
 * Binds the item_produce_process layout, a ConstraintLayout row, to fourteen typed child
 * references: text fields, containing LinearLayouts, two plain divider views and a
 * CircleProgressBarWithNumber. All creation flows through bind; the inflate overloads build the
 * tree and forward it to bind. bind resolves each id in a fixed order, stops at the first absent
 * one and reports its resource name in a NullPointerException. Only when all fourteen children are
 * present does bind cast the root and call the private constructor, so callers can use every field
 * without null checks. The fields are final, so the binding cannot be repointed after creation,
 * though the views it refers to stay mutable.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

public final class ItemProduceProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView produceProcessCount;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class without a
   * failed cast in bind.
   */
  @NonNull
  public final View produceProcessDashLine1;

  @NonNull
  public final View produceProcessLine;

  @NonNull
  public final TextView produceProcessMaterialCode;

  @NonNull
  public final TextView produceProcessMaterialName;

  @NonNull
  public final LinearLayout produceProcessMaterialNameLayout;

  @NonNull
  public final TextView produceProcessOrderCode;

  @NonNull
  public final LinearLayout produceProcessOrderCodeLayout;

  /**
   * A project widget class. The element with id produce_process_percent must be this class or a
   * subclass.
   */
  @NonNull
  public final CircleProgressBarWithNumber produceProcessPercent;

  @NonNull
  public final TextView produceProcessProduceCode;

  @NonNull
  public final TextView produceProcessRough;

  @NonNull
  public final LinearLayout produceProcessRoughLayout;

  @NonNull
  public final LinearLayout produceProcessStateLayout;

  @NonNull
  public final TextView produceProcessType;

  /**
   * Private so that bind is the only way to construct, which guarantees each argument was checked
   * for null first. After the root, the parameters follow the same order as the lookups in bind.
   */
  private ItemProduceProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView produceProcessCount, @NonNull View produceProcessDashLine1,
      @NonNull View produceProcessLine, @NonNull TextView produceProcessMaterialCode,
      @NonNull TextView produceProcessMaterialName,
      @NonNull LinearLayout produceProcessMaterialNameLayout,
      @NonNull TextView produceProcessOrderCode,
      @NonNull LinearLayout produceProcessOrderCodeLayout,
      @NonNull CircleProgressBarWithNumber produceProcessPercent,
      @NonNull TextView produceProcessProduceCode, @NonNull TextView produceProcessRough,
      @NonNull LinearLayout produceProcessRoughLayout,
      @NonNull LinearLayout produceProcessStateLayout, @NonNull TextView produceProcessType) {
    this.rootView = rootView;
    this.produceProcessCount = produceProcessCount;
    this.produceProcessDashLine1 = produceProcessDashLine1;
    this.produceProcessLine = produceProcessLine;
    this.produceProcessMaterialCode = produceProcessMaterialCode;
    this.produceProcessMaterialName = produceProcessMaterialName;
    this.produceProcessMaterialNameLayout = produceProcessMaterialNameLayout;
    this.produceProcessOrderCode = produceProcessOrderCode;
    this.produceProcessOrderCodeLayout = produceProcessOrderCodeLayout;
    this.produceProcessPercent = produceProcessPercent;
    this.produceProcessProduceCode = produceProcessProduceCode;
    this.produceProcessRough = produceProcessRough;
    this.produceProcessRoughLayout = produceProcessRoughLayout;
    this.produceProcessStateLayout = produceProcessStateLayout;
    this.produceProcessType = produceProcessType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view that inflate created or that bind received, typed as
    // ConstraintLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemProduceProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduceProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. A true value would make the
    // inflater return parent instead of the row, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_produce_process, parent, false);
    if (attachToParent) {
      // Adds the row as the last child of parent. This branch needs a parent to be supplied
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduceProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.produce_process_count;
      TextView produceProcessCount = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessCount == null) {
        break missingId;
      }

      id = R.id.produce_process_dash_line1;
      View produceProcessDashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessDashLine1 == null) {
        break missingId;
      }

      id = R.id.produce_process_line;
      View produceProcessLine = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessLine == null) {
        break missingId;
      }

      id = R.id.produce_process_material_code;
      TextView produceProcessMaterialCode = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessMaterialCode == null) {
        break missingId;
      }

      id = R.id.produce_process_material_name;
      TextView produceProcessMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessMaterialName == null) {
        break missingId;
      }

      id = R.id.produce_process_material_name_layout;
      LinearLayout produceProcessMaterialNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessMaterialNameLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_order_code;
      TextView produceProcessOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessOrderCode == null) {
        break missingId;
      }

      id = R.id.produce_process_order_code_layout;
      LinearLayout produceProcessOrderCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessOrderCodeLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_percent;
      // The generic lookup returns whatever view carries this id, and the assignment casts it to
      // CircleProgressBarWithNumber. A different class in the layout therefore throws
      // ClassCastException here, not a null break.
      CircleProgressBarWithNumber produceProcessPercent = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessPercent == null) {
        break missingId;
      }

      id = R.id.produce_process_produce_code;
      TextView produceProcessProduceCode = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessProduceCode == null) {
        break missingId;
      }

      id = R.id.produce_process_rough;
      TextView produceProcessRough = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessRough == null) {
        break missingId;
      }

      id = R.id.produce_process_rough_layout;
      LinearLayout produceProcessRoughLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessRoughLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_state_layout;
      LinearLayout produceProcessStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessStateLayout == null) {
        break missingId;
      }

      id = R.id.produce_process_type;
      TextView produceProcessType = ViewBindings.findChildViewById(rootView, id);
      if (produceProcessType == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException only for layouts whose children otherwise
      // match.
      return new ItemProduceProcessBinding((ConstraintLayout) rootView, produceProcessCount,
          produceProcessDashLine1, produceProcessLine, produceProcessMaterialCode,
          produceProcessMaterialName, produceProcessMaterialNameLayout, produceProcessOrderCode,
          produceProcessOrderCodeLayout, produceProcessPercent, produceProcessProduceCode,
          produceProcessRough, produceProcessRoughLayout, produceProcessStateLayout,
          produceProcessType);
    }
    // Example: if produce_process_order_code is found but produce_process_order_code_layout is
    // not, id still holds the latter and the message ends with
    // id/produce_process_order_code_layout. Later ids such as produce_process_percent are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
