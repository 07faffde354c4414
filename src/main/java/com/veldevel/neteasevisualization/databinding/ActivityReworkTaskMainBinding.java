/*
 * Binds the rework task main layout, which holds a toolbar, a sliding tab strip, a ViewPager and a
 * search row with a scan icon and a text field. The inflate overloads create the tree and pass its
 * root to bind, which resolves each id in a fixed order and throws on the first one it cannot
 * find. Only after all six lookups succeed does bind call the private constructor, so every field
 * of a returned instance is non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * Fields are final and only bind creates instances, so a binding never changes the views it points
 * at.
 */
public final class ActivityReworkTaskMainBinding implements ViewBinding {
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final SlidingTabLayout mainTabLayout;

    @NonNull
    public final ViewPager mainViewpager;

    @NonNull
    public final ImageView scanContentSearch;

    @NonNull
    public final LinearLayout taskSearchLayout;

    @NonNull
    public final EditText taskSearchText;

    /**
     * Private and exposed only by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityReworkTaskMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull SlidingTabLayout mainTabLayout,
            @NonNull ViewPager mainViewpager, @NonNull ImageView scanContentSearch,
            @NonNull LinearLayout taskSearchLayout, @NonNull EditText taskSearchText) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.mainTabLayout = mainTabLayout;
        this.mainViewpager = mainViewpager;
        this.scanContentSearch = scanContentSearch;
        this.taskSearchLayout = taskSearchLayout;
        this.taskSearchText = taskSearchText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReworkTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached with no parent layout params; the caller must place getRoot
        // in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReworkTaskMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This class inflates activity_rework_task_main. The IDs checked in bind must exist in that
        // layout.
        View root = inflater.inflate(R.layout.activity_rework_task_main, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the attach, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReworkTaskMainBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and reaches the throw with id set to the failed lookup. For
        // example, a missing main_tab_layout is reported even if main_viewpager is also absent,
        // because it is checked first.
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar is bound first of all, so if this call throws, none of the tab, pager or
            // search views are checked.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.main_tab_layout;
            // main_tab_layout must be a SlidingTabLayout, or the cast fails at runtime.
            SlidingTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.main_viewpager;
            // main_viewpager must be a ViewPager for this to bind.
            ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpager == null) {
                break missingId;
            }

            id = R.id.scan_content_search;
            ImageView scanContentSearch = ViewBindings.findChildViewById(rootView, id);
            if (scanContentSearch == null) {
                break missingId;
            }

            id = R.id.task_search_layout;
            LinearLayout taskSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskSearchLayout == null) {
                break missingId;
            }

            id = R.id.task_search_text;
            EditText taskSearchText = ViewBindings.findChildViewById(rootView, id);
            if (taskSearchText == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups passed.
            return new ActivityReworkTaskMainBinding((ConstraintLayout) rootView, binding_mainBar,
                    mainTabLayout, mainViewpager, scanContentSearch, taskSearchLayout, taskSearchText);
        }
        // getResourceName gives the full package:type/entry form of the failed id, for use in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
