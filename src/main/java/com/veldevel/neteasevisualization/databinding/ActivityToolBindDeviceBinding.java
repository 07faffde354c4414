/*
 * Gives typed access to the views of the activity_tool_bind_device layout: text and tag labels,
 * arrow images, three plain View entries, a commit label and a shared toolbar. inflate builds the
 * tree and passes its root to bind, which resolves every child by id, stops at the first absent
 * one, and only then constructs the object. The toolbar part is delegated to CommonToolbarBinding,
 * so a change inside that included layout is checked there rather than here.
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

public final class ActivityToolBindDeviceBinding implements ViewBinding {
    /**
     * The view bind was called with, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView toolBindDeviceCode;

    @NonNull
    public final ImageView toolBindDeviceCodeArrow;

    @NonNull
    public final TextView toolBindDeviceCodeTag;

    @NonNull
    public final TextView toolBindDeviceCommit;

    /**
     * Typed as plain View, so any view class placed under this id satisfies the lookup; the same
     * holds for the other two line fields.
     */
    @NonNull
    public final View toolBindDeviceLine1;

    @NonNull
    public final View toolBindDeviceLine2;

    @NonNull
    public final View toolBindDeviceLine3;

    @NonNull
    public final TextView toolBindDeviceName;

    @NonNull
    public final ImageView toolBindDeviceNameArrow;

    @NonNull
    public final TextView toolBindDeviceNameTag;

    /**
     * Built from the view under tool_bind_device_tool_bar; it holds that subtree's views rather
     * than being a view itself.
     */
    @NonNull
    public final CommonToolbarBinding toolBindDeviceToolBar;

    @NonNull
    public final ImageView toolBindOrderCodeArrow;

    @NonNull
    public final TextView toolBindOrderCodeTag;

    /**
     * Only bind calls this, so it may assume every argument was already checked; the parameter
     * order follows the field order, which is also the lookup order in bind.
     */
    private ActivityToolBindDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView toolBindDeviceCode, @NonNull ImageView toolBindDeviceCodeArrow,
            @NonNull TextView toolBindDeviceCodeTag, @NonNull TextView toolBindDeviceCommit,
            @NonNull View toolBindDeviceLine1, @NonNull View toolBindDeviceLine2,
            @NonNull View toolBindDeviceLine3, @NonNull TextView toolBindDeviceName,
            @NonNull ImageView toolBindDeviceNameArrow, @NonNull TextView toolBindDeviceNameTag,
            @NonNull CommonToolbarBinding toolBindDeviceToolBar, @NonNull ImageView toolBindOrderCodeArrow,
            @NonNull TextView toolBindOrderCodeTag) {
        this.rootView = rootView;
        this.toolBindDeviceCode = toolBindDeviceCode;
        this.toolBindDeviceCodeArrow = toolBindDeviceCodeArrow;
        this.toolBindDeviceCodeTag = toolBindDeviceCodeTag;
        this.toolBindDeviceCommit = toolBindDeviceCommit;
        this.toolBindDeviceLine1 = toolBindDeviceLine1;
        this.toolBindDeviceLine2 = toolBindDeviceLine2;
        this.toolBindDeviceLine3 = toolBindDeviceLine3;
        this.toolBindDeviceName = toolBindDeviceName;
        this.toolBindDeviceNameArrow = toolBindDeviceNameArrow;
        this.toolBindDeviceNameTag = toolBindDeviceNameTag;
        this.toolBindDeviceToolBar = toolBindDeviceToolBar;
        this.toolBindOrderCodeArrow = toolBindOrderCodeArrow;
        this.toolBindOrderCodeTag = toolBindOrderCodeTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the root comes back detached and gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's root, not the parent, is returned and given to
        // bind; the optional attach happens next.
        View root = inflater.inflate(R.layout.activity_tool_bind_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With thirteen required ids, the first absent one in lookup order decides the message. For
     * example, if tool_bind_device_line2 were removed, the lookups up to line1 succeed, line2
     * fails, and the exception names line2 without trying tool_bind_device_name or anything after
     * it.
     */
    @NonNull
    public static ActivityToolBindDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten just before each search so that, after a break, it still names the id
        // whose lookup returned null.
        missingId: {
            id = R.id.tool_bind_device_code;
            TextView toolBindDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceCode == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_code_arrow;
            ImageView toolBindDeviceCodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceCodeArrow == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_code_tag;
            TextView toolBindDeviceCodeTag = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceCodeTag == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_commit;
            TextView toolBindDeviceCommit = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceCommit == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_line1;
            View toolBindDeviceLine1 = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceLine1 == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_line2;
            View toolBindDeviceLine2 = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceLine2 == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_line3;
            View toolBindDeviceLine3 = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceLine3 == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_name;
            TextView toolBindDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceName == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_name_arrow;
            ImageView toolBindDeviceNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceNameArrow == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_name_tag;
            TextView toolBindDeviceNameTag = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceNameTag == null) {
                break missingId;
            }

            id = R.id.tool_bind_device_tool_bar;
            View toolBindDeviceToolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBindDeviceToolBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so CommonToolbarBinding.bind always receives a
            // real view; its own failures pass straight out of this method.
            CommonToolbarBinding binding_toolBindDeviceToolBar = CommonToolbarBinding.bind(toolBindDeviceToolBar);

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

            // The cast requires the root of this layout to be a ConstraintLayout; any other view
            // here throws ClassCastException.
            return new ActivityToolBindDeviceBinding((ConstraintLayout) rootView, toolBindDeviceCode,
                    toolBindDeviceCodeArrow, toolBindDeviceCodeTag, toolBindDeviceCommit,
                    toolBindDeviceLine1, toolBindDeviceLine2, toolBindDeviceLine3,
                    toolBindDeviceName, toolBindDeviceNameArrow, toolBindDeviceNameTag,
                    binding_toolBindDeviceToolBar, toolBindOrderCodeArrow, toolBindOrderCodeTag);
        }
        // Only a break reaches this point; the resource name makes the message readable, and
        // because the exception is thrown before the constructor runs, no partly built binding is
        // left behind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
