/*
 * Links the act_luyinglist layout to typed fields for a LinearLayout, a SwipeRefreshLayout, a
 * TextView and a RecyclerView. inflate builds the tree and calls bind, which finds the four
 * children by id in order and constructs the holder only when each one is present. A missing child
 * makes bind throw a NullPointerException naming the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Unlike the act_localfile binding, which uses the same ids, this one has no tv_type field, so
 * only these four children are required.
 */
public final class ActLuyinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final RecyclerView xreyclerview;

  private ActLuyinglistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull TextView tvNodata,
      @NonNull RecyclerView xreyclerview) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.swipeRefreshView = swipeRefreshView;
    this.tvNodata = tvNodata;
    this.xreyclerview = xreyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLuyinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLuyinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_luyinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLuyinglistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ll_nodata is missing, id is still R.id.ll_nodata at the break, and none of the three
    // later lookups run.
    missingId: {
      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.xreyclerview;
      RecyclerView xreyclerview = rootView.findViewById(id);
      if (xreyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActLuyinglistBinding((LinearLayout) rootView, llNodata, swipeRefreshView, tvNodata,
          xreyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
