/*
 * Wraps frag_m3u8downed, a LinearLayout root with a no-data container and its text view, a
 * SwipeRefreshLayout and a RecyclerView. Both inflate overloads end in bind, which looks up the
 * four IDs in order and builds the instance only when all are present. Otherwise the first absent
 * ID is reported by resource name in the thrown exception. The binding only stores references and
 * sets nothing on the views.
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

public final class FragM3u8downedBinding implements ViewBinding {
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

  private FragM3u8downedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata,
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
  public static FragM3u8downedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragM3u8downedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_m3u8downed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragM3u8downedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing no-data container is the one reported even when every other
      // view is also absent.
      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      // Unlike the other IDs, this constant is camel-cased as R.id.swipeRefreshView; renaming the
      // ID in the layout changes this constant, and this line must follow.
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

      // Every lookup succeeded; the cast still requires the given root to be a LinearLayout.
      return new FragM3u8downedBinding((LinearLayout) rootView, llNodata, swipeRefreshView,
          tvNodata, xreyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
