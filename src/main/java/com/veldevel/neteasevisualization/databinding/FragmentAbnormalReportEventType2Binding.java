/*
 * Binds a report form rooted in a LinearLayout: device and handler text views, error-code and
 * remark inputs, and a radio group with yes and no buttons. inflate creates the view tree and
 * passes it to bind. bind looks up each of the seven IDs in order and aborts with a
 * NullPointerException that names the first missing ID. A holder is built only when every lookup
 * has found its view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentAbnormalReportEventType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final EditText errorCode;

  @NonNull
  public final TextView handler;

  /**
   * The group and its two buttons are looked up separately; bind checks only that each ID exists
   * under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final EditText remark;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private FragmentAbnormalReportEventType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceInfo, @NonNull EditText errorCode, @NonNull TextView handler,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull EditText remark) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.errorCode = errorCode;
    this.handler = handler;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as a LinearLayout, a narrower type than the View the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentAbnormalReportEventType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnormalReportEventType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, a non-null parent is
    // required for the addView call.
    View root = inflater.inflate(R.layout.fragment_abnormal_report_event_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnormalReportEventType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID names appear in the other report layout binding; each lookup searches only
      // under this rootView, so the two layouts do not interfere.
      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, R.id.device_info);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.error_code;
      EditText errorCode = ViewBindings.findChildViewById(rootView, R.id.error_code);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.handler;
      TextView handler = ViewBindings.findChildViewById(rootView, R.id.handler);
      if (handler == null) {
        break missingId;
      }

      // If the radio group is missing, id already holds R.id.radio_group when the break leaves the
      // block, and that name is used in the exception message.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, R.id.radio_no);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, R.id.radio_yes);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, R.id.remark);
      if (remark == null) {
        break missingId;
      }

      // Reaching this line means all seven views were found; the cast then requires the root
      // itself to be a LinearLayout.
      return new FragmentAbnormalReportEventType2Binding((LinearLayout) rootView, deviceInfo,
          errorCode, handler, radioGroup, radioNo, radioYes, remark);
    }
    // Only the first missing ID is reported, because the first break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
