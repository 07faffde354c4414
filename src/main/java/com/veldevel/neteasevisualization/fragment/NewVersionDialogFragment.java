/*
 * Shows a new-version prompt whose text and forced-update flag come from the "msg" and
 * "needUpdate" arguments, which must be set before the dialog is shown. Taps outside the dialog
 * never close it. When an update is forced, the cancel button is hidden and the back key is
 * consumed, leaving download as the only button. Both buttons report to an optional listener and
 * dismiss the dialog.
 */
package com.veldevel.neteasevisualization.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veldevel.neteasevisualization.R;

public class NewVersionDialogFragment extends DialogFragment implements View.OnClickListener {

    private String message = "";
    /**
     * True means the update is forced. It is read from the arguments in onCreateView before
     * initView uses it.
     */
    private Boolean needUpdate = false;//是否强制更新

    public interface OnNewVersionOperationListener{
        void onCancel();
        void onDownload();
    }

    private OnNewVersionOperationListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        message = getArguments().getString("msg");
        needUpdate = getArguments().getBoolean("needUpdate");

        getDialog().setCanceledOnTouchOutside(false);//点击外部不消失
        getDialog().setCancelable(false);//按返回键不消失
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so back is swallowed only when needUpdate is
                // true; every other key falls through.
                return keyCode == KeyEvent.KEYCODE_BACK && needUpdate;
            }
        });

        Log.e("MMMMMMM","message:"+message);

        View view = inflater.inflate(R.layout.dialog_fragment_new_version, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        TextView new_version_content = view.findViewById(R.id.new_version_content);
        TextView new_version_cancel = view.findViewById(R.id.new_version_cancel);
        TextView new_version_download = view.findViewById(R.id.new_version_download);
        if (needUpdate) {
            new_version_cancel.setVisibility(View.GONE);
        }

        new_version_cancel.setOnClickListener(this);
        new_version_download.setOnClickListener(this);

        // An empty message falls back to the default prompt text.
        if(message.isEmpty()){
            new_version_content.setText("发现新版本，请及时更新");
        }else {
            new_version_content.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses first and then notifies, while download notifies first and then
            // dismisses. With no listener set, either button only closes the dialog.
            case R.id.new_version_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.new_version_download:
                if (listener != null) {
                    listener.onDownload();
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnNewVersionOperationListener listener){
        this.listener = listener;
    }
}
