/*
 * Wraps the act_imgsb layout. inflate builds it, and bind looks up one ImageButton and six
 * LinearLayout children by id, in declaration order, before handing them to the private
 * constructor. Nothing is stored until every lookup succeeds, so a returned binding never holds a
 * null field. A missing child ends bind with a NullPointerException naming the first id that was
 * not found.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Immutable after construction. As far as this class goes, the six LinearLayout fields are plain
 * containers, and it sets no listeners or state on them.
 */
public final class ActImgsbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibList;

  @NonNull
  public final LinearLayout llCpsb;

  @NonNull
  public final LinearLayout llCxsb;

  @NonNull
  public final LinearLayout llDwsb;

  @NonNull
  public final LinearLayout llGssb;

  @NonNull
  public final LinearLayout llTysb;

  @NonNull
  public final LinearLayout llZwsb;

  private ActImgsbBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibList,
      @NonNull LinearLayout llCpsb, @NonNull LinearLayout llCxsb, @NonNull LinearLayout llDwsb,
      @NonNull LinearLayout llGssb, @NonNull LinearLayout llTysb, @NonNull LinearLayout llZwsb) {
    this.rootView = rootView;
    this.ibList = ibList;
    this.llCpsb = llCpsb;
    this.llCxsb = llCxsb;
    this.llDwsb = llDwsb;
    this.llGssb = llGssb;
    this.llTysb = llTysb;
    this.llZwsb = llZwsb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgsbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the inflated root has
    // no parent layout parameters until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps inflate's return value as the layout root
    // itself rather than the parent. attachToParent true with a null parent fails on the addView
    // call.
    View root = inflater.inflate(R.layout.act_imgsb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgsbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With ll_cxsb present and ll_dwsb missing, the break leaves id equal to R.id.ll_dwsb, and the
    // lookups for ll_gssb, ll_tysb and ll_zwsb are skipped.
    missingId: {
      id = R.id.ib_list;
      ImageButton ibList = rootView.findViewById(id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ll_cpsb;
      LinearLayout llCpsb = rootView.findViewById(id);
      if (llCpsb == null) {
        break missingId;
      }

      id = R.id.ll_cxsb;
      LinearLayout llCxsb = rootView.findViewById(id);
      if (llCxsb == null) {
        break missingId;
      }

      id = R.id.ll_dwsb;
      LinearLayout llDwsb = rootView.findViewById(id);
      if (llDwsb == null) {
        break missingId;
      }

      id = R.id.ll_gssb;
      LinearLayout llGssb = rootView.findViewById(id);
      if (llGssb == null) {
        break missingId;
      }

      id = R.id.ll_tysb;
      LinearLayout llTysb = rootView.findViewById(id);
      if (llTysb == null) {
        break missingId;
      }

      id = R.id.ll_zwsb;
      LinearLayout llZwsb = rootView.findViewById(id);
      if (llZwsb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; getRoot returns this same object.
      return new ActImgsbBinding((LinearLayout) rootView, ibList, llCpsb, llCxsb, llDwsb, llGssb,
          llTysb, llZwsb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
