/*
 * Wraps the activity_call_and_delivery layout in a typed holder for its toolbar, list, tab strip
 * and pull-to-refresh container. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and stops at the first one that is absent. The toolbar child is
 * handed to CommonToolbarBinding.bind, and the field holds that nested binding instead of the bare
 * view. The constructor is private and only bind calls it, so every field of a returned instance
 * is non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityCallAndDeliveryBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts its argument to LinearLayout only after every child
     * was found, so a root of another type ends in ClassCastException rather than the missing-view
     * error.
     */
    private final LinearLayout rootView;

    public final CommonToolbarBinding mainToolBar;

    public final RecyclerView recyclerView;

    public final CommonTabLayout segmented;

    public final SwipeRefreshLayout swipeRefresh;

    private ActivityCallAndDeliveryBinding(LinearLayout rootView, CommonToolbarBinding mainToolBar,
            RecyclerView recyclerView, CommonTabLayout segmented, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.mainToolBar = mainToolBar;
        this.recyclerView = recyclerView;
        this.segmented = segmented;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCallAndDeliveryBinding inflate(LayoutInflater inflater) {
        // A null parent forces attachToParent to false, so the addView branch never runs on the
        // missing parent.
        return inflate(inflater, null, false);
    }

    public static ActivityCallAndDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attach false, because the returned View must be the layout root
        // itself for bind. Attaching happens afterwards through addView. Passing true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_call_and_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallAndDeliveryBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Each failed lookup breaks out of this block to the error path below. When all four views
        // exist, the block ends in return and the error path is never reached.
        missingId: {
            id = R.id.main_tool_bar;
            View mainToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolBar == null) {
                break missingId;
            }
            // Only the toolbar's outer view is checked for presence here. The binding built from
            // it is what gets stored.
            CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.segmented;
            CommonTabLayout segmented = ViewBindings.findChildViewById(rootView, id);
            if (segmented == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new ActivityCallAndDeliveryBinding((LinearLayout) rootView, binding_mainToolBar, recyclerView,
                    segmented, swipeRefresh);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if recycler_view is absent, the message names recycler_view, because that was
        // the id assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
