/*
 * Holds typed references to the six text views of the item_tool layout, whose root is a CardView.
 * inflate builds the view tree and hands it to bind. bind can also wrap a view that was inflated
 * elsewhere, such as a reused list row. Every lookup happens once, in bind, so afterwards callers
 * set the model, name, status, title, type and workshop text through the fields.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemToolBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as CardView so callers can use card-specific
   * methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemToolModel;

  @NonNull
  public final TextView itemToolName;

  @NonNull
  public final TextView itemToolStatus;

  @NonNull
  public final TextView itemToolTitle;

  @NonNull
  public final TextView itemToolType;

  @NonNull
  public final TextView itemToolWorkshop;

  private ItemToolBinding(@NonNull CardView rootView, @NonNull TextView itemToolModel,
      @NonNull TextView itemToolName, @NonNull TextView itemToolStatus,
      @NonNull TextView itemToolTitle, @NonNull TextView itemToolType,
      @NonNull TextView itemToolWorkshop) {
    this.rootView = rootView;
    this.itemToolModel = itemToolModel;
    this.itemToolName = itemToolName;
    this.itemToolStatus = itemToolStatus;
    this.itemToolTitle = itemToolTitle;
    this.itemToolType = itemToolType;
    this.itemToolWorkshop = itemToolWorkshop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment, so the root's layout_
    // attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching is done explicitly below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order and the first null one exits the block. For example, if
    // both the status and title views are missing, id still holds item_tool_status, and that is
    // the only ID reported.
    missingId: {
      id = R.id.item_tool_model;
      TextView itemToolModel = ViewBindings.findChildViewById(rootView, id);
      if (itemToolModel == null) {
        break missingId;
      }

      id = R.id.item_tool_name;
      TextView itemToolName = ViewBindings.findChildViewById(rootView, id);
      if (itemToolName == null) {
        break missingId;
      }

      id = R.id.item_tool_status;
      TextView itemToolStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemToolStatus == null) {
        break missingId;
      }

      id = R.id.item_tool_title;
      TextView itemToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemToolTitle == null) {
        break missingId;
      }

      id = R.id.item_tool_type;
      TextView itemToolType = ViewBindings.findChildViewById(rootView, id);
      if (itemToolType == null) {
        break missingId;
      }

      id = R.id.item_tool_workshop;
      TextView itemToolWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (itemToolWorkshop == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's root element is some other
      // type, even when every child was found.
      return new ItemToolBinding((CardView) rootView, itemToolModel, itemToolName, itemToolStatus,
          itemToolTitle, itemToolType, itemToolWorkshop);
    }
    // Converts the failing numeric ID into its resource name so the exception message shows which
    // view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
