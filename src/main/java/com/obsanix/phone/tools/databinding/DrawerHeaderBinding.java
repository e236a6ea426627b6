/*
 * Binds the drawer_header tree: a RelativeLayout root holding the two TextView fields appName and
 * describe. inflate creates the root and passes it to bind. bind checks app_name and then
 * describe, and throws with the name of the first one not found.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView describe;

  private DrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView describe) {
    this.rootView = rootView;
    this.appName = appName;
    this.describe = describe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; a true attachToParent
    // flag adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // If both ids are absent, only app_name is reported, since the first break leaves id at that
    // value.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      // Throws ClassCastException if the header layout's root element is not a RelativeLayout.
      return new DrawerHeaderBinding((RelativeLayout) rootView, appName, describe);
    }
    // Reached only after a break, with id still naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
