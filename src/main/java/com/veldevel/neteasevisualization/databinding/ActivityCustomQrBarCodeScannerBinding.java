/*
 * Binds the scanner screen's four child views, three ImageViews and a FrameLayout, under a
 * FrameLayout root to typed public fields. The inflate methods inflate the layout and pass its
 * root to bind; bind can also be called directly on an inflated root. bind looks each id up in
 * turn and throws a NullPointerException naming the first missing id, or else builds the binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Created only through bind, since the constructor is private. Each field is final and set exactly
 * once.
 */
public final class ActivityCustomQrBarCodeScannerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the passed root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView flushBtn;

    @NonNull
    public final FrameLayout rim;

    @NonNull
    public final ImageView scanArea;

    private ActivityCustomQrBarCodeScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
            @NonNull ImageView flushBtn, @NonNull FrameLayout rim, @NonNull ImageView scanArea) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.flushBtn = flushBtn;
        this.rim = rim;
        this.scanArea = scanArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomQrBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomQrBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's root; attaching
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_qr_bar_code_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomQrBarCodeScannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A miss breaks out of the block with id still set to the failing lookup. For example, if
        // rim and scan_area were both absent, the message would name rim, because it is checked
        // first.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.flush_btn;
            ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
            if (flushBtn == null) {
                break missingId;
            }

            id = R.id.rim;
            FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
            if (rim == null) {
                break missingId;
            }

            id = R.id.scan_area;
            ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
            if (scanArea == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a FrameLayout fails
            // here with a ClassCastException.
            return new ActivityCustomQrBarCodeScannerBinding((FrameLayout) rootView, backImg, flushBtn, rim, scanArea);
        }
        // Converts the numeric id into its package:type/entry resource name, for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
