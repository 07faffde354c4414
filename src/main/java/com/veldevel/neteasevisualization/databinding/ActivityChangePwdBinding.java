/*
 * Wraps the activity_change_pwd layout, exposing a button text view, a container, a nested toolbar
 * binding and three edit fields. The inflate overloads produce the root view and pass it to bind.
 * bind resolves six required children by id, one after another, and gives up on the first that is
 * absent. Only bind calls the private constructor, so a returned instance never holds a null
 * field.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityChangePwdBinding implements ViewBinding {
    /**
     * Top of the inflated tree. The cast to ConstraintLayout in bind runs only after all six
     * lookups have succeeded.
     */
    private final ConstraintLayout rootView;

    public final TextView changePwdBtn;

    public final LinearLayout changePwdLayout;

    public final CommonToolbarBinding changePwdToolbar;

    public final EditText new2PwdEdit;

    public final EditText newPwdEdit;

    public final EditText oldPwdEdit;

    private ActivityChangePwdBinding(ConstraintLayout rootView, TextView changePwdBtn,
            LinearLayout changePwdLayout, CommonToolbarBinding changePwdToolbar, EditText new2PwdEdit,
            EditText newPwdEdit, EditText oldPwdEdit) {
        this.rootView = rootView;
        this.changePwdBtn = changePwdBtn;
        this.changePwdLayout = changePwdLayout;
        this.changePwdToolbar = changePwdToolbar;
        this.new2PwdEdit = new2PwdEdit;
        this.newPwdEdit = newPwdEdit;
        this.oldPwdEdit = oldPwdEdit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityChangePwdBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToParent is false, so the overload below never calls addView
        // on null.
        return inflate(inflater, null, false);
    }

    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root and not the
        // parent. It is added to the parent afterwards only when asked, and passing true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChangePwdBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Checks run in the order written, and any failure breaks to the error path after the
        // block. If a layout lacks both change_pwd_btn and old_pwd_edit, the message names
        // change_pwd_btn, because the first break wins.
        missingId: {
            id = R.id.change_pwd_btn;
            TextView changePwdBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePwdBtn == null) {
                break missingId;
            }

            id = R.id.change_pwd_layout;
            LinearLayout changePwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePwdLayout == null) {
                break missingId;
            }

            id = R.id.change_pwd_toolbar;
            View changePwdToolbar = ViewBindings.findChildViewById(rootView, id);
            if (changePwdToolbar == null) {
                break missingId;
            }
            // Only the toolbar's outer view is tested for presence. It is then passed to
            // CommonToolbarBinding.bind, and the resulting binding, not the raw view, goes into
            // the field.
            CommonToolbarBinding binding_changePwdToolbar = CommonToolbarBinding.bind(changePwdToolbar);

            id = R.id.new2_pwd_edit;
            EditText new2PwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (new2PwdEdit == null) {
                break missingId;
            }

            id = R.id.new_pwd_edit;
            EditText newPwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPwdEdit == null) {
                break missingId;
            }

            id = R.id.old_pwd_edit;
            EditText oldPwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (oldPwdEdit == null) {
                break missingId;
            }

            return new ActivityChangePwdBinding((ConstraintLayout) rootView, changePwdBtn, changePwdLayout,
                    binding_changePwdToolbar, new2PwdEdit, newPwdEdit, oldPwdEdit);
        }
        // id still holds the resource that failed, and getResourceName converts it to a readable
        // name for the message. The error is reported as a NullPointerException rather than a
        // dedicated exception type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
