/*
 * Builds the dialog_listviewitem_delete layout and holds its LinearLayout root, two Buttons and
 * the view diLine. inflate produces the tree and bind collects the three children by id. bind
 * throws if any is absent, so a returned object has all of them set.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogListviewitemDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View diLine;

  private DialogListviewitemDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull View diLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.diLine = diLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewitemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewitemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent provide layout params. The flag is
    // handled by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_listviewitem_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewitemDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Three lookups run in the order btn_cancel, btn_ok, di_line. Because each lookup is scoped to
    // rootView, other layouts that also use btn_cancel do not interfere.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.di_line;
      // diLine is typed as plain View, so any widget class carrying di_line is accepted and only
      // its absence is an error.
      View diLine = rootView.findViewById(id);
      if (diLine == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new DialogListviewitemDeleteBinding((LinearLayout) rootView, btnCancel, btnOk, diLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
