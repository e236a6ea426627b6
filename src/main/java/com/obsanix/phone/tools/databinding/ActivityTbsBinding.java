/*
 * Binds the activity_tbs layout, a LinearLayout root with an ImageView iv_return, a RelativeLayout
 * tbsView and a TextView tv_title. Both inflate paths hand the tree to bind. bind checks those
 * three ids in that order and builds the binding only when all exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActivityTbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RelativeLayout tbsView;

  @NonNull
  public final TextView tvTitle;

  private ActivityTbsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull RelativeLayout tbsView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.tbsView = tbsView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the branch below does so only when requested.
    View root = inflater.inflate(R.layout.activity_tbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tbsView;
      // The view with this id must be a RelativeLayout or a subclass, or the assignment throws
      // ClassCastException.
      RelativeLayout tbsView = rootView.findViewById(id);
      if (tbsView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ActivityTbsBinding((LinearLayout) rootView, ivReturn, tbsView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
