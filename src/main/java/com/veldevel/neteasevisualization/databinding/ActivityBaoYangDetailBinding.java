/*
 * Binds the activity_bao_yang_detail layout, which carries more views than the other screens here:
 * seven numbered bottom text items, two bottom LinearLayouts, remark and state texts, an EditText
 * with its proposalLl container, a SwipeRecyclerView and an included toolbar. Callers obtain it
 * through inflate, which creates the tree and hands the root to bind, or through bind on an
 * existing tree. bind resolves twenty ids one after another and throws, naming the id, at the
 * first one it cannot find, so an instance never holds a null field. Only the include is wrapped
 * in a nested binding; every other field refers to its view directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Final, with a private constructor, so bind is the only path to an instance.
 */
public final class ActivityBaoYangDetailBinding implements ViewBinding {
    /**
     * Top LinearLayout of the tree, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allPass;

    /**
     * bottomItem0Tv through bottomItem6Tv are seven separate fields, each tied to its own id.
     * Nothing groups them, so code that works through all of them must name each one.
     */
    @NonNull
    public final TextView bottomItem0Tv;

    @NonNull
    public final TextView bottomItem1Tv;

    @NonNull
    public final TextView bottomItem2Tv;

    @NonNull
    public final TextView bottomItem3Tv;

    @NonNull
    public final TextView bottomItem4Tv;

    @NonNull
    public final TextView bottomItem5Tv;

    @NonNull
    public final TextView bottomItem6Tv;

    @NonNull
    public final LinearLayout bottomLl;

    /**
     * Bound to bottom_ll1, an id separate from bottom_ll, so the two layouts can be handled
     * independently.
     */
    @NonNull
    public final LinearLayout bottomLl1;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final TextView deviceCodeTv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    /**
     * The one editable view in this binding; it is declared as EditText, so its current input is
     * read through getText().
     */
    @NonNull
    public final EditText proposalEt;

    @NonNull
    public final LinearLayout proposalLl;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView tvCheckRemark;

    /**
     * Arguments follow the fields in alphabetical order after rootView. With thirteen TextView
     * parameters, a swap in the call from bind would still compile and put the wrong view in a
     * field, so the two lists must change together.
     */
    private ActivityBaoYangDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView allPass,
            @NonNull TextView bottomItem0Tv, @NonNull TextView bottomItem1Tv, @NonNull TextView bottomItem2Tv,
            @NonNull TextView bottomItem3Tv, @NonNull TextView bottomItem4Tv, @NonNull TextView bottomItem5Tv,
            @NonNull TextView bottomItem6Tv, @NonNull LinearLayout bottomLl, @NonNull LinearLayout bottomLl1,
            @NonNull TextView codeTv, @NonNull LinearLayout contentLl, @NonNull TextView deviceCodeTv,
            @NonNull TextView deviceNameTv, @NonNull IncludeToolbarBinding includeToolbar,
            @NonNull EditText proposalEt, @NonNull LinearLayout proposalLl, @NonNull SwipeRecyclerView recyclerView,
            @NonNull TextView stateTv, @NonNull TextView tvCheckRemark) {
        this.rootView = rootView;
        this.allPass = allPass;
        this.bottomItem0Tv = bottomItem0Tv;
        this.bottomItem1Tv = bottomItem1Tv;
        this.bottomItem2Tv = bottomItem2Tv;
        this.bottomItem3Tv = bottomItem3Tv;
        this.bottomItem4Tv = bottomItem4Tv;
        this.bottomItem5Tv = bottomItem5Tv;
        this.bottomItem6Tv = bottomItem6Tv;
        this.bottomLl = bottomLl;
        this.bottomLl1 = bottomLl1;
        this.codeTv = codeTv;
        this.contentLl = contentLl;
        this.deviceCodeTv = deviceCodeTv;
        this.deviceNameTv = deviceNameTv;
        this.includeToolbar = includeToolbar;
        this.proposalEt = proposalEt;
        this.proposalLl = proposalLl;
        this.recyclerView = recyclerView;
        this.stateTv = stateTv;
        this.tvCheckRemark = tvCheckRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaoYangDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaoYangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root itself, which is the view
        // bind expects. When a parent is given, it still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_bao_yang_detail, parent, false);
        // The caller must pass a non-null parent whenever attachToParent is true, since the root
        // is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of field name, so the reported id is the first missing one
     * in that order. With bottom_item3_tv and state_tv both absent, the message names
     * bottom_item3_tv.
     */
    @NonNull
    public static ActivityBaoYangDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.all_pass;
            TextView allPass = ViewBindings.findChildViewById(rootView, id);
            if (allPass == null) {
                break missingId;
            }

            id = R.id.bottom_item0_tv;
            TextView bottomItem0Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem0Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item1_tv;
            TextView bottomItem1Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem1Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item2_tv;
            TextView bottomItem2Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem2Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item3_tv;
            TextView bottomItem3Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem3Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item4_tv;
            TextView bottomItem4Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem4Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item5_tv;
            TextView bottomItem5Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem5Tv == null) {
                break missingId;
            }

            id = R.id.bottom_item6_tv;
            TextView bottomItem6Tv = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem6Tv == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.bottom_ll1;
            LinearLayout bottomLl1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl1 == null) {
                break missingId;
            }

            id = R.id.code_tv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.device_code_tv;
            TextView deviceCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceCodeTv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Fetched as a plain View because the include's root is what carries include_toolbar;
            // IncludeToolbarBinding.bind then handles the views inside it.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

            id = R.id.proposal_et;
            // The generic lookup casts on assignment, so a view under proposal_et that is not an
            // EditText throws ClassCastException here and never reaches the missing-id message.
            EditText proposalEt = ViewBindings.findChildViewById(rootView, id);
            if (proposalEt == null) {
                break missingId;
            }

            id = R.id.proposal_ll;
            LinearLayout proposalLl = ViewBindings.findChildViewById(rootView, id);
            if (proposalLl == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.tv_check_remark;
            TextView tvCheckRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckRemark == null) {
                break missingId;
            }

            // Runs only when all twenty lookups succeed; the cast requires the layout's top
            // element to be a LinearLayout.
            return new ActivityBaoYangDetailBinding((LinearLayout) rootView, allPass, bottomItem0Tv, bottomItem1Tv,
                    bottomItem2Tv, bottomItem3Tv, bottomItem4Tv, bottomItem5Tv, bottomItem6Tv, bottomLl, bottomLl1,
                    codeTv, contentLl, deviceCodeTv, deviceNameTv, binding_includeToolbar, proposalEt, proposalLl,
                    recyclerView, stateTv, tvCheckRemark);
        }
        // id holds the lookup that broke out, and getResourceName gives its package:type/entry
        // name, for example one ending in id/tv_check_remark if that view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
