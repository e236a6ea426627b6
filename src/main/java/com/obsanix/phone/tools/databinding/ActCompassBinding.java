/*
 * Wraps the act_compass layout, whose root is a RelativeLayout holding a single CompassView.
 * inflate builds the tree and bind checks that the CompassView is present before storing both in
 * final fields.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.compass.CompassView;

public final class ActCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompassView ccv;

  private ActCompassBinding(@NonNull RelativeLayout rootView, @NonNull CompassView ccv) {
    this.rootView = rootView;
    this.ccv = ccv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompassBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the label still routes a missing ccv to the shared exception path. The
    // thrown message then names ccv's resource id.
    missingId: {
      id = R.id.ccv;
      CompassView ccv = rootView.findViewById(id);
      if (ccv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ActCompassBinding((RelativeLayout) rootView, ccv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
