/*
 * Binds the activity_alarm_list layout: two down-menu rows with title texts, a tab strip, a
 * pull-to-refresh container around a SwipeRecyclerView, and two included layouts for a search bar
 * and a toolbar. inflate builds the layout and passes its root to bind. bind resolves the nine
 * required ids in order, wraps each include in its own binding object, and throws naming the first
 * id it cannot find. The resulting object only holds these references, and getRoot hands back the
 * top LinearLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAlarmListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout downMenuItem1;

    @NonNull
    public final LinearLayout downMenuItem2;

    /**
     * Nested binding for the included search bar; its inner views are reached through this object
     * and are not fields of this class.
     */
    @NonNull
    public final IncludeSearchbarBinding includeSearchbar;

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final TextView item1TitleTv;

    @NonNull
    public final TextView item2TitleTv;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final CommonTabLayout segmentTab;

    @NonNull
    public final SwipeRefreshLayout swipeContent;

    /**
     * Called only from bind, once every reference has been found. The argument order must match
     * this list, because three LinearLayouts and two TextViews could be swapped without a compile
     * error.
     */
    private ActivityAlarmListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout downMenuItem1,
            @NonNull LinearLayout downMenuItem2, @NonNull IncludeSearchbarBinding includeSearchbar,
            @NonNull IncludeToolbarBinding includeToolbar, @NonNull TextView item1TitleTv,
            @NonNull TextView item2TitleTv, @NonNull SwipeRecyclerView recyclerView,
            @NonNull CommonTabLayout segmentTab, @NonNull SwipeRefreshLayout swipeContent) {
        this.rootView = rootView;
        this.downMenuItem1 = downMenuItem1;
        this.downMenuItem2 = downMenuItem2;
        this.includeSearchbar = includeSearchbar;
        this.includeToolbar = includeToolbar;
        this.item1TitleTv = item1TitleTv;
        this.item2TitleTv = item2TitleTv;
        this.recyclerView = recyclerView;
        this.segmentTab = segmentTab;
        this.swipeContent = swipeContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout's root, which bind
        // requires, even when the root is attached afterwards.
        View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
        // parent must be non-null whenever attachToParent is true, because the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.down_menu_item1;
            LinearLayout downMenuItem1 = ViewBindings.findChildViewById(rootView, id);
            if (downMenuItem1 == null) {
                break missingId;
            }

            id = R.id.down_menu_item2;
            LinearLayout downMenuItem2 = ViewBindings.findChildViewById(rootView, id);
            if (downMenuItem2 == null) {
                break missingId;
            }

            // The search bar include is checked before the toolbar include, so if both are absent
            // the message names include_searchbar.
            id = R.id.include_searchbar;
            View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchbar == null) {
                break missingId;
            }
            IncludeSearchbarBinding binding_includeSearchbar = IncludeSearchbarBinding.bind(includeSearchbar);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

            id = R.id.item1_title_tv;
            TextView item1TitleTv = ViewBindings.findChildViewById(rootView, id);
            if (item1TitleTv == null) {
                break missingId;
            }

            id = R.id.item2_title_tv;
            TextView item2TitleTv = ViewBindings.findChildViewById(rootView, id);
            if (item2TitleTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // findChildViewById is generic, so the cast to SwipeRecyclerView happens on this
            // assignment. A view of another class under recycler_view would throw a
            // ClassCastException here instead of taking the missing-id path.
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.segment_tab;
            CommonTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
            if (segmentTab == null) {
                break missingId;
            }

            id = R.id.swipe_content;
            SwipeRefreshLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
            if (swipeContent == null) {
                break missingId;
            }

            // Only reached once all nine lookups succeed; the root cast requires the layout's top
            // element to be a LinearLayout.
            return new ActivityAlarmListBinding((LinearLayout) rootView, downMenuItem1, downMenuItem2,
                    binding_includeSearchbar, binding_includeToolbar, item1TitleTv, item2TitleTv, recyclerView,
                    segmentTab, swipeContent);
        }
        // id still holds the lookup that broke out, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
