/*
 * Holds typed references to the views of the repair work order screen, so callers reach each view
 * through a field instead of looking it up by id. An instance comes either from one of the two
 * inflate methods, which inflate the layout and then hand its root to bind, or from calling bind
 * on a view that is already inflated. bind looks up thirteen child ids in a fixed order. If any of
 * them is absent, it throws a NullPointerException naming the first missing one. Otherwise it
 * passes every found view to the private constructor, which stores them once in final fields.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * The constructor is private and every field is final, so the only way to get an instance is
 * through bind. The references cannot be swapped after binding, even if the view tree is changed
 * later.
 */
public final class ActivityCreateRepairWorkOrderBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the passed root to that type. getRoot returns
     * it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTag;

    @NonNull
    public final EditText descriptionText;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ImageView imageTag1;

    @NonNull
    public final ImageView imageTag2;

    @NonNull
    public final ImageView imageTag3;

    @NonNull
    public final ImageView imageTag4;

    /**
     * Holds the nested toolbar's own binding object rather than its view, so the toolbar's
     * children are reached through this object.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final TextView mouldCode;

    @NonNull
    public final TextView mouldName;

    @NonNull
    public final ImageView mouldScan;

    @NonNull
    public final TextView responsibleUser;

    @NonNull
    public final TextView submitTag;

    /**
     * Called only from bind, and only after every lookup has returned a non-null view, so each
     * stored argument is non-null.
     */
    private ActivityCreateRepairWorkOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTag,
            @NonNull EditText descriptionText, @NonNull TextView endTime, @NonNull ImageView imageTag1,
            @NonNull ImageView imageTag2, @NonNull ImageView imageTag3, @NonNull ImageView imageTag4,
            @NonNull CommonToolbarBinding mainBar, @NonNull TextView mouldCode, @NonNull TextView mouldName,
            @NonNull ImageView mouldScan, @NonNull TextView responsibleUser, @NonNull TextView submitTag) {
        this.rootView = rootView;
        this.cancelTag = cancelTag;
        this.descriptionText = descriptionText;
        this.endTime = endTime;
        this.imageTag1 = imageTag1;
        this.imageTag2 = imageTag2;
        this.imageTag3 = imageTag3;
        this.imageTag4 = imageTag4;
        this.mainBar = mainBar;
        this.mouldCode = mouldCode;
        this.mouldName = mouldName;
        this.mouldScan = mouldScan;
        this.responsibleUser = responsibleUser;
        this.submitTag = submitTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateRepairWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the inflated root gets no layout parameters derived
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateRepairWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to LayoutInflater only so that the root's layout parameters are
        // built for it. Attaching is always left false here and done by hand below, so the view
        // returned from inflate is the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_create_repair_work_order, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateRepairWorkOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block turns each failed lookup into a jump past the return, down to the
        // error path. id is declared outside the block so the last attempted id can still be read
        // there. Because lookups stop at the first miss, if both end_time and submit_tag were
        // absent, only end_time would be named.
        missingId: {
            id = R.id.cancel_tag;
            TextView cancelTag = ViewBindings.findChildViewById(rootView, id);
            if (cancelTag == null) {
                break missingId;
            }

            id = R.id.description_text;
            EditText descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.image_tag1;
            ImageView imageTag1 = ViewBindings.findChildViewById(rootView, id);
            if (imageTag1 == null) {
                break missingId;
            }

            id = R.id.image_tag2;
            ImageView imageTag2 = ViewBindings.findChildViewById(rootView, id);
            if (imageTag2 == null) {
                break missingId;
            }

            id = R.id.image_tag3;
            ImageView imageTag3 = ViewBindings.findChildViewById(rootView, id);
            if (imageTag3 == null) {
                break missingId;
            }

            id = R.id.image_tag4;
            ImageView imageTag4 = ViewBindings.findChildViewById(rootView, id);
            if (imageTag4 == null) {
                break missingId;
            }

            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar's nested binding is built as soon as its view is found, before the
            // remaining ids are checked.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.mould_code;
            TextView mouldCode = ViewBindings.findChildViewById(rootView, id);
            if (mouldCode == null) {
                break missingId;
            }

            id = R.id.mould_name;
            TextView mouldName = ViewBindings.findChildViewById(rootView, id);
            if (mouldName == null) {
                break missingId;
            }

            id = R.id.mould_scan;
            ImageView mouldScan = ViewBindings.findChildViewById(rootView, id);
            if (mouldScan == null) {
                break missingId;
            }

            id = R.id.responsible_user;
            TextView responsibleUser = ViewBindings.findChildViewById(rootView, id);
            if (responsibleUser == null) {
                break missingId;
            }

            id = R.id.submit_tag;
            TextView submitTag = ViewBindings.findChildViewById(rootView, id);
            if (submitTag == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have succeeded. The cast assumes the passed
            // root is a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            return new ActivityCreateRepairWorkOrderBinding((ConstraintLayout) rootView, cancelTag, descriptionText,
                    endTime, imageTag1, imageTag2, imageTag3, imageTag4, binding_mainBar, mouldCode, mouldName,
                    mouldScan, responsibleUser, submitTag);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry. The exception message therefore shows the layout id's name rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
