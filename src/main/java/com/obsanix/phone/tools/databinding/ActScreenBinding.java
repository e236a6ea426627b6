/*
 * Binds the act_screen layout to eight typed fields: an ImageButton, an ImageView, a nested
 * LinearLayout, a Switch and four TextViews. inflate produces the tree and passes its root to
 * bind. bind finds each child by id and builds the object only when every one is present, throwing
 * on the first gap. Callers then read the final fields directly.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibList;

  @NonNull
  public final ImageView ivLuzhi;

  @NonNull
  public final LinearLayout llLuping;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final Switch switchMode;

  @NonNull
  public final TextView tvHplz;

  @NonNull
  public final TextView tvLptime;

  @NonNull
  public final TextView tvSplz;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibList,
      @NonNull ImageView ivLuzhi, @NonNull LinearLayout llLuping, @NonNull TextView recordTv,
      @NonNull Switch switchMode, @NonNull TextView tvHplz, @NonNull TextView tvLptime,
      @NonNull TextView tvSplz) {
    this.rootView = rootView;
    this.ibList = ibList;
    this.ivLuzhi = ivLuzhi;
    this.llLuping = llLuping;
    this.recordTv = recordTv;
    this.switchMode = switchMode;
    this.tvHplz = tvHplz;
    this.tvLptime = tvLptime;
    this.tvSplz = tvSplz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is always this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.act_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.ib_list;
      ImageButton ibList = rootView.findViewById(id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.iv_luzhi;
      ImageView ivLuzhi = rootView.findViewById(id);
      if (ivLuzhi == null) {
        break missingId;
      }

      id = R.id.ll_luping;
      LinearLayout llLuping = rootView.findViewById(id);
      if (llLuping == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      // Assigning the result to a Switch checks the found view's class, so a different widget with
      // this id throws ClassCastException.
      Switch switchMode = rootView.findViewById(id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.tv_hplz;
      TextView tvHplz = rootView.findViewById(id);
      if (tvHplz == null) {
        break missingId;
      }

      id = R.id.tv_lptime;
      TextView tvLptime = rootView.findViewById(id);
      if (tvLptime == null) {
        break missingId;
      }

      id = R.id.tv_splz;
      TextView tvSplz = rootView.findViewById(id);
      if (tvSplz == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last thing that can fail once all eight lookups
      // have passed.
      return new ActScreenBinding((LinearLayout) rootView, ibList, ivLuzhi, llLuping, recordTv,
          switchMode, tvHplz, tvLptime, tvSplz);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
