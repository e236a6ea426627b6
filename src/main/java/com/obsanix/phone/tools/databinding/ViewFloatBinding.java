/*
 * Gives typed access to the view_float layout: a LinearLayout root holding an ImageView, two
 * LinearLayouts and a TextView. Both inflate overloads end in bind. bind checks each id in turn
 * and throws at the first one missing, so a constructed instance always holds four non-null
 * references.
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

public final class ViewFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvTime;

  private ViewFloatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRecord,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgRecord = imgRecord;
    this.llEnd = llEnd;
    this.llRecord = llRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root the parent's layout params.
    // Adding it here afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id keeps the value of the last lookup. If imgRecord and llEnd resolve but llRecord does not,
    // the break leaves id as R.id.ll_record, and that resource name appears in the exception.
    missingId: {
      id = R.id.img_record;
      ImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ViewFloatBinding((LinearLayout) rootView, imgRecord, llEnd, llRecord, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
