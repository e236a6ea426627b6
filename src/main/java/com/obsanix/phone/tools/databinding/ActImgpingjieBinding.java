/*
 * Holds typed references to the views of the act_imgpingjie layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each of the eight required child views by id, in a fixed order, and
 * stops at the first one that is absent. A successful bind returns an immutable holder whose
 * getRoot is the LinearLayout root, and a failed one throws with the missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only after
 * all lookups have succeeded, and each reference stays tied to that same view tree.
 */
public final class ActImgpingjieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnHecheng;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLong;

  @NonNull
  public final ImageView ivNosnl;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvSmall;

  @NonNull
  public final TextView tvIndex;

  private ActImgpingjieBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnHecheng, @NonNull Button btnPhoto, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLong, @NonNull ImageView ivNosnl, @NonNull RecyclerView rvSmall,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnHecheng = btnHecheng;
    this.btnPhoto = btnPhoto;
    this.ivDelete = ivDelete;
    this.ivLong = ivLong;
    this.ivNosnl = ivNosnl;
    this.rvSmall = rvSmall;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgpingjieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not attached, so
    // the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgpingjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so here the parent only supplies layout
    // parameters. Attaching happens in the next step through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_imgpingjie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgpingjieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If btn_camera and btn_hecheng are found but btn_photo is not, id still holds R.id.btn_photo
    // when the break runs, so the message names that id and the five later lookups never run.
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

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      id = R.id.rv_small;
      RecyclerView rvSmall = rootView.findViewById(id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another type fails with
      // a ClassCastException even when all ids are present.
      return new ActImgpingjieBinding((LinearLayout) rootView, btnCamera, btnHecheng, btnPhoto,
          ivDelete, ivLong, ivNosnl, rvSmall, tvIndex);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which keeps the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
