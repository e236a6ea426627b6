/*
 * Gives typed access to the three FrameLayout containers of the activity_guide layout under a
 * LinearLayout root. inflate creates the view tree, optionally adds it to a parent, and passes it
 * to bind. bind checks the containers in the order advanced, middle, simple and builds the binding
 * only when all three exist.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final, so each container reference is fixed at bind time and stays tied to this inflated tree.
   */
  @NonNull
  public final FrameLayout containerAdvancedDoodle;

  @NonNull
  public final FrameLayout containerMiddleDoodle;

  @NonNull
  public final FrameLayout containerSimpleDoodle;

  private ActivityGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAdvancedDoodle,
      @NonNull FrameLayout containerMiddleDoodle,
      @NonNull FrameLayout containerSimpleDoodle) {
    this.rootView = rootView;
    this.containerAdvancedDoodle = containerAdvancedDoodle;
    this.containerMiddleDoodle = containerMiddleDoodle;
    this.containerSimpleDoodle = containerSimpleDoodle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build layout params; attachment happens below, so bind
    // receives the root either way.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // If the middle container is absent, the advanced lookup has already succeeded and id now
    // holds container_middle_doodle, so the break leads to a throw naming that id.
    missingId: {
      id = R.id.container_advanced_doodle;
      FrameLayout containerAdvancedDoodle = rootView.findViewById(id);
      if (containerAdvancedDoodle == null) {
        break missingId;
      }

      id = R.id.container_middle_doodle;
      FrameLayout containerMiddleDoodle = rootView.findViewById(id);
      if (containerMiddleDoodle == null) {
        break missingId;
      }

      id = R.id.container_simple_doodle;
      FrameLayout containerSimpleDoodle = rootView.findViewById(id);
      if (containerSimpleDoodle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, containerAdvancedDoodle,
          containerMiddleDoodle, containerSimpleDoodle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
