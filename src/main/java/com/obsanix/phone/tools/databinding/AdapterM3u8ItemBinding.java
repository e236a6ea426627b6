/*
 * Binds the adapter_m3u8_item layout: a LinearLayout root with a CheckBox, three ImageViews and
 * three TextViews. Callers either inflate the layout, optionally into a parent, or pass an
 * existing tree to bind. In both cases bind looks up the seven ids in the order checkbox,
 * iv_share, iv_turn, iv_video, tv_size, tv_time, tv_title. It returns a binding only when every
 * lookup succeeds.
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

public final class AdapterM3u8ItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields mirror the ids looked up in bind and are final and non-null on any constructed
   * binding.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterM3u8ItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivShare, @NonNull ImageView ivTurn, @NonNull ImageView ivVideo,
      @NonNull TextView tvSize, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivShare = ivShare;
    this.ivTurn = ivTurn;
    this.ivVideo = ivVideo;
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
  public static AdapterM3u8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterM3u8ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only for layout params; with attachToParent true the root is
    // added to parent before bind runs, so a failed lookup throws after the root is already
    // attached.
    View root = inflater.inflate(R.layout.adapter_m3u8_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterM3u8ItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // A layout missing iv_video but holding the first three views reaches the fourth step, where
    // the break fires with id set to iv_video.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_turn;
      ImageView ivTurn = rootView.findViewById(id);
      if (ivTurn == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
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
      return new AdapterM3u8ItemBinding((LinearLayout) rootView, checkbox, ivShare, ivTurn, ivVideo,
          tvSize, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
