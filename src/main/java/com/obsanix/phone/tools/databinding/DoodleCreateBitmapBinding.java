/*
 * Binds the doodle_create_bitmap layout, a LinearLayout root holding one FrameLayout container.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind, which
 * looks up the container by ID and either wraps root and container in a new binding or throws
 * naming the missing ID.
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

public final class DoodleCreateBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout doodleImageSelectorContainer;

  private DoodleCreateBitmapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout doodleImageSelectorContainer) {
    this.rootView = rootView;
    this.doodleImageSelectorContainer = doodleImageSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleCreateBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleCreateBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params suited to it; attaching is
    // left to the addView call, which keeps the returned View the layout root.
    View root = inflater.inflate(R.layout.doodle_create_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleCreateBitmapBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failure can report its resource name.
    int id;
    missingId: {
      id = R.id.doodle_image_selector_container;
      FrameLayout doodleImageSelectorContainer = rootView.findViewById(id);
      if (doodleImageSelectorContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout file's top element must stay that type.
      return new DoodleCreateBitmapBinding((LinearLayout) rootView, doodleImageSelectorContainer);
    }
    // Only the single break can reach this line, so id here is always the container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
