/*
 * Binds the device selection layout, which holds two RecyclerViews, a search row with a text
 * field, a WaveSideBar, a row with two text labels, and a toolbar. inflate creates the view tree
 * and passes it to bind. bind resolves ten children by id in a fixed order, wraps the main_bar
 * view in its own CommonToolbarBinding, and on the first id it cannot find throws a
 * NullPointerException carrying that id's resource name. Every field of a returned instance is
 * therefore non-null and typed as the class this binding expects the layout to declare.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.WaveSideBar;

public final class ActivitySelectDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView headerRecyclerView;

    /**
     * This field is a LinearLayout, while the search page binding types the same id list_view as a
     * ListView; each binding follows its own layout's declaration.
     */
    @NonNull
    public final LinearLayout listView;

    /**
     * Nested binding for the included toolbar, built by bind from the view with id main_bar.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final WaveSideBar sideBar;

    @NonNull
    public final TextView type1;

    @NonNull
    public final TextView type2;

    @NonNull
    public final LinearLayout typeView;

    /**
     * Private, so instances come only from bind, which has checked all ten lookups.
     */
    private ActivitySelectDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView headerRecyclerView, @NonNull LinearLayout listView,
            @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout searchLayout, @NonNull EditText searchText,
            @NonNull WaveSideBar sideBar, @NonNull TextView type1, @NonNull TextView type2,
            @NonNull LinearLayout typeView) {
        this.rootView = rootView;
        this.headerRecyclerView = headerRecyclerView;
        this.listView = listView;
        this.mainBar = mainBar;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.sideBar = sideBar;
        this.type1 = type1;
        this.type2 = type2;
        this.typeView = typeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching, so the addView below is the only place the root joins
        // the parent.
        View root = inflater.inflate(R.layout.activity_select_device, parent, false);
        // When this is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first lookup that returns null breaks here to the throw below, with id still set to
        // that lookup's id.
        missingId: {
            id = R.id.header_recycler_view;
            RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (headerRecyclerView == null) {
                break missingId;
            }

            id = R.id.list_view;
            // Assigned to a LinearLayout local. If the layout declares another view class under
            // list_view, this throws ClassCastException rather than the missing-id error.
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar's nested binding is created before the remaining seven lookups run, so
            // any exception from it is raised first.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.side_bar;
            // The WaveSideBar is typed here as well, so the layout must declare that class, or a
            // subclass of it, under side_bar.
            WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.type1;
            TextView type1 = ViewBindings.findChildViewById(rootView, id);
            if (type1 == null) {
                break missingId;
            }

            id = R.id.type2;
            TextView type2 = ViewBindings.findChildViewById(rootView, id);
            if (type2 == null) {
                break missingId;
            }

            id = R.id.type_view;
            LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySelectDeviceBinding((ConstraintLayout) rootView, headerRecyclerView,
                    listView, binding_mainBar, recyclerView, searchLayout, searchText, sideBar,
                    type1, type2, typeView);
        }
        // For example, if type2 is absent, id still holds R.id.type2 and the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
