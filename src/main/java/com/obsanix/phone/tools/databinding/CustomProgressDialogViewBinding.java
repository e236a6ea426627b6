/*
 * Binds the progress dialog content layout, exposing its progress bar and tip text view as fields.
 * inflate builds the layout and hands its root to bind; bind looks up progressBar, then tvTip, and
 * either returns an instance or throws naming the first missing id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class CustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTip;

  private CustomProgressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind casts to ConstraintLayout; with
    // true it would return parent instead, and that cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order only affects reporting: if both ids are missing, progressBar is the one named.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new CustomProgressDialogViewBinding((ConstraintLayout) rootView, progressBar, tvTip);
    }
    // The message carries the full resource name, for example "com.obsanix.phone.tools:id/tvTip",
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
