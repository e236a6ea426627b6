/*
 * Binds the color picker popup layout: bind finds its confirm button and a ColorPicker from the
 * holocolorpicker library under the given root and wraps them with that root, while inflate builds
 * the layout first and then binds it. If either id is missing, bind throws instead of returning,
 * so both fields are always set.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorPopWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ColorPicker picker;

  private ColorPopWinBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull ColorPicker picker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPopWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPopWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_pop_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPopWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.picker;
      // The assignment casts to ColorPicker, so the view with id picker must be that library class
      // or a subclass.
      ColorPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      return new ColorPopWinBinding((LinearLayout) rootView, confirm, picker);
    }
    // id holds whichever of confirm or picker was looked up last, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
