/*
 * Gives typed access to the voicedialog_buttom layout, whose LinearLayout root holds the
 * RecyclerView recylerview and the TextView tvTitile. Both inflate overloads pass the new root to
 * bind. bind returns an instance only after both ids resolve and throws otherwise.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class VoicedialogButtomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final TextView tvTitile;

  private VoicedialogButtomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerview, @NonNull TextView tvTitile) {
    this.rootView = rootView;
    this.recylerview = recylerview;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicedialogButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicedialogButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching happens
    // explicitly below, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.voicedialog_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicedialogButtomBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // recylerview is checked first, so if both views are absent, the exception names
    // R.id.recylerview. If only tvTitile is absent, id has moved on and the exception names
    // R.id.tv_titile.
    missingId: {
      id = R.id.recylerview;
      RecyclerView recylerview = rootView.findViewById(id);
      if (recylerview == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = rootView.findViewById(id);
      if (tvTitile == null) {
        break missingId;
      }

      return new VoicedialogButtomBinding((LinearLayout) rootView, recylerview, tvTitile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
