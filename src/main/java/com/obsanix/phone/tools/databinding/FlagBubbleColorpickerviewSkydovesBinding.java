/*
 * Wraps flag_bubble_colorpickerview_skydoves, a FrameLayout whose only looked-up child is an image
 * view under R.id.bubble. bind checks just that one ID. The layout field is not searched for but
 * taken as the root itself, so it and getRoot always return the same object.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class FlagBubbleColorpickerviewSkydovesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bubble;

  /**
   * Same instance as rootView, so code that changes this frame's size or padding is changing the
   * binding's root.
   */
  @NonNull
  public final FrameLayout layout;

  private FlagBubbleColorpickerviewSkydovesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bubble, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagBubbleColorpickerviewSkydovesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagBubbleColorpickerviewSkydovesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately, so the root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.flag_bubble_colorpickerview_skydoves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagBubbleColorpickerviewSkydovesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bubble;
      AppCompatImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root doubles as the layout field; only a
      // missing bubble can cause the exception below.
      FrameLayout layout = (FrameLayout) rootView;

      return new FlagBubbleColorpickerviewSkydovesBinding((FrameLayout) rootView, bubble, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
