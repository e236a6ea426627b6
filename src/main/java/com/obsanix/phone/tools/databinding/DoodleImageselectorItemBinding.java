/*
 * Binds the doodle_imageselector_item layout: a RelativeLayout root holding a RatioImageView and
 * an ImageView. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind, which finds both images by ID and either returns a binding over them or throws naming the
 * first ID it could not find.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.RatioImageView;

import com.obsanix.phone.tools.R;

public final class DoodleImageselectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView doodleImage;

  @NonNull
  public final ImageView doodleImageSelected;

  private DoodleImageselectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView doodleImage, @NonNull ImageView doodleImageSelected) {
    this.rootView = rootView;
    this.doodleImage = doodleImage;
    this.doodleImageSelected = doodleImageSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleImageselectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container; the
    // three-argument overload supplies a parent for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleImageselectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doodle_imageselector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleImageselectorItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failure can report its resource name.
    int id;
    // doodle_image is checked before doodle_image_selected, so if both are absent the exception
    // names doodle_image.
    missingId: {
      id = R.id.doodle_image;
      RatioImageView doodleImage = rootView.findViewById(id);
      if (doodleImage == null) {
        break missingId;
      }

      id = R.id.doodle_image_selected;
      ImageView doodleImageSelected = rootView.findViewById(id);
      if (doodleImageSelected == null) {
        break missingId;
      }

      // The cast requires the layout's top element to remain a RelativeLayout, matching getRoot's
      // return type.
      return new DoodleImageselectorItemBinding((RelativeLayout) rootView, doodleImage,
          doodleImageSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
