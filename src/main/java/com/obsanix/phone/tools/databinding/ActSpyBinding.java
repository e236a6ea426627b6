/*
 * Ties the act_spy layout to typed fields. inflate produces the view tree from R.layout.act_spy
 * and hands it to bind, which fetches a LevelView and four TextViews by id. bind stops at the
 * first absent view and throws a NullPointerException carrying that view's resource name.
 * Otherwise it wraps the LinearLayout root and the five views in one immutable holder.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.spy.LevelView;

public final class ActSpyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom LevelView from the spy package, so the layout entry with id gv_hv must be
   * that class or a subclass of it.
   */
  @NonNull
  public final LevelView gvHv;

  @NonNull
  public final TextView tvlHorz;

  @NonNull
  public final TextView tvlVertical;

  @NonNull
  public final TextView tvvHorz;

  @NonNull
  public final TextView tvvVertical;

  private ActSpyBinding(@NonNull LinearLayout rootView, @NonNull LevelView gvHv,
      @NonNull TextView tvlHorz, @NonNull TextView tvlVertical, @NonNull TextView tvvHorz,
      @NonNull TextView tvvVertical) {
    this.rootView = rootView;
    this.gvHv = gvHv;
    this.tvlHorz = tvlHorz;
    this.tvlVertical = tvlVertical;
    this.tvvHorz = tvvHorz;
    this.tvvVertical = tvvVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSpyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSpyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forbidding the inflater to attach means the root gets the parent's
    // layout params. It is added only if attachToParent asks for it, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.act_spy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSpyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_hv;
      // The generic findViewById casts to LevelView here, so a view of another class under gv_hv
      // raises a ClassCastException before the null check.
      LevelView gvHv = rootView.findViewById(id);
      if (gvHv == null) {
        break missingId;
      }

      id = R.id.tvl_horz;
      TextView tvlHorz = rootView.findViewById(id);
      if (tvlHorz == null) {
        break missingId;
      }

      id = R.id.tvl_vertical;
      TextView tvlVertical = rootView.findViewById(id);
      if (tvlVertical == null) {
        break missingId;
      }

      id = R.id.tvv_horz;
      TextView tvvHorz = rootView.findViewById(id);
      if (tvvHorz == null) {
        break missingId;
      }

      id = R.id.tvv_vertical;
      TextView tvvVertical = rootView.findViewById(id);
      if (tvvVertical == null) {
        break missingId;
      }

      return new ActSpyBinding((LinearLayout) rootView, gvHv, tvlHorz, tvlVertical, tvvHorz,
          tvvVertical);
    }
    // getResourceName turns the failing numeric id back into a readable package:type/entry string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
