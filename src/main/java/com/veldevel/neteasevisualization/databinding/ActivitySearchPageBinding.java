/*
 * Binds the search page layout, giving typed access to its toolbar, search row, text input and
 * ListView. inflate builds the tree and hands it to bind. bind resolves the four children by id in
 * the order list_view, main_bar, search_layout, task_search_text and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySearchPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView listView;

    /**
     * Holds the toolbar as a nested binding built from the view with id main_bar.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText taskSearchText;

    /**
     * Only bind calls this, so each argument has already been checked to be non-null.
     */
    private ActivitySearchPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListView listView, @NonNull CommonToolbarBinding mainBar,
            @NonNull LinearLayout searchLayout, @NonNull EditText taskSearchText) {
        this.rootView = rootView;
        this.listView = listView;
        this.mainBar = mainBar;
        this.searchLayout = searchLayout;
        this.taskSearchText = taskSearchText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching, so the root is added at most once, by the addView below.
        View root = inflater.inflate(R.layout.activity_search_page, parent, false);
        // When this is true the parent must be non-null; a null parent here throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any lookup lands on the error code after the block, and id then holds the
        // id of the view that was missing.
        missingId: {
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so the nested binding exists before the
            // search row and text field are looked up.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.task_search_text;
            EditText taskSearchText = ViewBindings.findChildViewById(rootView, id);
            if (taskSearchText == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException when the root view is not a
            // ConstraintLayout.
            return new ActivitySearchPageBinding((ConstraintLayout) rootView, listView,
                    binding_mainBar, searchLayout, taskSearchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
