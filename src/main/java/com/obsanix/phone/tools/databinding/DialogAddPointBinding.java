/*
 * Binds the add-point dialog layout: two buttons, two edit texts, a ConstraintLayout Group, two
 * text views, and the root layout itself exposed a second time as layoutContent. inflate builds
 * the layout and passes its root to bind, which looks each id up in order and throws on the first
 * one absent. Callers configure and read the dialog through these fields once bind has returned.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogAddPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final Group glInput;

  /**
   * Holds the same object as the private root, so layoutContent and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogAddPointBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btCommit, @NonNull EditText etName, @NonNull EditText etTime,
      @NonNull Group glInput, @NonNull ConstraintLayout layoutContent, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCommit = btCommit;
    this.etName = etName;
    this.etTime = etTime;
    this.glInput = glInput;
    this.layoutContent = layoutContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_point, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_commit;
      Button btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper that controls the visibility of the views it
      // references; here it is required like any other view.
      id = R.id.gl_input;
      Group glInput = rootView.findViewById(id);
      if (glInput == null) {
        break missingId;
      }

      // No lookup here: the root itself fills layoutContent, so this step can never cause the
      // missing-id error, though the cast throws ClassCastException if the root is not a
      // ConstraintLayout. id still holds R.id.gl_input across this step, which is harmless because
      // the next lookup sets id before it can fail.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice and passed as both rootView and layoutContent.
      return new DialogAddPointBinding((ConstraintLayout) rootView, btCancel, btCommit, etName,
          etTime, glInput, layoutContent, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
