/*
 * Binds the item_tool_use_with_line layout, which has a ConstraintLayout root. It uses the same
 * four view IDs, field names and field types as the item_tool_use binding, so code that fills one
 * binding can fill the other with identical field accesses. inflate builds the tree and calls
 * bind, which resolves the count, count-layout, device-code and order-code views in that order.
 * bind throws a NullPointerException naming the first ID it cannot find, so the two layouts must
 * both keep these IDs.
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

public final class ItemToolUseWithLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolUseCount;

  /**
   * The LinearLayout around the count text. Its ID must resolve to a LinearLayout in this layout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout toolUseCountLayout;

  @NonNull
  public final TextView toolUseDeviceCode;

  @NonNull
  public final TextView toolUseOrderCode;

  private ItemToolUseWithLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toolUseCount, @NonNull LinearLayout toolUseCountLayout,
      @NonNull TextView toolUseDeviceCode, @NonNull TextView toolUseOrderCode) {
    this.rootView = rootView;
    this.toolUseCount = toolUseCount;
    this.toolUseCountLayout = toolUseCountLayout;
    this.toolUseDeviceCode = toolUseDeviceCode;
    this.toolUseOrderCode = toolUseOrderCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolUseWithLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout parameters from the XML root are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolUseWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_tool_use_with_line rather than item_tool_use. This layout name is the only
    // thing in this code that separates the two bindings.
    View root = inflater.inflate(R.layout.item_tool_use_with_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolUseWithLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first missing view, and id still holds that ID when control leaves the
      // block.
      id = R.id.tool_use_count;
      TextView toolUseCount = ViewBindings.findChildViewById(rootView, id);
      if (toolUseCount == null) {
        break missingId;
      }

      id = R.id.tool_use_count_layout;
      LinearLayout toolUseCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolUseCountLayout == null) {
        break missingId;
      }

      id = R.id.tool_use_device_code;
      TextView toolUseDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (toolUseDeviceCode == null) {
        break missingId;
      }

      id = R.id.tool_use_order_code;
      TextView toolUseOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (toolUseOrderCode == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemToolUseWithLineBinding((ConstraintLayout) rootView, toolUseCount,
          toolUseCountLayout, toolUseDeviceCode, toolUseOrderCode);
    }
    // Produces the readable resource name of the missing view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
