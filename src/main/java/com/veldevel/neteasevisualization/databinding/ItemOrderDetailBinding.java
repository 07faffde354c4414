/*
 * Binds a CardView from item_order_detail to fourteen typed child references: eleven TextViews, a
 * plain View, a CircleProgressBarWithNumber and a LinearLayout. The inflate overloads load the
 * layout and hand the card to bind, and bind can also be called on a card inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null field.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView orderDetailProcessBtn;

  /**
   * This is typed only as View, so any view class under rpd_line is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View rpdLine;

  @NonNull
  public final TextView rpdMaterialCode;

  @NonNull
  public final TextView rpdMaterialModel;

  @NonNull
  public final TextView rpdMaterialModelTag;

  @NonNull
  public final TextView rpdMaterialName;

  @NonNull
  public final TextView rpdMaterialNameTag;

  @NonNull
  public final TextView rpdMaterialSelf;

  @NonNull
  public final TextView rpdMaterialSelfTag;

  @NonNull
  public final TextView rpdNumber;

  /**
   * bind casts the found view to this type, so a different widget class under rpd_progress fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleProgressBarWithNumber rpdProgress;

  @NonNull
  public final TextView rpdRoughNumber;

  @NonNull
  public final TextView rpdState;

  @NonNull
  public final LinearLayout rpdStateLayout;

  /**
   * The constructor is private, and bind is its only caller. bind passes views it has already
   * checked for null.
   */
  private ItemOrderDetailBinding(@NonNull CardView rootView,
      @NonNull TextView orderDetailProcessBtn, @NonNull View rpdLine,
      @NonNull TextView rpdMaterialCode, @NonNull TextView rpdMaterialModel,
      @NonNull TextView rpdMaterialModelTag, @NonNull TextView rpdMaterialName,
      @NonNull TextView rpdMaterialNameTag, @NonNull TextView rpdMaterialSelf,
      @NonNull TextView rpdMaterialSelfTag, @NonNull TextView rpdNumber,
      @NonNull CircleProgressBarWithNumber rpdProgress, @NonNull TextView rpdRoughNumber,
      @NonNull TextView rpdState, @NonNull LinearLayout rpdStateLayout) {
    this.rootView = rootView;
    this.orderDetailProcessBtn = orderDetailProcessBtn;
    this.rpdLine = rpdLine;
    this.rpdMaterialCode = rpdMaterialCode;
    this.rpdMaterialModel = rpdMaterialModel;
    this.rpdMaterialModelTag = rpdMaterialModelTag;
    this.rpdMaterialName = rpdMaterialName;
    this.rpdMaterialNameTag = rpdMaterialNameTag;
    this.rpdMaterialSelf = rpdMaterialSelf;
    this.rpdMaterialSelfTag = rpdMaterialSelfTag;
    this.rpdNumber = rpdNumber;
    this.rpdProgress = rpdProgress;
    this.rpdRoughNumber = rpdRoughNumber;
    this.rpdState = rpdState;
    this.rpdStateLayout = rpdStateLayout;
  }

  /**
   * Returns CardView, which is narrower than the View type declared by ViewBinding, so callers get
   * card methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the card is not in any hierarchy until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below, so the method always
    // returns the card rather than the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup stops the rest. For example, a layout missing both rpd_line and
    // rpd_state reports rpd_line, because rpd_line is looked up second and rpd_state thirteenth.
    missingId: {
      id = R.id.order_detail_process_btn;
      TextView orderDetailProcessBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProcessBtn == null) {
        break missingId;
      }

      id = R.id.rpd_line;
      View rpdLine = ViewBindings.findChildViewById(rootView, id);
      if (rpdLine == null) {
        break missingId;
      }

      id = R.id.rpd_material_code;
      TextView rpdMaterialCode = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialCode == null) {
        break missingId;
      }

      id = R.id.rpd_material_model;
      TextView rpdMaterialModel = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialModel == null) {
        break missingId;
      }

      id = R.id.rpd_material_model_tag;
      TextView rpdMaterialModelTag = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialModelTag == null) {
        break missingId;
      }

      id = R.id.rpd_material_name;
      TextView rpdMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialName == null) {
        break missingId;
      }

      id = R.id.rpd_material_name_tag;
      TextView rpdMaterialNameTag = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialNameTag == null) {
        break missingId;
      }

      id = R.id.rpd_material_self;
      TextView rpdMaterialSelf = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialSelf == null) {
        break missingId;
      }

      id = R.id.rpd_material_self_tag;
      TextView rpdMaterialSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (rpdMaterialSelfTag == null) {
        break missingId;
      }

      id = R.id.rpd_number;
      TextView rpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (rpdNumber == null) {
        break missingId;
      }

      id = R.id.rpd_progress;
      // A view with this id that is not a CircleProgressBarWithNumber throws ClassCastException on
      // this line.
      CircleProgressBarWithNumber rpdProgress = ViewBindings.findChildViewById(rootView, id);
      if (rpdProgress == null) {
        break missingId;
      }

      id = R.id.rpd_rough_number;
      TextView rpdRoughNumber = ViewBindings.findChildViewById(rootView, id);
      if (rpdRoughNumber == null) {
        break missingId;
      }

      id = R.id.rpd_state;
      TextView rpdState = ViewBindings.findChildViewById(rootView, id);
      if (rpdState == null) {
        break missingId;
      }

      id = R.id.rpd_state_layout;
      LinearLayout rpdStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rpdStateLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root element must be a CardView or
      // this throws ClassCastException.
      return new ItemOrderDetailBinding((CardView) rootView, orderDetailProcessBtn, rpdLine,
          rpdMaterialCode, rpdMaterialModel, rpdMaterialModelTag, rpdMaterialName,
          rpdMaterialNameTag, rpdMaterialSelf, rpdMaterialSelfTag, rpdNumber, rpdProgress,
          rpdRoughNumber, rpdState, rpdStateLayout);
    }
    // id is left at the id whose lookup failed, and its resource name becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
