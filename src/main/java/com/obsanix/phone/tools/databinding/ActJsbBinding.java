/*
 * Binds the act_jsb layout, whose root view is itself the FrameLayout container, so bind needs no
 * child lookup by id.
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

public final class ActJsbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentJsbContainer;

  private ActJsbBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentJsbContainer) {
    this.rootView = rootView;
    this.fragmentJsbContainer = fragmentJsbContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the root comes back detached; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.act_jsb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJsbBinding bind(@NonNull View rootView) {
    // With no findViewById calls, this check is the only guard on the argument, and a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are the same object, since both point at the view passed
    // in. The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout fragmentJsbContainer = (FrameLayout) rootView;

    return new ActJsbBinding((FrameLayout) rootView, fragmentJsbContainer);
  }
}
