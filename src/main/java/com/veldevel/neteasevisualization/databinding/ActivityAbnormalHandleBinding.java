/*
 * Gives typed access to the abnormal-handling layout: a ConstraintLayout root, an add image,
 * event-reason and remark inputs, handle-mode and handler rows, process-mode and user-name labels,
 * a recycler view, an included toolbar, a bottom LinearLayout, and labels btn1 to btn3. inflate
 * produces the tree, and bind resolves all thirteen required children in a fixed order. It then
 * either returns a full binding or throws on the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAbnormalHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final EditText eventReason;

  @NonNull
  public final LinearLayout handleMode;

  @NonNull
  public final LinearLayout handler;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView processMode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView userName;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityAbnormalHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull LinearLayout bottomView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull EditText eventReason,
      @NonNull LinearLayout handleMode, @NonNull LinearLayout handler,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView processMode,
      @NonNull RecyclerView recyclerView, @NonNull EditText remark, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.bottomView = bottomView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.eventReason = eventReason;
    this.handleMode = handleMode;
    this.handler = handler;
    this.mainBar = mainBar;
    this.processMode = processMode;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAbnormalHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of the parent; it is
    // attached afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_abnormal_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree; rootView must be this layout's ConstraintLayout root
   * or the final cast throws.
   */
  @NonNull
  public static ActivityAbnormalHandleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first failing one breaks out with id still set to it,
    // skipping the constructor.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.event_reason;
      EditText eventReason = ViewBindings.findChildViewById(rootView, id);
      if (eventReason == null) {
        break missingId;
      }

      id = R.id.handle_mode;
      LinearLayout handleMode = ViewBindings.findChildViewById(rootView, id);
      if (handleMode == null) {
        break missingId;
      }

      id = R.id.handler;
      LinearLayout handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      // The toolbar's include root is fetched as a View and handed to CommonToolbarBinding.bind,
      // so this binding exposes the toolbar through its nested binding.
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.process_mode;
      TextView processMode = ViewBindings.findChildViewById(rootView, id);
      if (processMode == null) {
        break missingId;
      }

      // The lookup's generic result is cast to RecyclerView on assignment, so a different view
      // type under this id fails with ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only reached when all thirteen children were found.
      return new ActivityAbnormalHandleBinding((ConstraintLayout) rootView, addImg, bottomView,
          btn1, btn2, btn3, eventReason, handleMode, handler, binding_mainBar, processMode,
          recyclerView, remark, userName);
    }
    // Example: if add_img and remark are both absent, add_img is checked first, so only it is
    // named, as package:id/add_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
