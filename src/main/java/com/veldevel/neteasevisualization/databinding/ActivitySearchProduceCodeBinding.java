/*
 * Binds the produce code search layout: a RecyclerView, a search text field, a search row and a
 * toolbar included from a shared layout. inflate creates the tree and delegates to bind. bind
 * looks up the four children in the order choose_rv, choose_search_edit_text,
 * choose_search_layout, choose_tool_bar and throws a NullPointerException naming the first missing
 * id. Unlike the other bindings shown, this one finds its toolbar under choose_tool_bar rather
 * than main_bar.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySearchProduceCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView chooseRv;

    @NonNull
    public final EditText chooseSearchEditText;

    @NonNull
    public final LinearLayout chooseSearchLayout;

    /**
     * Nested binding for the included toolbar, built by bind from the view with id
     * choose_tool_bar.
     */
    @NonNull
    public final CommonToolbarBinding chooseToolBar;

    /**
     * Reachable only from bind, after all four lookups have succeeded.
     */
    private ActivitySearchProduceCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView chooseRv, @NonNull EditText chooseSearchEditText,
            @NonNull LinearLayout chooseSearchLayout, @NonNull CommonToolbarBinding chooseToolBar) {
        this.rootView = rootView;
        this.chooseRv = chooseRv;
        this.chooseSearchEditText = chooseSearchEditText;
        this.chooseSearchLayout = chooseSearchLayout;
        this.chooseToolBar = chooseToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchProduceCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchProduceCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching, so the optional addView below is the single attach
        // point.
        View root = inflater.inflate(R.layout.activity_search_produce_code, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchProduceCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks here to the throw below, with id still holding the id that
        // failed.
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
            // Fetched as a plain View and wrapped afterwards. It is the last lookup, so its
            // binding is created only once every other child is known to exist.
            View chooseToolBar = ViewBindings.findChildViewById(rootView, id);
            if (chooseToolBar == null) {
                break missingId;
            }
            CommonToolbarBinding binding_chooseToolBar = CommonToolbarBinding.bind(chooseToolBar);

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySearchProduceCodeBinding((ConstraintLayout) rootView, chooseRv,
                    chooseSearchEditText, chooseSearchLayout, binding_chooseToolBar);
        }
        // For example, a layout without choose_search_layout produces a message ending in that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
