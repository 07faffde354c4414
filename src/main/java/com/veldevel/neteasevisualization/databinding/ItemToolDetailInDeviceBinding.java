/*
 * Binds the item_tool_detail_in_device layout, which has a CardView root, to typed fields for its
 * code, date, name and order-code text views and for a LinearLayout with the unbind-device ID.
 * inflate creates the views and delegates to bind. bind resolves all five children and throws a
 * NullPointerException naming the first ID it cannot find. The returned object only caches
 * references, so it stays valid only as long as the same view tree is in use.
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

public final class ItemToolDetailInDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView. There is no setter, so the binding is tied to a single root
   * for its whole life.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView toolDetailCode;

  @NonNull
  public final TextView toolDetailDate;

  @NonNull
  public final TextView toolDetailName;

  @NonNull
  public final TextView toolDetailOrderCode;

  /**
   * Declared as a LinearLayout, so the view carrying this ID must be a LinearLayout. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout toolDetailUnbindDevice;

  private ItemToolDetailInDeviceBinding(@NonNull CardView rootView,
      @NonNull TextView toolDetailCode, @NonNull TextView toolDetailDate,
      @NonNull TextView toolDetailName, @NonNull TextView toolDetailOrderCode,
      @NonNull LinearLayout toolDetailUnbindDevice) {
    this.rootView = rootView;
    this.toolDetailCode = toolDetailCode;
    this.toolDetailDate = toolDetailDate;
    this.toolDetailName = toolDetailName;
    this.toolDetailOrderCode = toolDetailOrderCode;
    this.toolDetailUnbindDevice = toolDetailUnbindDevice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolDetailInDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, which leaves it to the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolDetailInDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. When attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_tool_detail_in_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolDetailInDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on a break it identifies exactly the child that was
    // not found.
    missingId: {
      id = R.id.tool_detail_code;
      TextView toolDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (toolDetailCode == null) {
        break missingId;
      }

      id = R.id.tool_detail_date;
      TextView toolDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (toolDetailDate == null) {
        break missingId;
      }

      id = R.id.tool_detail_name;
      TextView toolDetailName = ViewBindings.findChildViewById(rootView, id);
      if (toolDetailName == null) {
        break missingId;
      }

      id = R.id.tool_detail_order_code;
      TextView toolDetailOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (toolDetailOrderCode == null) {
        break missingId;
      }

      id = R.id.tool_detail_unbind_device;
      LinearLayout toolDetailUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (toolDetailUnbindDevice == null) {
        break missingId;
      }

      // All children were found at this point. The remaining failure is a ClassCastException if
      // the root is not a CardView.
      return new ItemToolDetailInDeviceBinding((CardView) rootView, toolDetailCode, toolDetailDate,
          toolDetailName, toolDetailOrderCode, toolDetailUnbindDevice);
    }
    // Turns the numeric ID left by the failed lookup into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
