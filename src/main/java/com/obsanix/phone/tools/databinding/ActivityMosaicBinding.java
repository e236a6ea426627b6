/*
 * Binds the activity_mosaic layout, a FrameLayout root holding three Buttons and a FrameLayout
 * container. The inflate methods build the tree, attach it when asked, and call bind. bind looks
 * up btn_mosaic_x1, btn_mosaic_x2, btn_mosaic_x3 and doodle_container in that order and returns a
 * binding only if all four are present.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActivityMosaicBinding implements ViewBinding {
  /**
   * Shares the FrameLayout type with doodleContainer; getRoot returns the top of the tree, while
   * doodleContainer is whichever view carries id doodle_container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMosaicX1;

  @NonNull
  public final Button btnMosaicX2;

  @NonNull
  public final Button btnMosaicX3;

  @NonNull
  public final FrameLayout doodleContainer;

  private ActivityMosaicBinding(@NonNull FrameLayout rootView, @NonNull Button btnMosaicX1,
      @NonNull Button btnMosaicX2, @NonNull Button btnMosaicX3,
      @NonNull FrameLayout doodleContainer) {
    this.rootView = rootView;
    this.btnMosaicX1 = btnMosaicX1;
    this.btnMosaicX2 = btnMosaicX2;
    this.btnMosaicX3 = btnMosaicX3;
    this.doodleContainer = doodleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosaicBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // A missing btn_mosaic_x2 leaves id at btn_mosaic_x2 when the break fires, so the error names
    // it and the later lookups never run.
    missingId: {
      id = R.id.btn_mosaic_x1;
      Button btnMosaicX1 = rootView.findViewById(id);
      if (btnMosaicX1 == null) {
        break missingId;
      }

      id = R.id.btn_mosaic_x2;
      Button btnMosaicX2 = rootView.findViewById(id);
      if (btnMosaicX2 == null) {
        break missingId;
      }

      id = R.id.btn_mosaic_x3;
      Button btnMosaicX3 = rootView.findViewById(id);
      if (btnMosaicX3 == null) {
        break missingId;
      }

      id = R.id.doodle_container;
      FrameLayout doodleContainer = rootView.findViewById(id);
      if (doodleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMosaicBinding((FrameLayout) rootView, btnMosaicX1, btnMosaicX2,
          btnMosaicX3, doodleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
