/*
 * Connects the act_localfile layout to typed fields for a LinearLayout, a SwipeRefreshLayout, two
 * TextViews and a RecyclerView. inflate builds the tree and calls bind, which finds the five
 * children by id in order and creates the holder only when all are present. When one is missing,
 * bind throws a NullPointerException naming the first absent id.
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
 * All references are fixed at construction. The binding sets up no refresh listeners or adapters;
 * those remain for the code that uses it.
 */
public final class ActLocalfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RecyclerView xreyclerview;

  private ActLocalfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull TextView tvNodata,
      @NonNull TextView tvType, @NonNull RecyclerView xreyclerview) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.swipeRefreshView = swipeRefreshView;
    this.tvNodata = tvNodata;
    this.tvType = tvType;
    this.xreyclerview = xreyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLocalfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not yet attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLocalfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the return value. addView then attaches it,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_localfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLocalfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_nodata is present but tv_type is missing, id is R.id.tv_type when the break runs, and
    // xreyclerview is never looked up.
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The RecyclerView is found under the id xreyclerview, so the layout must use exactly that
      // id for bind to succeed.
      id = R.id.xreyclerview;
      RecyclerView xreyclerview = rootView.findViewById(id);
      if (xreyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActLocalfileBinding((LinearLayout) rootView, llNodata, swipeRefreshView, tvNodata,
          tvType, xreyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
