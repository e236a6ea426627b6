/*
 * Binds the doodle_layout_image_selector tree: a LinearLayout root holding two TextView controls
 * and a GridView. inflate creates the root and defers to bind. bind checks btn_back, btn_enter and
 * doodle_list_image in that order, and throws naming the first that is absent. A returned instance
 * therefore always carries all three views.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DoodleLayoutImageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnEnter;

  /**
   * A GridView; its contents come from whatever adapter callers set on it, since this binding only
   * holds the reference.
   */
  @NonNull
  public final GridView doodleListImage;

  private DoodleLayoutImageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnEnter, @NonNull GridView doodleListImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.doodleListImage = doodleListImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleLayoutImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleLayoutImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new LinearLayout root; attaching happens only on
    // the next step, and needs a non-null parent.
    View root = inflater.inflate(R.layout.doodle_layout_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleLayoutImageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Checks stop at the first null. With btn_back present and btn_enter missing, id is left at
    // btn_enter and doodle_list_image is never searched.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.doodle_list_image;
      GridView doodleListImage = rootView.findViewById(id);
      if (doodleListImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even when all three ids were found.
      return new DoodleLayoutImageSelectorBinding((LinearLayout) rootView, btnBack, btnEnter,
          doodleListImage);
    }
    // Only reached through a break, so id names the failing view; getResourceName supplies the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
