/*
 * Gives typed access to the views of the activity_alarm_detail layout, so screen code can use
 * fields instead of findViewById lookups and casts. An instance comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind on a tree that already exists. bind
 * looks up each required id in a fixed order, wraps the included toolbar in its own binding, and
 * throws with the resource name of the first id it cannot find. All references are set once in the
 * constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAlarmDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and read through getRoot; the cast in bind fixes its
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomItem1Tv;

    @NonNull
    public final TextView bottomItem2Tv;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final TextView deviceCodeTv;

    @NonNull
    public final TextView deviceNameTv;

    /**
     * Not a view but a nested binding over the included toolbar layout; the toolbar's own children
     * are reached through it.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final LinearLayout infoLl;

    @NonNull
    public final TextView tvAlarmLevel;

    @NonNull
    public final TextView tvAlarmName;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvAlarmValue;

    @NonNull
    public final TextView tvHandlePerson;

    @NonNull
    public final TextView tvHandleTime;

    @NonNull
    public final TextView tvTriggerTime;

    /**
     * Parameters follow the field names in alphabetical order after rootView. Most of them are
     * TextViews, so two swapped arguments in the call from bind would still compile and would bind
     * the wrong view to a field.
     */
    private ActivityAlarmDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomItem1Tv,
            @NonNull TextView bottomItem2Tv, @NonNull LinearLayout bottomLl, @NonNull LinearLayout contentLl,
            @NonNull TextView deviceCodeTv, @NonNull TextView deviceNameTv,
            @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayout infoLl,
            @NonNull TextView tvAlarmLevel, @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmType,
            @NonNull TextView tvAlarmValue, @NonNull TextView tvHandlePerson, @NonNull TextView tvHandleTime,
            @NonNull TextView tvTriggerTime) {
        this.rootView = rootView;
        this.bottomItem1Tv = bottomItem1Tv;
        this.bottomItem2Tv = bottomItem2Tv;
        this.bottomLl = bottomLl;
        this.contentLl = contentLl;
        this.deviceCodeTv = deviceCodeTv;
        this.deviceNameTv = deviceNameTv;
        this.includeToolbar = includeToolbar;
        this.infoLl = infoLl;
        this.tvAlarmLevel = tvAlarmLevel;
        this.tvAlarmName = tvAlarmName;
        this.tvAlarmType = tvAlarmType;
        this.tvAlarmValue = tvAlarmValue;
        this.tvHandlePerson = tvHandlePerson;
        this.tvHandleTime = tvHandleTime;
        this.tvTriggerTime = tvTriggerTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root and not
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_alarm_detail, parent, false);
        // Attaching is done by hand instead, so when attachToParent is true the caller must also
        // pass a non-null parent to receive the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports only the first absent view in lookup order: if tv_alarm_name and tv_handle_time are
     * both missing, the error names tv_alarm_name because it is searched for earlier.
     */
    @NonNull
    public static ActivityAlarmDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.bottom_item1_tv;
            TextView bottomItem1Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem1Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item2_tv;
            TextView bottomItem2Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem2Tv == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.device_code_tv;
            TextView deviceCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceCodeTv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Found as a plain View because only the include's root carries this id; the views
            // inside the toolbar are resolved by IncludeToolbarBinding.bind, not here.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

            id = R.id.info_ll;
            LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
            if (infoLl == null) {
                break missingId;
            }

            id = R.id.tv_alarm_level;
            TextView tvAlarmLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmLevel == null) {
                break missingId;
            }

            id = R.id.tv_alarm_name;
            TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmName == null) {
                break missingId;
            }

            id = R.id.tv_alarm_type;
            TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmType == null) {
                break missingId;
            }

            id = R.id.tv_alarm_value;
            TextView tvAlarmValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmValue == null) {
                break missingId;
            }

            id = R.id.tv_handle_person;
            TextView tvHandlePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvHandlePerson == null) {
                break missingId;
            }

            id = R.id.tv_handle_time;
            TextView tvHandleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHandleTime == null) {
                break missingId;
            }

            id = R.id.tv_trigger_time;
            TextView tvTriggerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerTime == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast requires the layout's root
            // to be a LinearLayout; any other root class ends in a ClassCastException here instead
            // of the missing-view message.
            return new ActivityAlarmDetailBinding((LinearLayout) rootView, bottomItem1Tv, bottomItem2Tv, bottomLl,
                    contentLl, deviceCodeTv, deviceNameTv, binding_includeToolbar, infoLl, tvAlarmLevel, tvAlarmName,
                    tvAlarmType, tvAlarmValue, tvHandlePerson, tvHandleTime, tvTriggerTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable name and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing tv_alarm_value, the message is the fixed prefix followed by a name ending
        // in id/tv_alarm_value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
