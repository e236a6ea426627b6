/*
 * Binds the activity_hhb layout: a LinearLayout root holding an ImageView, a TextView and two
 * inner LinearLayouts. The inflate overloads create the tree and defer to bind. bind fetches the
 * four views in field order and constructs the binding only if none is missing. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActivityHhbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView imgPath;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final LinearLayout llTuya;

  private ActivityHhbBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView imgPath, @NonNull LinearLayout llSelector, @NonNull LinearLayout llTuya) {
    this.rootView = rootView;
    this.img = img;
    this.imgPath = imgPath;
    this.llSelector = llSelector;
    this.llTuya = llTuya;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hhb, parent, false);
    // With the one-argument inflate, attachToParent is false and parent is null, so this branch is
    // skipped and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhbBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // of the layout.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_path;
      TextView imgPath = rootView.findViewById(id);
      if (imgPath == null) {
        break missingId;
      }

      id = R.id.ll_selector;
      LinearLayout llSelector = rootView.findViewById(id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.ll_tuya;
      LinearLayout llTuya = rootView.findViewById(id);
      if (llTuya == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityHhbBinding((LinearLayout) rootView, img, imgPath, llSelector, llTuya);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
