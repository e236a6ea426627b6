/*
 * Wraps filechooser_layout, whose RelativeLayout root holds a FrameLayout and an X5WebView, behind
 * two typed fields. inflate builds the tree and defers to bind. bind checks the frame first and
 * the web view second, returns an instance only when both exist, and otherwise throws with the
 * name of the first missing ID.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pdfturn.X5WebView;

public final class FilechooserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameWebVideo;

  /**
   * Typed as X5WebView; bind assigns the findViewById result straight to this type, so a view of
   * another class under R.id.web_filechooser throws ClassCastException at that assignment.
   */
  @NonNull
  public final X5WebView webFilechooser;

  private FilechooserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameWebVideo, @NonNull X5WebView webFilechooser) {
    this.rootView = rootView;
    this.frameWebVideo = frameWebVideo;
    this.webFilechooser = webFilechooser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilechooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilechooserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so bind gets the RelativeLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.filechooser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilechooserLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_web_video;
      FrameLayout frameWebVideo = rootView.findViewById(id);
      if (frameWebVideo == null) {
        break missingId;
      }

      id = R.id.web_filechooser;
      X5WebView webFilechooser = rootView.findViewById(id);
      if (webFilechooser == null) {
        break missingId;
      }

      // Both lookups passed; casting the root to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new FilechooserLayoutBinding((RelativeLayout) rootView, frameWebVideo, webFilechooser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
