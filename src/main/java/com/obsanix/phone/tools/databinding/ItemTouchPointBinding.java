/*
 * Binds the item_touch_point layout, a LinearLayout root with a Button bt_stop and two TextViews,
 * tv_name and tv_offset. Instances come only from bind, which looks up each child and fails on the
 * first absent one. The three public fields are therefore non-null for the life of the object.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ItemTouchPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffset;

  private ItemTouchPointBinding(@NonNull LinearLayout rootView, @NonNull Button btStop,
      @NonNull TextView tvName, @NonNull TextView tvOffset) {
    this.rootView = rootView;
    this.btStop = btStop;
    this.tvName = tvName;
    this.tvOffset = tvOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static ItemTouchPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_touch_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchPointBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor call and lands on the error path with id
    // left at the failing lookup. For example, id is R.id.tv_offset when only that view is
    // missing.
    missingId: {
      id = R.id.bt_stop;
      Button btStop = rootView.findViewById(id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offset;
      TextView tvOffset = rootView.findViewById(id);
      if (tvOffset == null) {
        break missingId;
      }

      return new ItemTouchPointBinding((LinearLayout) rootView, btStop, tvName, tvOffset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
