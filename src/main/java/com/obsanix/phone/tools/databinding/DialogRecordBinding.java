/*
 * Builds the dialog_record layout and holds its ConstraintLayout root and one ImageButton, ibFl.
 * inflate creates the tree and bind finds ibFl by id before building the object, so a returned
 * instance always has it.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibFl;

  private DialogRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibFl) {
    this.rootView = rootView;
    this.ibFl = ibFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null result breaks out with id still set to ib_fl, which the code after the block turns
    // into a resource name for the message.
    missingId: {
      id = R.id.ib_fl;
      ImageButton ibFl = rootView.findViewById(id);
      if (ibFl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since this cast otherwise throws ClassCastException.
      return new DialogRecordBinding((ConstraintLayout) rootView, ibFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
