/*
 * Binds the adapter_luyin_item layout: a LinearLayout root with a CheckBox, two ImageViews and
 * three TextViews. The three-argument inflate lets a parent supply layout params, while
 * attachToParent false leaves attaching to the caller. bind then looks up the six ids in field
 * order and builds the binding only if none is missing.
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

public final class AdapterLuyinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and non-null, set once from bind's lookups, so a binding kept alongside
   * its root can reach these views again without further lookups.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterLuyinItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivTurn, @NonNull ImageView ivType, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivTurn = ivTurn;
    this.ivType = ivType;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLuyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_luyin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLuyinItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // With tv_size and tv_title both absent, the break fires at tv_size, so only that name appears
    // in the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_turn;
      ImageView ivTurn = rootView.findViewById(id);
      if (ivTurn == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterLuyinItemBinding((LinearLayout) rootView, checkbox, ivTurn, ivType, tvSize,
          tvTime, tvTitle);
    }
    // getResourceName yields package:type/entry, so the message ends in id/tv_size for that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
