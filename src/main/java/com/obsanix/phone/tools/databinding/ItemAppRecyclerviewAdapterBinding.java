/*
 * Wraps one inflated item_app_recyclerview_adapter row, a LinearLayout holding a CheckBox, an
 * ImageView and a TextView, and hands them out as typed fields. The three-argument inflate lets
 * the row get layout params from a parent while leaving attaching to the caller's flag. bind then
 * resolves each child in turn.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ItemAppRecyclerviewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppname;

  private ItemAppRecyclerviewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCollect, @NonNull ImageView ivIcon, @NonNull TextView tvAppname) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.ivIcon = ivIcon;
    this.tvAppname = tvAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRecyclerviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is inflated without parent-derived
    // layout params. The three-argument form supplies those when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRecyclerviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_recyclerview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppRecyclerviewAdapterBinding bind(@NonNull View rootView) {
    // Lookups run cb_collect, iv_icon, tv_appname in that order, and the error names the first one
    // that is not found.
    int id;
    missingId: {
      id = R.id.cb_collect;
      CheckBox cbCollect = rootView.findViewById(id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      return new ItemAppRecyclerviewAdapterBinding((LinearLayout) rootView, cbCollect, ivIcon,
          tvAppname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
