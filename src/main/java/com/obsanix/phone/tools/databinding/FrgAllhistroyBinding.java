/*
 * Collects the six required views of the frg_allhistroy layout under a LinearLayout root: two
 * buttons, three LinearLayouts and a TextView. Both inflate overloads end in bind, which resolves
 * every child before calling the private constructor. The constructor therefore never sees a
 * missing view, and every public field is set once and stays fixed.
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

public final class FrgAllhistroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final TextView tvNodata;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on all six fields.
   */
  private FrgAllhistroyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnDelete, @NonNull LinearLayout llContent, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llNodata, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnDelete = btnDelete;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llNodata = llNodata;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAllhistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAllhistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_allhistroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAllhistroyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope after a break. At that
    // point it holds the last identifier tried, which is the one that came back null.
    int id;
    missingId: {
      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FrgAllhistroyBinding((LinearLayout) rootView, btnAll, btnDelete, llContent,
          llDelete, llNodata, tvNodata);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // ll_delete is reported with a name ending in id/ll_delete rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
