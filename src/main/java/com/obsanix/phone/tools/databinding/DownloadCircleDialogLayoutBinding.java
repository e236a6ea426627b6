/*
 * Binds the download_circle_dialog_layout tree: a ConstraintLayout root holding a
 * DownloadCircleView, an ImageView and a TextView. inflate creates the root and passes it to bind.
 * bind checks circle_view, iv_logo and tv_msg in that order and throws naming the first missing
 * one. The layoutNotice field is filled from the root itself rather than from a lookup.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pdfturn.DownloadCircleView;

public final class DownloadCircleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadCircleView circleView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Always the same object as rootView, because bind assigns the root to both; changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final TextView tvMsg;

  private DownloadCircleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadCircleView circleView, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layoutNotice, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivLogo = ivLogo;
    this.layoutNotice = layoutNotice;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCircleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCircleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new ConstraintLayout, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.download_circle_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCircleDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.circle_view;
      DownloadCircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed; the cast alone fails, with
      // ClassCastException, if the root is not a ConstraintLayout, and it fails before tv_msg is
      // checked.
      ConstraintLayout layoutNotice = (ConstraintLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutNotice, and the same cast is
      // repeated.
      return new DownloadCircleDialogLayoutBinding((ConstraintLayout) rootView, circleView, ivLogo,
          layoutNotice, tvMsg);
    }
    // id holds whichever of the three looked-up ids failed. For example, a missing iv_logo leaves
    // id at iv_logo, and the message ends with id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
