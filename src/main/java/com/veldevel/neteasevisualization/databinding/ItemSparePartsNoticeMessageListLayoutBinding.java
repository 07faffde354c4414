/*
 * Gives typed access to a message list row made of title, time and content text views under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves content, time and title in
 * that order and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemSparePartsNoticeMessageListLayoutBinding implements ViewBinding {
    /**
     * The three public fields are final and set once in the private constructor, so a binding
     * always refers to the same views for its whole life.
     */
    public final TextView itemMessageContent;
    public final TextView itemMessageTime;
    public final TextView itemMessageTitle;
    private final LinearLayout rootView;

    private ItemSparePartsNoticeMessageListLayoutBinding(LinearLayout rootView, TextView itemMessageContent, TextView itemMessageTime, TextView itemMessageTitle) {
        this.rootView = rootView;
        this.itemMessageContent = itemMessageContent;
        this.itemMessageTime = itemMessageTime;
        this.itemMessageTitle = itemMessageTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsNoticeMessageListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsNoticeMessageListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching so that this method controls the attach
        // step. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_spare_parts_notice_message_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsNoticeMessageListLayoutBinding bind(View rootView) {
        // Lookups run content, then time, then title. id follows them, so when content and time
        // resolve but title does not, id is R.id.item_message_title at the throw.
        int id = R.id.item_message_content;
        TextView itemMessageContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_content);
        if (itemMessageContent != null) {
            id = R.id.item_message_time;
            TextView itemMessageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_time);
            if (itemMessageTime != null) {
                id = R.id.item_message_title;
                TextView itemMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_title);
                if (itemMessageTitle != null) {
                    return new ItemSparePartsNoticeMessageListLayoutBinding((LinearLayout) rootView, itemMessageContent, itemMessageTime, itemMessageTitle);
                }
            }
        }
        // The resource name is read from the root's own Resources, so the message names the
        // missing view without needing a Context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
