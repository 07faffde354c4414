/*
 * Binds the activity_bao_yang_task layout: one down-menu row with its title text, a tab strip, a
 * pull-to-refresh container around a SwipeRecyclerView, and included search-bar and toolbar
 * layouts. inflate creates the tree and passes its root to bind. bind resolves seven ids in a
 * fixed order, wraps each include in a nested binding, and throws with the name of the first id it
 * cannot find. Every field is set once in the private constructor.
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

public final class ActivityBaoYangTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout downMenuItem1;

    /**
     * The include carries the include_searchbar id, as on the alarm list screen, but is wrapped by
     * IncludeSearchbarAndScanBinding, so its inner views follow that binding's fields.
     */
    @NonNull
    public final IncludeSearchbarAndScanBinding includeSearchbar;

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final TextView item1TitleTv;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final CommonTabLayout segmentTab;

    @NonNull
    public final SwipeRefreshLayout swipeContent;

    private ActivityBaoYangTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout downMenuItem1,
            @NonNull IncludeSearchbarAndScanBinding includeSearchbar, @NonNull IncludeToolbarBinding includeToolbar,
            @NonNull TextView item1TitleTv, @NonNull SwipeRecyclerView recyclerView,
            @NonNull CommonTabLayout segmentTab, @NonNull SwipeRefreshLayout swipeContent) {
        this.rootView = rootView;
        this.downMenuItem1 = downMenuItem1;
        this.includeSearchbar = includeSearchbar;
        this.includeToolbar = includeToolbar;
        this.item1TitleTv = item1TitleTv;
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
    public static ActivityBaoYangTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaoYangTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout's root, which bind requires;
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_bao_yang_task, parent, false);
        // When attachToParent is true, parent must be non-null, since the root is added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaoYangTaskBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.down_menu_item1;
            LinearLayout downMenuItem1 = ViewBindings.findChildViewById(rootView, id);
            if (downMenuItem1 == null) {
                break missingId;
            }

            // If this include is missing, the error names include_searchbar even when later ids
            // such as recycler_view are missing too, because it is checked earlier.
            id = R.id.include_searchbar;
            View includeSearchbar = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchbar == null) {
                break missingId;
            }
            IncludeSearchbarAndScanBinding binding_includeSearchbar = IncludeSearchbarAndScanBinding.bind(includeSearchbar);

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

            id = R.id.recycler_view;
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

            // Reached only after all seven lookups succeed; the root cast requires the layout's
            // top element to be a LinearLayout.
            return new ActivityBaoYangTaskBinding((LinearLayout) rootView, downMenuItem1, binding_includeSearchbar,
                    binding_includeToolbar, item1TitleTv, recyclerView, segmentTab, swipeContent);
        }
        // getResourceName converts the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
