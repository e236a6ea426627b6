/*
 * Builds the dialog_insert_image layout and holds its LinearLayout root and two EditText fields.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up both
 * views and calls the private constructor only when both exist, so every instance holds non-null
 * views.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogInsertImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText imageDisplayText;

  @NonNull
  public final EditText imageUri;

  private DialogInsertImageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText imageDisplayText, @NonNull EditText imageUri) {
    this.rootView = rootView;
    this.imageDisplayText = imageDisplayText;
    this.imageUri = imageUri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching, while parent still supplies layout
    // params. A true flag makes this method call addView itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_insert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in order and the first null breaks out. For example, if image_display_text
    // is found but image_uri is absent, id holds R.id.image_uri and the message names that view.
    missingId: {
      id = R.id.image_display_text;
      EditText imageDisplayText = rootView.findViewById(id);
      if (imageDisplayText == null) {
        break missingId;
      }

      id = R.id.image_uri;
      EditText imageUri = rootView.findViewById(id);
      if (imageUri == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogInsertImageBinding((LinearLayout) rootView, imageDisplayText, imageUri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
