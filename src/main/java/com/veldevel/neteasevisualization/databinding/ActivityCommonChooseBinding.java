/*
 * Wraps the activity_common_choose layout, giving typed access to a list, a search edit field, the
 * container around it and a nested toolbar binding. Either inflate overload produces the root and
 * delegates to bind. bind looks up the four required children by id in order and throws on the
 * first one absent. The constructor is private and reached only from a successful bind, so no
 * field of an instance is null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityCommonChooseBinding implements ViewBinding {
    /**
     * The layout root, handed out by getRoot. It is cast to ConstraintLayout only after all
     * lookups succeed, so a wrong root type raises ClassCastException instead of the missing-view
     * message.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView chooseRv;

    public final EditText chooseSearchEditText;

    public final LinearLayout chooseSearchLayout;

    public final CommonToolbarBinding chooseToolBar;

    private ActivityCommonChooseBinding(ConstraintLayout rootView, RecyclerView chooseRv,
            EditText chooseSearchEditText, LinearLayout chooseSearchLayout,
            CommonToolbarBinding chooseToolBar) {
        this.rootView = rootView;
        this.chooseRv = chooseRv;
        this.chooseSearchEditText = chooseSearchEditText;
        this.chooseSearchLayout = chooseSearchLayout;
        this.chooseToolBar = chooseToolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonChooseBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent is false, keeping the addView call below from running
        // against null.
        return inflate(inflater, null, false);
    }

    public static ActivityCommonChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach false so the returned View is the root bind expects. It
        // is attached separately, and passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_common_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonChooseBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Lookups run choose_rv, choose_search_edit_text, choose_search_layout, choose_tool_bar,
        // and any failure breaks to the error path. If only the toolbar is absent, the three
        // earlier views are found and then discarded before the throw.
        missingId: {
            id = R.id.choose_rv;
            RecyclerView chooseRv = ViewBindings.findChildViewById(rootView, id);
            if (chooseRv == null) {
                break missingId;
            }

            id = R.id.choose_search_edit_text;
            EditText chooseSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (chooseSearchEditText == null) {
                break missingId;
            }

            id = R.id.choose_search_layout;
            LinearLayout chooseSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseSearchLayout == null) {
                break missingId;
            }

            id = R.id.choose_tool_bar;
            View chooseToolBar = ViewBindings.findChildViewById(rootView, id);
            if (chooseToolBar == null) {
                break missingId;
            }
            // The toolbar lookup is last, and only its outer view is checked here. The stored
            // field is the binding built from it.
            CommonToolbarBinding binding_chooseToolBar = CommonToolbarBinding.bind(chooseToolBar);

            return new ActivityCommonChooseBinding((ConstraintLayout) rootView, chooseRv, chooseSearchEditText,
                    chooseSearchLayout, binding_chooseToolBar);
        }
        // The id left from the failed step becomes a resource name in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
