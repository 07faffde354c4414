// Stand-in for XPopup's confirm and input-confirm popups (the library is not served): a centred
// popup with a title, a message, an input when there is an OnInputConfirmListener, and cancel and
// confirm buttons; each button dismisses it and tells its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Unlike XPopup, which shows an input-confirm popup through its own InputConfirmPopupView class,
 * this stub uses this one class for both kinds: the EditText is shown only when an
 * OnInputConfirmListener is given, and confirm then passes its text instead of calling the
 * OnConfirmListener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;
    private final OnInputConfirmListener inputListener;
    private EditText input;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean hideCancel, OnInputConfirmListener inputListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
        this.inputListener = inputListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_confirm;
    }

    @Override
    protected void onCreate() {
        showText(R.id.xpopup_title, title);
        showText(R.id.xpopup_content, content);
        input = findViewById(R.id.xpopup_input);
        input.setVisibility(inputListener == null ? GONE : VISIBLE);
        TextView cancel = findViewById(R.id.xpopup_cancel);
        TextView ok = findViewById(R.id.xpopup_ok);
        if (cancelText != null) cancel.setText(cancelText);
        if (confirmText != null) ok.setText(confirmText);
        cancel.setVisibility(hideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        ok.setOnClickListener(v -> {
            dismiss();
            if (inputListener != null) inputListener.onConfirm(input.getText().toString());
            else if (confirmListener != null) confirmListener.onConfirm();
        });
    }

    @Override
    protected void onShow() {
        if (inputListener != null && popupInfo.autoFocusEditText) input.requestFocus();
    }

    private void showText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
