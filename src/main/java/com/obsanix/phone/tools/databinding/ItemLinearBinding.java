/*
 * Binds the item_linear layout's LinearLayout root and its three TextViews, tv_delete, tv_src and
 * tv_trans, into one holder with final fields. bind checks them in that order and throws a
 * NullPointerException naming the first absent one, so every field of a returned instance refers
 * to a real view.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ItemLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSrc;

  @NonNull
  public final TextView tvTrans;

  /**
   * Only bind calls this, after each view has been found, so the arguments are already checked and
   * are stored without further tests.
   */
  private ItemLinearBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvSrc, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSrc = tvSrc;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_src;
      TextView tvSrc = rootView.findViewById(id);
      if (tvSrc == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      return new ItemLinearBinding((LinearLayout) rootView, tvDelete, tvSrc, tvTrans);
    }
    // If tv_src is missing, id was last set to R.id.tv_src. The exception message then becomes
    // "Missing required view with ID: " followed by the full resource name ending in id/tv_src.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
