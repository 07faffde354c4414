/*
 * Wraps the item_maintain_device layout, a CardView holding twelve identified child views, in an
 * object whose final fields point straight at those children. Both inflate overloads lead into
 * bind, and bind is the only caller of the private constructor, so an instance exists only after
 * every required child has been found. If a child is missing, construction stops with an exception
 * that names its id. Fields are set once, so a binding stays tied to the view tree it was built
 * from; a different tree needs a new bind call.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMaintainDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView maintainDeviceCheckMethod;

  @NonNull
  public final TextView maintainDeviceCheckStandard;

  @NonNull
  public final TextView maintainDeviceDetail;

  /**
   * Typed as plain View because bind looks it up without narrowing it to a widget class, so only
   * View methods are available on it.
   */
  @NonNull
  public final View maintainDeviceLine;

  @NonNull
  public final TextView maintainDevicePass;

  /**
   * The only editable child here; typed text lives in the widget, and the binding keeps no copy of
   * it.
   */
  @NonNull
  public final EditText maintainDeviceRemarkEdit;

  @NonNull
  public final LinearLayout maintainDeviceRemarkLayout;

  @NonNull
  public final ImageView maintainDeviceResultImage;

  @NonNull
  public final TextView maintainDeviceSeq;

  @NonNull
  public final TextView maintainDeviceTitle;

  @NonNull
  public final TextView maintainDeviceUndo;

  @NonNull
  public final TextView maintainDeviceUnpass;

  /**
   * Private so that instances come only from bind, which has null-checked every argument; the
   * constructor itself checks nothing.
   */
  private ItemMaintainDeviceBinding(@NonNull CardView rootView,
      @NonNull TextView maintainDeviceCheckMethod, @NonNull TextView maintainDeviceCheckStandard,
      @NonNull TextView maintainDeviceDetail, @NonNull View maintainDeviceLine,
      @NonNull TextView maintainDevicePass, @NonNull EditText maintainDeviceRemarkEdit,
      @NonNull LinearLayout maintainDeviceRemarkLayout,
      @NonNull ImageView maintainDeviceResultImage, @NonNull TextView maintainDeviceSeq,
      @NonNull TextView maintainDeviceTitle, @NonNull TextView maintainDeviceUndo,
      @NonNull TextView maintainDeviceUnpass) {
    this.rootView = rootView;
    this.maintainDeviceCheckMethod = maintainDeviceCheckMethod;
    this.maintainDeviceCheckStandard = maintainDeviceCheckStandard;
    this.maintainDeviceDetail = maintainDeviceDetail;
    this.maintainDeviceLine = maintainDeviceLine;
    this.maintainDevicePass = maintainDevicePass;
    this.maintainDeviceRemarkEdit = maintainDeviceRemarkEdit;
    this.maintainDeviceRemarkLayout = maintainDeviceRemarkLayout;
    this.maintainDeviceResultImage = maintainDeviceResultImage;
    this.maintainDeviceSeq = maintainDeviceSeq;
    this.maintainDeviceTitle = maintainDeviceTitle;
    this.maintainDeviceUndo = maintainDeviceUndo;
    this.maintainDeviceUnpass = maintainDeviceUnpass;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * container to resolve against, and the caller must attach the view itself.
   */
  @NonNull
  public static ItemMaintainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent. parent
    // only supplies layout params, and attaching happens separately below so that bind receives
    // the right view.
    View root = inflater.inflate(R.layout.item_maintain_device, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in declaration order beneath rootView; findChildViewById searches
   * descendants, not rootView itself. The first null result breaks out of the labelled block. For
   * example, if the title view is absent, id still holds R.id.maintain_device_title at the break,
   * and that name goes into the message.
   */
  @NonNull
  public static ItemMaintainDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a forward jump: full success returns from inside it, so the lines
    // after it run only when some lookup failed.
    missingId: {
      id = R.id.maintain_device_check_method;
      TextView maintainDeviceCheckMethod = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceCheckMethod == null) {
        break missingId;
      }

      id = R.id.maintain_device_check_standard;
      TextView maintainDeviceCheckStandard = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceCheckStandard == null) {
        break missingId;
      }

      id = R.id.maintain_device_detail;
      TextView maintainDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceDetail == null) {
        break missingId;
      }

      id = R.id.maintain_device_line;
      View maintainDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceLine == null) {
        break missingId;
      }

      id = R.id.maintain_device_pass;
      TextView maintainDevicePass = ViewBindings.findChildViewById(rootView, id);
      if (maintainDevicePass == null) {
        break missingId;
      }

      id = R.id.maintain_device_remark_edit;
      EditText maintainDeviceRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceRemarkEdit == null) {
        break missingId;
      }

      id = R.id.maintain_device_remark_layout;
      LinearLayout maintainDeviceRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceRemarkLayout == null) {
        break missingId;
      }

      id = R.id.maintain_device_result_image;
      ImageView maintainDeviceResultImage = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceResultImage == null) {
        break missingId;
      }

      id = R.id.maintain_device_seq;
      TextView maintainDeviceSeq = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceSeq == null) {
        break missingId;
      }

      id = R.id.maintain_device_title;
      TextView maintainDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceTitle == null) {
        break missingId;
      }

      id = R.id.maintain_device_undo;
      TextView maintainDeviceUndo = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceUndo == null) {
        break missingId;
      }

      id = R.id.maintain_device_unpass;
      TextView maintainDeviceUnpass = ViewBindings.findChildViewById(rootView, id);
      if (maintainDeviceUnpass == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even when every child was found.
      return new ItemMaintainDeviceBinding((CardView) rootView, maintainDeviceCheckMethod,
          maintainDeviceCheckStandard, maintainDeviceDetail, maintainDeviceLine, maintainDevicePass,
          maintainDeviceRemarkEdit, maintainDeviceRemarkLayout, maintainDeviceResultImage,
          maintainDeviceSeq, maintainDeviceTitle, maintainDeviceUndo, maintainDeviceUnpass);
    }
    // getResourceName turns the failing int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
