/*
 * Wraps the act_cycleruler layout: a RelativeLayout root holding a ToggleButton and a SurfaceView.
 * The inflate overloads build the views and call bind. bind stores both children in final fields
 * only after finding each one by id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActCyclerulerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton cameraSwicth;

  @NonNull
  public final SurfaceView surface;

  private ActCyclerulerBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton cameraSwicth, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.cameraSwicth = cameraSwicth;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCyclerulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCyclerulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is true, inflation never attaches; the explicit addView below does
    // it. A null parent with a true flag therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_cycleruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCyclerulerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // camera_swicth is looked up first. If both views are missing, the exception names
      // camera_swicth, not surface.
      id = R.id.camera_swicth;
      ToggleButton cameraSwicth = rootView.findViewById(id);
      if (cameraSwicth == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // Both children have passed their null checks at this point. The cast is the last step that
      // can fail, if the root is not a RelativeLayout.
      return new ActCyclerulerBinding((RelativeLayout) rootView, cameraSwicth, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
