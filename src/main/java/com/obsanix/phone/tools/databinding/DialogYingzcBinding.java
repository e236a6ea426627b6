/*
 * Builds the dialog_yingzc layout and holds its LinearLayout root, two Buttons and the TextView
 * tvYsxy. inflate creates the view tree and passes its root to bind. bind finds all three children
 * by id and builds the object only when every one exists.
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

public final class DialogYingzcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView tvYsxy;

  private DialogYingzcBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGo, @NonNull TextView tvYsxy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.tvYsxy = tvYsxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYingzcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYingzcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView below attaches when requested, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_yingzc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYingzcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order btn_cancel, btn_go, tv_ysxy, and the first null ends the block. For
    // example, if btn_go is missing, id holds R.id.btn_go and tv_ysxy is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.tv_ysxy;
      TextView tvYsxy = rootView.findViewById(id);
      if (tvYsxy == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new DialogYingzcBinding((LinearLayout) rootView, btnCancel, btnGo, tvYsxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
