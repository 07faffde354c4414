/*
 * Caches the views of the item_tool_use layout, whose root is a ConstraintLayout: the count,
 * device-code and order-code text views and the LinearLayout that holds the count. inflate creates
 * the tree and passes it to bind, and bind can also wrap an existing view such as a reused row.
 * bind resolves the four children in a fixed order and throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemToolUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolUseCount;

  /**
   * A container distinct from toolUseCount, so a caller can change the whole count area, for
   * example its visibility, through this field rather than through the text view alone.
   */
  @NonNull
  public final LinearLayout toolUseCountLayout;

  @NonNull
  public final TextView toolUseDeviceCode;

  @NonNull
  public final TextView toolUseOrderCode;

  private ItemToolUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolUseCount,
      @NonNull LinearLayout toolUseCountLayout, @NonNull TextView toolUseDeviceCode,
      @NonNull TextView toolUseOrderCode) {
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
  public static ItemToolUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation and adds the view by hand afterwards. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tool_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding the ID that was missing, and the code after
    // the block reports that ID.
    missingId: {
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

      // The ConstraintLayout cast throws ClassCastException if the root of item_tool_use is any
      // other view type.
      return new ItemToolUseBinding((ConstraintLayout) rootView, toolUseCount, toolUseCountLayout,
          toolUseDeviceCode, toolUseOrderCode);
    }
    // Looks up the resource name of the missing ID and includes it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
