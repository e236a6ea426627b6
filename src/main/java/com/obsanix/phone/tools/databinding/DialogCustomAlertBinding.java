/*
 * Binds the custom alert dialog layout: two buttons, a divider view and two text views under a
 * LinearLayout root. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind fetches each id in order and either builds the instance or throws on the first one
 * missing, so every field it returns is non-null.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogCustomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertLeft;

  @NonNull
  public final Button btnAlertRight;

  /**
   * Typed as plain View, so any widget with id di_line satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View diLine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertLeft,
      @NonNull Button btnAlertRight, @NonNull View diLine, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertLeft = btnAlertLeft;
    this.btnAlertRight = btnAlertRight;
    this.diLine = diLine;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives layout params only when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_alert_left;
      Button btnAlertLeft = rootView.findViewById(id);
      if (btnAlertLeft == null) {
        break missingId;
      }

      id = R.id.btn_alert_right;
      Button btnAlertRight = rootView.findViewById(id);
      if (btnAlertRight == null) {
        break missingId;
      }

      id = R.id.di_line;
      // No cast beyond View happens here, so this lookup can fail only by absence.
      View diLine = rootView.findViewById(id);
      if (diLine == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogCustomAlertBinding((LinearLayout) rootView, btnAlertLeft, btnAlertRight,
          diLine, tvMsg, tvTitle);
    }
    // For example, if tv_msg is absent, btn_alert_left, btn_alert_right and di_line are found, id
    // equals R.id.tv_msg at the break, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
