/*
 * Binds the doodle_title_bar tree: a FrameLayout root holding four MaskImageView controls and one
 * STextView. It is used on its own through inflate, and DoodleLayoutBinding.bind also calls bind
 * on the title bar view it finds inside doodle_layout. bind looks up ids in a fixed order and
 * throws at the first one missing. So both paths either yield all five fields or fail.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.MaskImageView;
import cn.forward.androids.views.STextView;

import com.obsanix.phone.tools.R;

public final class DoodleTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The MaskImageView and STextView types come from the cn.forward.androids library; bind's
   * assignments require views of exactly these classes or their subclasses under each id.
   */
  @NonNull
  public final MaskImageView doodleBtnBack;

  @NonNull
  public final MaskImageView doodleBtnFinish;

  @NonNull
  public final MaskImageView doodleBtnHidePanel;

  @NonNull
  public final MaskImageView doodleBtnRotate;

  @NonNull
  public final STextView doodleTxtTitle;

  private DoodleTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull MaskImageView doodleBtnBack, @NonNull MaskImageView doodleBtnFinish,
      @NonNull MaskImageView doodleBtnHidePanel, @NonNull MaskImageView doodleBtnRotate,
      @NonNull STextView doodleTxtTitle) {
    this.rootView = rootView;
    this.doodleBtnBack = doodleBtnBack;
    this.doodleBtnFinish = doodleBtnFinish;
    this.doodleBtnHidePanel = doodleBtnHidePanel;
    this.doodleBtnRotate = doodleBtnRotate;
    this.doodleTxtTitle = doodleTxtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout itself because attachToRoot is false; parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.doodle_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called with the root of the included title bar when reached from DoodleLayoutBinding; any
   * exception thrown here then propagates out of that outer bind unchanged.
   */
  @NonNull
  public static DoodleTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // The break leaves id at the first failing lookup. If doodle_btn_hide_panel is absent, id
    // holds that value and doodle_btn_rotate and doodle_txt_title are not searched.
    missingId: {
      id = R.id.doodle_btn_back;
      MaskImageView doodleBtnBack = rootView.findViewById(id);
      if (doodleBtnBack == null) {
        break missingId;
      }

      id = R.id.doodle_btn_finish;
      MaskImageView doodleBtnFinish = rootView.findViewById(id);
      if (doodleBtnFinish == null) {
        break missingId;
      }

      id = R.id.doodle_btn_hide_panel;
      MaskImageView doodleBtnHidePanel = rootView.findViewById(id);
      if (doodleBtnHidePanel == null) {
        break missingId;
      }

      id = R.id.doodle_btn_rotate;
      MaskImageView doodleBtnRotate = rootView.findViewById(id);
      if (doodleBtnRotate == null) {
        break missingId;
      }

      id = R.id.doodle_txt_title;
      STextView doodleTxtTitle = rootView.findViewById(id);
      if (doodleTxtTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the title bar's top element must be a FrameLayout, or
      // this line throws ClassCastException.
      return new DoodleTitleBarBinding((FrameLayout) rootView, doodleBtnBack, doodleBtnFinish,
          doodleBtnHidePanel, doodleBtnRotate, doodleTxtTitle);
    }
    // The message carries the resource name, not the raw int, so a missing doodle_txt_title is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
