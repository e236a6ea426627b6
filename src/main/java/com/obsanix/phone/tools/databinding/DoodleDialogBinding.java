/*
 * Binds the doodle_dialog layout, whose FrameLayout root is exposed both through getRoot and as
 * the dialogBg field. inflate creates the layout and optionally adds it to a parent before bind
 * finds the two STextView buttons, the message and title TextViews and the divider FrameLayout by
 * ID. bind returns a binding only when all five lookups succeed; otherwise it throws naming the
 * first missing ID.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.STextView;

import com.obsanix.phone.tools.R;

public final class DoodleDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogBg;

  @NonNull
  public final STextView dialogEnterBtn01;

  @NonNull
  public final STextView dialogEnterBtn02;

  @NonNull
  public final TextView dialogEnterMsg;

  @NonNull
  public final FrameLayout dialogListTitleDivider;

  @NonNull
  public final TextView dialogTitle;

  private DoodleDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogBg,
      @NonNull STextView dialogEnterBtn01, @NonNull STextView dialogEnterBtn02,
      @NonNull TextView dialogEnterMsg, @NonNull FrameLayout dialogListTitleDivider,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogEnterBtn01 = dialogEnterBtn01;
    this.dialogEnterBtn02 = dialogEnterBtn02;
    this.dialogEnterMsg = dialogEnterMsg;
    this.dialogListTitleDivider = dialogListTitleDivider;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doodle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failure can report its resource name.
    int id;
    missingId: {
      // The root view itself serves as the dialog background.
      FrameLayout dialogBg = (FrameLayout) rootView;

      id = R.id.dialog_enter_btn_01;
      STextView dialogEnterBtn01 = rootView.findViewById(id);
      if (dialogEnterBtn01 == null) {
        break missingId;
      }

      id = R.id.dialog_enter_btn_02;
      STextView dialogEnterBtn02 = rootView.findViewById(id);
      if (dialogEnterBtn02 == null) {
        break missingId;
      }

      id = R.id.dialog_enter_msg;
      TextView dialogEnterMsg = rootView.findViewById(id);
      if (dialogEnterMsg == null) {
        break missingId;
      }

      id = R.id.dialog_list_title_divider;
      FrameLayout dialogListTitleDivider = rootView.findViewById(id);
      if (dialogListTitleDivider == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, so changing dialogBg's background or padding
      // also changes the view getRoot returns.
      return new DoodleDialogBinding((FrameLayout) rootView, dialogBg, dialogEnterBtn01,
          dialogEnterBtn02, dialogEnterMsg, dialogListTitleDivider, dialogTitle);
    }
    // Only the break statements reach this line, each leaving id set to the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
