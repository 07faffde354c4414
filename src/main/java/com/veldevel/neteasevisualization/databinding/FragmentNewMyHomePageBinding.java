/*
 * Binds the views of the fragment_new_my_home_page layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. A caller that already has an inflated root can call bind directly. bind looks up eleven
 * required child views by id and builds the instance through the private constructor. A missing
 * view stops bind with a NullPointerException that names the first absent id, so a partly filled
 * binding is never returned.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentNewMyHomePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout changePwdBtn;

    @NonNull
    public final TextView departmentText;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final LinearLayout loginOutBtn;

    /**
     * Nested binding for the included layout found under my_tool_bar, built by
     * CommonToolbarBinding.bind, so the toolbar's own views are reached through this object rather
     * than through a plain View.
     */
    @NonNull
    public final CommonToolbarBinding myToolBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView permissionsText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final TextView subNameText;

    /**
     * Private so instances only come from bind, which has already checked that every argument was
     * found.
     */
    private FragmentNewMyHomePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout changePwdBtn, @NonNull TextView departmentText,
            @NonNull ImageView headImage, @NonNull LinearLayout loginOutBtn,
            @NonNull CommonToolbarBinding myToolBar, @NonNull TextView nameText,
            @NonNull TextView permissionsText, @NonNull TextView phoneText,
            @NonNull TextView positionText, @NonNull LinearLayout privacy,
            @NonNull TextView subNameText) {
        this.rootView = rootView;
        this.changePwdBtn = changePwdBtn;
        this.departmentText = departmentText;
        this.headImage = headImage;
        this.loginOutBtn = loginOutBtn;
        this.myToolBar = myToolBar;
        this.nameText = nameText;
        this.permissionsText = permissionsText;
        this.phoneText = phoneText;
        this.positionText = positionText;
        this.privacy = privacy;
        this.subNameText = subNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewMyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewMyHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so LayoutInflater can build the root's
        // layout parameters from it while leaving the root detached. Attaching happens below only
        // on request, and then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_new_my_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewMyHomePageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a break leaves this block it still holds
        // the id that failed. Lookups run in a fixed order: if both head_image and name_text are
        // absent, the exception names head_image because it is checked first.
        missingId: {
            id = R.id.change_pwd_btn;
            LinearLayout changePwdBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePwdBtn == null) {
                break missingId;
            }

            id = R.id.department_text;
            TextView departmentText = ViewBindings.findChildViewById(rootView, id);
            if (departmentText == null) {
                break missingId;
            }

            id = R.id.head_image;
            ImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.login_out_btn;
            LinearLayout loginOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginOutBtn == null) {
                break missingId;
            }

            id = R.id.my_tool_bar;
            View myToolBar = ViewBindings.findChildViewById(rootView, id);
            if (myToolBar == null) {
                break missingId;
            }
            // The nested binding is built only after the null check above, so it always starts
            // from a view that exists.
            CommonToolbarBinding binding_myToolBar = CommonToolbarBinding.bind(myToolBar);

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.permissions_text;
            TextView permissionsText = ViewBindings.findChildViewById(rootView, id);
            if (permissionsText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.position_text;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.sub_name_text;
            TextView subNameText = ViewBindings.findChildViewById(rootView, id);
            if (subNameText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here rather than NullPointerException.
            return new FragmentNewMyHomePageBinding((ConstraintLayout) rootView, changePwdBtn,
                    departmentText, headImage, loginOutBtn, binding_myToolBar, nameText,
                    permissionsText, phoneText, positionText, privacy, subNameText);
        }
        // Reached only through a break. getResourceName turns the int id into its package:id/entry
        // name, so a missing privacy view gives a message ending in id/privacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
