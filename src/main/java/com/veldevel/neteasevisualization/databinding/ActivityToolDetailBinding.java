/*
 * Gives typed access to the views of the activity_tool_detail layout, including text fields, a
 * nested ConstraintLayout block, three LinearLayout entries, a RecyclerView and the shared
 * toolbar. inflate builds the tree and passes its root to bind, which looks up nineteen required
 * children one after another and constructs the object only if each is found. A missing child ends
 * bind with a NullPointerException naming the first absent id; the toolbar's inner views are
 * checked by CommonToolbarBinding instead. All fields are final, so the references stay fixed for
 * the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityToolDetailBinding implements ViewBinding {
    /**
     * The top of the tree; a second ConstraintLayout, toolDetailBoundDeviceLayout, sits inside it
     * and is kept in a separate field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout toolBindDeviceButton;

    @NonNull
    public final TextView toolCode;

    @NonNull
    public final TextView toolDetailBindDeviceTag;

    @NonNull
    public final TextView toolDetailBoundDeviceCode;

    @NonNull
    public final TextView toolDetailBoundDeviceDate;

    @NonNull
    public final ConstraintLayout toolDetailBoundDeviceLayout;

    @NonNull
    public final TextView toolDetailBoundDeviceName;

    /**
     * Typed as plain View, so the layout may use any view class under tool_detail_divide_0;
     * toolDetailDivide1 works the same way.
     */
    @NonNull
    public final View toolDetailDivide0;

    @NonNull
    public final View toolDetailDivide1;

    @NonNull
    public final CommonToolbarBinding toolDetailToolBar;

    @NonNull
    public final TextView toolModel;

    @NonNull
    public final TextView toolName;

    @NonNull
    public final TextView toolStatus;

    @NonNull
    public final TextView toolType;

    @NonNull
    public final LinearLayout toolUnbindDeviceButton;

    @NonNull
    public final TextView toolUseCount;

    /**
     * Declared as the androidx RecyclerView, so the layout must use that class under
     * tool_use_count_list; the binding only holds the reference and sets nothing up on it.
     */
    @NonNull
    public final RecyclerView toolUseCountList;

    @NonNull
    public final LinearLayout toolUseCountListLayout;

    @NonNull
    public final TextView toolWarehouse;

    /**
     * Called only from bind with references already checked; with twenty arguments, many of them
     * TextViews, the order must match exactly, since a swap still compiles.
     */
    private ActivityToolDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout toolBindDeviceButton, @NonNull TextView toolCode,
            @NonNull TextView toolDetailBindDeviceTag, @NonNull TextView toolDetailBoundDeviceCode,
            @NonNull TextView toolDetailBoundDeviceDate,
            @NonNull ConstraintLayout toolDetailBoundDeviceLayout,
            @NonNull TextView toolDetailBoundDeviceName, @NonNull View toolDetailDivide0,
            @NonNull View toolDetailDivide1, @NonNull CommonToolbarBinding toolDetailToolBar,
            @NonNull TextView toolModel, @NonNull TextView toolName, @NonNull TextView toolStatus,
            @NonNull TextView toolType, @NonNull LinearLayout toolUnbindDeviceButton,
            @NonNull TextView toolUseCount, @NonNull RecyclerView toolUseCountList,
            @NonNull LinearLayout toolUseCountListLayout, @NonNull TextView toolWarehouse) {
        this.rootView = rootView;
        this.toolBindDeviceButton = toolBindDeviceButton;
        this.toolCode = toolCode;
        this.toolDetailBindDeviceTag = toolDetailBindDeviceTag;
        this.toolDetailBoundDeviceCode = toolDetailBoundDeviceCode;
        this.toolDetailBoundDeviceDate = toolDetailBoundDeviceDate;
        this.toolDetailBoundDeviceLayout = toolDetailBoundDeviceLayout;
        this.toolDetailBoundDeviceName = toolDetailBoundDeviceName;
        this.toolDetailDivide0 = toolDetailDivide0;
        this.toolDetailDivide1 = toolDetailDivide1;
        this.toolDetailToolBar = toolDetailToolBar;
        this.toolModel = toolModel;
        this.toolName = toolName;
        this.toolStatus = toolStatus;
        this.toolType = toolType;
        this.toolUnbindDeviceButton = toolUnbindDeviceButton;
        this.toolUseCount = toolUseCount;
        this.toolUseCountList = toolUseCountList;
        this.toolUseCountListLayout = toolUseCountListLayout;
        this.toolWarehouse = toolWarehouse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root for bind; attaching, when
        // asked for, is done by addView next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tool_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field-name order, so a layout missing both tool_status and tool_warehouse
     * reports tool_status: its null check breaks out first and the later lookups never run. A view
     * of the wrong class under a required id fails differently, with ClassCastException at the
     * assignment, because findChildViewById returns the type the local variable expects without
     * checking it.
     */
    @NonNull
    public static ActivityToolDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each search is what lets the code after this block name the failed
        // lookup.
        missingId: {
            id = R.id.tool_bind_device_button;
            LinearLayout toolBindDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceButton == null) {
                break missingId;
            }

            id = R.id.tool_code;
            TextView toolCode = ViewBindings.findChildViewById(rootView, id);
            if (toolCode == null) {
                break missingId;
            }

            id = R.id.tool_detail_bind_device_tag;
            TextView toolDetailBindDeviceTag = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailBindDeviceTag == null) {
                break missingId;
            }

            id = R.id.tool_detail_bound_device_code;
            TextView toolDetailBoundDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailBoundDeviceCode == null) {
                break missingId;
            }

            id = R.id.tool_detail_bound_device_date;
            TextView toolDetailBoundDeviceDate = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailBoundDeviceDate == null) {
                break missingId;
            }

            id = R.id.tool_detail_bound_device_layout;
            // Found by its own id like the others, so it is not mistaken for the root even though
            // both are ConstraintLayouts.
            ConstraintLayout toolDetailBoundDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailBoundDeviceLayout == null) {
                break missingId;
            }

            id = R.id.tool_detail_bound_device_name;
            TextView toolDetailBoundDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailBoundDeviceName == null) {
                break missingId;
            }

            id = R.id.tool_detail_divide_0;
            View toolDetailDivide0 = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailDivide0 == null) {
                break missingId;
            }

            id = R.id.tool_detail_divide_1;
            View toolDetailDivide1 = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailDivide1 == null) {
                break missingId;
            }

            id = R.id.tool_detail_tool_bar;
            View toolDetailToolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolDetailToolBar == null) {
                break missingId;
            }
            // Hands the toolbar subtree to CommonToolbarBinding.bind after the null check;
            // failures inside it pass straight out.
            CommonToolbarBinding binding_toolDetailToolBar = CommonToolbarBinding.bind(toolDetailToolBar);

            id = R.id.tool_model;
            TextView toolModel = ViewBindings.findChildViewById(rootView, id);
            if (toolModel == null) {
                break missingId;
            }

            id = R.id.tool_name;
            TextView toolName = ViewBindings.findChildViewById(rootView, id);
            if (toolName == null) {
                break missingId;
            }

            id = R.id.tool_status;
            TextView toolStatus = ViewBindings.findChildViewById(rootView, id);
            if (toolStatus == null) {
                break missingId;
            }

            id = R.id.tool_type;
            TextView toolType = ViewBindings.findChildViewById(rootView, id);
            if (toolType == null) {
                break missingId;
            }

            id = R.id.tool_unbind_device_button;
            LinearLayout toolUnbindDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (toolUnbindDeviceButton == null) {
                break missingId;
            }

            id = R.id.tool_use_count;
            TextView toolUseCount = ViewBindings.findChildViewById(rootView, id);
            if (toolUseCount == null) {
                break missingId;
            }

            id = R.id.tool_use_count_list;
            RecyclerView toolUseCountList = ViewBindings.findChildViewById(rootView, id);
            if (toolUseCountList == null) {
                break missingId;
            }

            id = R.id.tool_use_count_list_layout;
            LinearLayout toolUseCountListLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolUseCountListLayout == null) {
                break missingId;
            }

            id = R.id.tool_warehouse;
            TextView toolWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (toolWarehouse == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast of rootView throws
            // ClassCastException if bind was given a view whose class is not ConstraintLayout.
            return new ActivityToolDetailBinding((ConstraintLayout) rootView, toolBindDeviceButton,
                    toolCode, toolDetailBindDeviceTag, toolDetailBoundDeviceCode,
                    toolDetailBoundDeviceDate, toolDetailBoundDeviceLayout,
                    toolDetailBoundDeviceName, toolDetailDivide0, toolDetailDivide1,
                    binding_toolDetailToolBar, toolModel, toolName, toolStatus, toolType,
                    toolUnbindDeviceButton, toolUseCount, toolUseCountList, toolUseCountListLayout,
                    toolWarehouse);
        }
        // Only a break reaches here; getResourceName converts the stored id into a name such as
        // one ending in id/tool_warehouse, so the message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
