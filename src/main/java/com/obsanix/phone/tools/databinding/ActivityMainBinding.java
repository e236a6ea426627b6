/*
 * Binds the activity_main layout, whose ConstraintLayout root must hold a FrameLayout with id
 * layFrame and a BottomNavigationView with id nav_view. Inflation goes through bind, which looks
 * up layFrame first and nav_view second, so a layout lacking both reports layFrame.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obsanix.phone.tools.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layFrame;

  /**
   * The declared type must match the view in the layout: findViewById is generic, so a view of
   * another class under id nav_view fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layFrame,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.layFrame = layFrame;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.layFrame;
      FrameLayout layFrame = rootView.findViewById(id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, layFrame, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
