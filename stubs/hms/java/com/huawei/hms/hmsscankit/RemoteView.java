/*
 * Stand-in for HMS Scan Kit's RemoteView (the HMS SDK is not served; the real view decodes codes from the camera,
 * a device). Codes come from outside instead: a test calls RemoteView.deliver("text") on the main thread, or a
 * person types the code into this view and presses Enter. The view that is scanning (from resumeContinuouslyScan until
 * pauseContinuouslyScan or onDestroy; the app resumes it only while it holds the camera permission) hands its
 * OnResultCallback one HmsScan whose originalValue is that text. No symbols are read, so setFormat limits nothing,
 * and there is no torch: switchLight only flips the state getLightStatus reports.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends EditText {
    private static RemoteView scanning;
    private OnResultCallback callback;
    private boolean light;

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }

    private RemoteView(Context context) {
        super(context);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setOnEditorActionListener((v, actionId, event) -> {
            String text = getText().toString();
            setText("");
            report(text);
            return true;
        });
    }

    /** Hands text to the scanning view as a read code; false when no view is scanning. */
    public static boolean deliver(String text) {
        RemoteView view = scanning;
        return view != null && view.report(text);
    }

    private boolean report(String text) {
        if (scanning != this || callback == null || text.isEmpty()) return false;
        callback.onResult(new HmsScan[]{new HmsScan(text)});
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void resumeContinuouslyScan() {
        scanning = this;
    }

    public void pauseContinuouslyScan() {
        if (scanning == this) scanning = null;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        pauseContinuouslyScan();
    }
}
