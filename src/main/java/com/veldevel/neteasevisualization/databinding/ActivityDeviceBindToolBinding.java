/*
 * Binds the device and tool binding screen's layout to typed public fields: TextViews, arrow
 * ImageViews, three plain divider Views and a nested toolbar binding. The inflate methods inflate
 * the layout and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up thirteen ids in a fixed order. It throws a NullPointerException naming the first
 * id that has no matching view, and otherwise builds the binding through the private constructor,
 * which stores each view once.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Only bind can create instances, because the constructor is private. All fields are final, so
 * they cannot be reassigned after binding.
 */
public final class ActivityDeviceBindToolBinding implements ViewBinding {
    /**
     * Kept as a ConstraintLayout because bind casts the given root to that type. getRoot returns
     * it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceBindToolCode;

    @NonNull
    public final ImageView deviceBindToolCodeArrow;

    @NonNull
    public final TextView deviceBindToolCodeTag;

    @NonNull
    public final TextView deviceBindToolCommit;

    /**
     * The three line fields are typed as plain View, so bind accepts any view class for these ids.
     * Only their presence is checked.
     */
    @NonNull
    public final View deviceBindToolLine1;

    @NonNull
    public final View deviceBindToolLine2;

    @NonNull
    public final View deviceBindToolLine3;

    @NonNull
    public final TextView deviceBindToolName;

    @NonNull
    public final ImageView deviceBindToolNameArrow;

    @NonNull
    public final TextView deviceBindToolNameTag;

    /**
     * Holds the nested toolbar's binding object, which bind builds from the view with the toolbar
     * id, rather than the raw view.
     */
    @NonNull
    public final CommonToolbarBinding deviceBindToolToolBar;

    @NonNull
    public final ImageView toolBindOrderCodeArrow;

    @NonNull
    public final TextView toolBindOrderCodeTag;

    /**
     * Called only from bind, after all thirteen lookups have returned non-null views. Several
     * neighbouring parameters share a type, so the argument order in bind must match this
     * parameter order; a swap would still compile.
     */
    private ActivityDeviceBindToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceBindToolCode,
            @NonNull ImageView deviceBindToolCodeArrow, @NonNull TextView deviceBindToolCodeTag,
            @NonNull TextView deviceBindToolCommit, @NonNull View deviceBindToolLine1, @NonNull View deviceBindToolLine2,
            @NonNull View deviceBindToolLine3, @NonNull TextView deviceBindToolName,
            @NonNull ImageView deviceBindToolNameArrow, @NonNull TextView deviceBindToolNameTag,
            @NonNull CommonToolbarBinding deviceBindToolToolBar, @NonNull ImageView toolBindOrderCodeArrow,
            @NonNull TextView toolBindOrderCodeTag) {
        this.rootView = rootView;
        this.deviceBindToolCode = deviceBindToolCode;
        this.deviceBindToolCodeArrow = deviceBindToolCodeArrow;
        this.deviceBindToolCodeTag = deviceBindToolCodeTag;
        this.deviceBindToolCommit = deviceBindToolCommit;
        this.deviceBindToolLine1 = deviceBindToolLine1;
        this.deviceBindToolLine2 = deviceBindToolLine2;
        this.deviceBindToolLine3 = deviceBindToolLine3;
        this.deviceBindToolName = deviceBindToolName;
        this.deviceBindToolNameArrow = deviceBindToolNameArrow;
        this.deviceBindToolNameTag = deviceBindToolNameTag;
        this.deviceBindToolToolBar = deviceBindToolToolBar;
        this.toolBindOrderCodeArrow = toolBindOrderCodeArrow;
        this.toolBindOrderCodeTag = toolBindOrderCodeTag;
    }

    /**
     * Returns the ConstraintLayout that bind received as its root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceBindToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, so the root is inflated without layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceBindToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so inflate returns the layout's
        // own root. The parent, if given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_device_bind_tool, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceBindToolBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return, and id still
        // holds the failing id. For example, if device_bind_tool_line2 is missing, the break
        // happens with id set to that id. The message names device_bind_tool_line2 even when later
        // ids such as tool_bind_order_code_tag are also missing, since no lookup after the first
        // miss is attempted.
        missingId: {
            id = R.id.device_bind_tool_code;
            TextView deviceBindToolCode = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolCode == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_code_arrow;
            ImageView deviceBindToolCodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolCodeArrow == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_code_tag;
            TextView deviceBindToolCodeTag = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolCodeTag == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_commit;
            TextView deviceBindToolCommit = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolCommit == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_line1;
            View deviceBindToolLine1 = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolLine1 == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_line2;
            View deviceBindToolLine2 = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolLine2 == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_line3;
            View deviceBindToolLine3 = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolLine3 == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_name;
            TextView deviceBindToolName = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolName == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_name_arrow;
            ImageView deviceBindToolNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolNameArrow == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_name_tag;
            TextView deviceBindToolNameTag = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolNameTag == null) {
                break missingId;
            }

            id = R.id.device_bind_tool_tool_bar;
            View deviceBindToolToolBar = ViewBindings.findChildViewById(rootView, id);
            if (deviceBindToolToolBar == null) {
                break missingId;
            }
            // The nested toolbar binding is built as soon as its view is found, before the last
            // two ids are checked.
            CommonToolbarBinding binding_deviceBindToolToolBar = CommonToolbarBinding.bind(deviceBindToolToolBar);

            id = R.id.tool_bind_order_code_arrow;
            ImageView toolBindOrderCodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (toolBindOrderCodeArrow == null) {
                break missingId;
            }

            id = R.id.tool_bind_order_code_tag;
            TextView toolBindOrderCodeTag = ViewBindings.findChildViewById(rootView, id);
            if (toolBindOrderCodeTag == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast requires the root to be a
            // ConstraintLayout; any other root type throws ClassCastException here instead of the
            // NullPointerException below.
            return new ActivityDeviceBindToolBinding((ConstraintLayout) rootView, deviceBindToolCode,
                    deviceBindToolCodeArrow, deviceBindToolCodeTag, deviceBindToolCommit, deviceBindToolLine1,
                    deviceBindToolLine2, deviceBindToolLine3, deviceBindToolName, deviceBindToolNameArrow,
                    deviceBindToolNameTag, binding_deviceBindToolToolBar, toolBindOrderCodeArrow, toolBindOrderCodeTag);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the message
        // identifies the missing view by its layout id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
