/*
 * Binds the act_imgyasuo layout to typed fields. Both inflate overloads end in bind, which checks
 * eight ids in a fixed order (three buttons, two image views, three text views) and constructs the
 * holder only once all are found. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException. Otherwise getRoot returns the root LinearLayout.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Fields are final and public, so callers read them directly. If a view in the tree is replaced
 * after binding, the field still points at the old view.
 */
public final class ActImgyasuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnHecheng;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final ImageView ivLong;

  @NonNull
  public final ImageView ivNosnl;

  @NonNull
  public final TextView tvImgsize;

  @NonNull
  public final TextView tvYssize;

  @NonNull
  public final TextView tvYtsize;

  private ActImgyasuoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnHecheng, @NonNull Button btnPhoto, @NonNull ImageView ivLong,
      @NonNull ImageView ivNosnl, @NonNull TextView tvImgsize, @NonNull TextView tvYssize,
      @NonNull TextView tvYtsize) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnHecheng = btnHecheng;
    this.btnPhoto = btnPhoto;
    this.ivLong = ivLong;
    this.ivNosnl = ivNosnl;
    this.tvImgsize = tvImgsize;
    this.tvYssize = tvYssize;
    this.tvYtsize = tvYtsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgyasuoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgyasuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate so that the returned View is the layout root, which bind
    // needs. If attachment is asked for, it happens afterwards through addView on the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.act_imgyasuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgyasuoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_imgsize is found but tv_yssize is not, the break leaves id at R.id.tv_yssize, so the
    // exception names it and tv_ytsize is never looked up.
    missingId: {
      id = R.id.btn_camera;
      Button btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_hecheng;
      Button btnHecheng = rootView.findViewById(id);
      if (btnHecheng == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.iv_long;
      ImageView ivLong = rootView.findViewById(id);
      if (ivLong == null) {
        break missingId;
      }

      id = R.id.iv_nosnl;
      ImageView ivNosnl = rootView.findViewById(id);
      if (ivNosnl == null) {
        break missingId;
      }

      id = R.id.tv_imgsize;
      TextView tvImgsize = rootView.findViewById(id);
      if (tvImgsize == null) {
        break missingId;
      }

      id = R.id.tv_yssize;
      TextView tvYssize = rootView.findViewById(id);
      if (tvYssize == null) {
        break missingId;
      }

      id = R.id.tv_ytsize;
      TextView tvYtsize = rootView.findViewById(id);
      if (tvYtsize == null) {
        break missingId;
      }

      // The constructor receives exactly the views found above, in the order of its parameters.
      // The root must be a LinearLayout or the cast throws.
      return new ActImgyasuoBinding((LinearLayout) rootView, btnCamera, btnHecheng, btnPhoto,
          ivLong, ivNosnl, tvImgsize, tvYssize, tvYtsize);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
