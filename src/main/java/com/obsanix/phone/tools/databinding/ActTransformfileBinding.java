/*
 * Ties the act_transformfile layout to typed fields. inflate builds the tree from
 * R.layout.act_transformfile and passes it to bind, which looks up five children beneath a
 * LinearLayout root: a LinearLayout, a SwipeRefreshLayout, two TextViews and a RecyclerView. Any
 * missing child halts bind with a NullPointerException naming its id. Otherwise the immutable
 * holder exposes all five plus the root through getRoot.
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

public final class ActTransformfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  /**
   * An AndroidX SwipeRefreshLayout, so the layout must declare that class or a subclass under the
   * swipeRefreshView id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as the AndroidX RecyclerView, so the layout entry with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RecyclerView xreyclerview;

  private ActTransformfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNodata, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull TextView tvNodata, @NonNull TextView tvType,
      @NonNull RecyclerView xreyclerview) {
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
  public static ActTransformfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a standalone root that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransformfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching waits for the addView check, and that
    // check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_transformfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransformfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups proceed ll_nodata, swipeRefreshView, tv_nodata, tv_type, xreyclerview, and the
    // search stops at the first one that is missing.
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

      id = R.id.xreyclerview;
      RecyclerView xreyclerview = rootView.findViewById(id);
      if (xreyclerview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root element is a LinearLayout.
      return new ActTransformfileBinding((LinearLayout) rootView, llNodata, swipeRefreshView,
          tvNodata, tvType, xreyclerview);
    }
    // Example: if tv_type is missing, the three earlier lookups succeeded, id is R.id.tv_type, and
    // that entry name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
