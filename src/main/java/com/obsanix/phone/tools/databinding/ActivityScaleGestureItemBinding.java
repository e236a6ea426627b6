/*
 * Binds the activity_scale_gesture_item layout, a FrameLayout root that must contain a FrameLayout
 * with id doodle_container. With only one view to find, bind checks it directly and throws on a
 * miss; both inflate methods end in that check.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActivityScaleGestureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout doodleContainer;

  private ActivityScaleGestureItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout doodleContainer) {
    this.rootView = rootView;
    this.doodleContainer = doodleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleGestureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scale_gesture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleGestureItemBinding bind(@NonNull View rootView) {
    // No labeled block is needed: the only id is known at the throw, so it is passed again to
    // getResourceName.
    FrameLayout doodleContainer = rootView.findViewById(R.id.doodle_container);
    if (doodleContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.doodle_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActivityScaleGestureItemBinding((FrameLayout) rootView, doodleContainer);
  }
}
