// Stand-in for Android-PickerView's BasePickerView (the library is not served): a Dialog along the
// bottom of the screen that holds a picker. Its own layout is a cancel / confirm header over the
// wheels; confirm hands the choice on through returnData() and cancel tells the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Here a Dialog, where the library by default adds the picker to the activity's decor view
 * instead.
 */
public abstract class BasePickerView {
    final PickerOptions options;
    private final Dialog dialog;
    /** The picker's layout, handed to the listeners as their view. */
    View root;

    BasePickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void setContentView(View view) {
        root = view;
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** The header with cancel and confirm, over wheels. */
    View defaultLayout(View wheels) {
        LinearLayout header = new LinearLayout(options.context);
        header.addView(button(options.cancelText != null ? options.cancelText : options.context.getText(android.R.string.cancel), v -> {
            dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        }));
        header.addView(new View(options.context), new LinearLayout.LayoutParams(0, 0, 1));
        header.addView(button(options.submitText != null ? options.submitText : options.context.getText(android.R.string.ok), v -> {
            returnData();
            dismiss();
        }));
        LinearLayout layout = new LinearLayout(options.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        layout.addView(wheels);
        return layout;
    }

    private Button button(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(options.context, null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Hands what the wheels show to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
