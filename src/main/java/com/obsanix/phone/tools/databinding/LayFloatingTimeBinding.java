/*
 * Binds the lay_floating_time layout, a LinearLayout root with a TextView floating_style_time_text
 * and a CardView time_cardView, to a holder with one field per child. bind looks up the TextView
 * first and the CardView second and throws on the first missing one. The fields are therefore
 * non-null whenever an instance exists.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class LayFloatingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatingStyleTimeText;

  @NonNull
  public final CardView timeCardView;

  private LayFloatingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatingStyleTimeText, @NonNull CardView timeCardView) {
    this.rootView = rootView;
    this.floatingStyleTimeText = floatingStyleTimeText;
    this.timeCardView = timeCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFloatingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFloatingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The root is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.lay_floating_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFloatingTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floating_style_time_text;
      TextView floatingStyleTimeText = rootView.findViewById(id);
      if (floatingStyleTimeText == null) {
        break missingId;
      }

      id = R.id.time_cardView;
      CardView timeCardView = rootView.findViewById(id);
      if (timeCardView == null) {
        break missingId;
      }

      // Constructed only after both lookups succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new LayFloatingTimeBinding((LinearLayout) rootView, floatingStyleTimeText,
          timeCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
