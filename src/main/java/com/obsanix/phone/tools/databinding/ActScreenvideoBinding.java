/*
 * Binds the act_screenvideo layout to three typed fields: a nested LinearLayout, a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind looks the
 * three up by id and builds the object only if all exist, otherwise it throws. The fields are
 * final, so each instance stays tied to one view tree.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActScreenvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActScreenvideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScreenvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScreenvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.act_screenvideo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching is asked for with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScreenvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any of the three lookups exits this block, leaving id set to the view
    // that was missing.
    missingId: {
      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Runs only after all three views are found, and requires the root to be a LinearLayout.
      return new ActScreenvideoBinding((LinearLayout) rootView, llNodata, recyclerView,
          swipeRefreshView);
    }
    // The exception message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
